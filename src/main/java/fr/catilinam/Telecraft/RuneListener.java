/*
 * Hands right clicks, in air or on a block, with an item bearing the plugin's isStrangeRune key to
 * the plugin's StrangeRune: sneaking calls StrangeRuneSetMemory with the held slot and the block
 * at the player's feet, else RuneTeleport.
 */
package main.java.fr.catilinam.Telecraft;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

/**
 * A right click with a Strange Rune: sneaking writes the place into the rune, else the rune
 * teleports its holder.
 */
public class RuneListener implements Listener {

	Telecraft plugin;

	public RuneListener(Telecraft instance) {
		plugin = instance;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		ItemStack item = event.getItem();
		// Left clicks and unmarked items return silently; item must be tested for null before its
		// meta is read.
		if ((event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) || item == null
				|| !item.getItemMeta().getPersistentDataContainer().has(plugin.stMetas.isStrangeRune, PersistentDataType.INTEGER)) {
			return;
		}
		Player player = event.getPlayer();
		if (player.isSneaking()) {
			plugin.stRune.StrangeRuneSetMemory(item, player.getInventory().getHeldItemSlot(), player, player.getLocation().getBlock());
		} else {
			plugin.stRune.RuneTeleport(item, player);
		}
	}
}
