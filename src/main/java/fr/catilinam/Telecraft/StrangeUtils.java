package main.java.fr.catilinam.Telecraft;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class StrangeUtils {

	Telecraft plugin;

	public StrangeUtils(Telecraft instance) {
		plugin = instance;
	}

	/** 0 for an empty rune (or none set), 1 for a forgotten one, 2 for one that holds a place. */
	public int RuneHaveMemory(ItemStack item) {
		Integer memory = item.getItemMeta().getPersistentDataContainer().get(plugin.stMetas.hasMemory, PersistentDataType.INTEGER);
		return memory == null ? 0 : memory;
	}

	/** Protection plug-ins cancel the BlockBreakEvent of a block that they guard. */
	public boolean isBreakable(Block bloc, Player player) {
		BlockBreakEvent event = new BlockBreakEvent(bloc, player);
		plugin.getServer().getPluginManager().callEvent(event);
		return !event.isCancelled();
	}

	public String genUUID() {
		return UUID.randomUUID().toString();
	}

	/** True while ATR_TeleportDelay_PLAYER ticks (50 ms each) have not passed since the player's last teleport. */
	public boolean isStun(Player player) {
		Long last = player.getPersistentDataContainer().get(plugin.stMetas.timeOut, PersistentDataType.LONG);
		if (last != null && System.currentTimeMillis() - last < plugin.conf.ATR_TeleportDelay_PLAYER * 50L) {
			player.sendMessage(ChatColor.DARK_PURPLE + plugin.conf.MSG_CannotTeleport);
			return true;
		}
		return false;
	}

	/** Sends the entity to the place stored in the meta; when cost is true the player pays for it first. */
	public void EntityTeleport(Entity entity, Player player, ItemMeta meta, boolean cost, int mode) {
		if (cost && plugin.conf.ATR_CostToUse && !pay(player)) {
			player.sendMessage(ChatColor.DARK_PURPLE + plugin.conf.MSG_CostToUse);
			return;
		}
		PersistentDataContainer data = meta.getPersistentDataContainer();
		entity.teleport(new Location(plugin.getServer().getWorld(data.get(plugin.stMetas.coordworld, PersistentDataType.STRING)),
				data.get(plugin.stMetas.coordsX, PersistentDataType.DOUBLE), data.get(plugin.stMetas.coordsY, PersistentDataType.DOUBLE),
				data.get(plugin.stMetas.coordsZ, PersistentDataType.DOUBLE)));
		player.getPersistentDataContainer().set(plugin.stMetas.timeOut, PersistentDataType.LONG, System.currentTimeMillis());
	}

	/** Takes ATR_CostToUseAmount of ATR_CostToUseType from the player, or false when there is too little. */
	private boolean pay(Player player) {
		double amount = plugin.conf.ATR_CostToUseAmount;
		switch (plugin.conf.ATR_CostToUseType) {
		case "HUNGER":
			if (player.getFoodLevel() < amount) {
				return false;
			}
			player.setFoodLevel((int) (player.getFoodLevel() - amount));
			break;
		case "EXP":
			if (player.getLevel() < amount) {
				return false;
			}
			player.setLevel((int) (player.getLevel() - amount));
			break;
		case "LIFE":
			if (player.getHealth() <= amount) {
				return false;
			}
			player.setHealth(player.getHealth() - amount);
			break;
		}
		return true;
	}
}
