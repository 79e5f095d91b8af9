/*
 * Drives the rune as a player would: each test starts a fresh plugin under the US locale on a
 * temporary folder, puts crafted runes in the inventory, fires PlayerInteractEvent through the
 * plugin manager and reads back the rune's data and lore, the player's place and stats and the
 * messages sent. Cases cover writing and teleporting, refusals, protected blocks, the delay,
 * unpaid costs and where a written rune goes.
 */
package main.java.fr.catilinam.Telecraft;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StrangeRuneTest {
	@TempDir
	File dir;
	Telecraft plugin;
	Server server;
	Player player;
	PlayerInventory inventory;

	@BeforeEach
	void enable() throws Exception {
		plugin = ConfigTest.enable(dir, Locale.US);
		server = plugin.getServer();
		player = server.getPlayer();
		inventory = player.getInventory();
	}

	/** Puts amount crafted Strange Runes into the held slot. */
	private void holdRunes(int slot, int amount) {
		ItemStack runes = server.craft("EMERALD/ENDER_EYE");
		runes.setAmount(amount);
		inventory.setItem(slot, runes);
		inventory.setHeldItemSlot(slot);
	}

	private void click(Action action, boolean sneaking) {
		player.setSneaking(sneaking);
		// Sneaking is set before the event fires because the listener reads it to choose writing
		// or teleporting.
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, inventory.getItem(inventory.getHeldItemSlot())));
	}

	private void goTo(String world, double x, double y, double z) {
		player.teleport(new Location(server.getWorld(world), x, y, z));
	}

	private String lastMessage() {
		return player.getMessages().isEmpty() ? null : player.getMessages().get(player.getMessages().size() - 1);
	}

	private int memory(int slot) {
		return plugin.stU.RuneHaveMemory(inventory.getItem(slot));
	}

	/** Writes the place into a rune held in slot 0 and holds that written rune, in slot 1. */
	private void writeRune() {
		// Two runes are needed so the written one goes to slot 1 while slot 0 keeps an unwritten
		// rune.
		holdRunes(0, 2);
		click(Action.RIGHT_CLICK_AIR, true);
		inventory.setHeldItemSlot(1);
	}

	@Test
	void remembersAPlaceThenTeleportsThere() {
		goTo("world", 12.6, 64, -3.5);
		writeRune();
		assertEquals(1, inventory.getItem(0).getAmount());
		assertEquals(0, memory(0));
		ItemStack written = inventory.getItem(1);
		assertEquals(Material.EMERALD, written.getType());
		assertEquals(1, written.getAmount());
		PersistentDataContainer data = written.getItemMeta().getPersistentDataContainer();
		assertEquals(2, memory(1));
		assertEquals("world", data.get(plugin.stMetas.coordworld, PersistentDataType.STRING));
		assertEquals(12.6, data.get(plugin.stMetas.coordsX, PersistentDataType.DOUBLE));
		assertEquals(64.0, data.get(plugin.stMetas.coordsY, PersistentDataType.DOUBLE));
		assertEquals(-3.5, data.get(plugin.stMetas.coordsZ, PersistentDataType.DOUBLE));
		assertNotNull(data.get(plugin.stMetas.runeid, PersistentDataType.STRING));
		// The lore shows rounded coordinates, 12.6 as 13 and -3.5 as -3, while the data keeps the
		// exact doubles.
		assertEquals(List.of("Memory ignited", "world", "X: 13 Y: 64 Z: -3"), written.getItemMeta().getLore());
		assertEquals(ChatColor.GREEN + plugin.conf.MSG_RuneSetMemory, lastMessage());

		goTo("world_nether", 10, 70, -5);
		// A plain click on a block teleports across worlds to the stored place; the US default
		// cost takes 5 food, so 20 drops to 15.
		click(Action.RIGHT_CLICK_BLOCK, false);
		assertEquals("world 12.6 64.0 -3.5", player.getLocation().toString());
		assertEquals(15, player.getFoodLevel());
	}

	@Test
	void refusesWithoutPermissionOrTheRightRune() {
		holdRunes(0, 1);
		// Without rune.use the write is refused; the plain click still reaches the empty-rune
		// check.
		player.setPermission("telecraft.player.rune.use", false);
		click(Action.RIGHT_CLICK_AIR, true);
		assertEquals(ChatColor.DARK_PURPLE + plugin.conf.MSG_NoPerms, lastMessage());
		assertEquals(0, memory(0));
		click(Action.RIGHT_CLICK_AIR, false);
		assertEquals(ChatColor.GOLD + plugin.conf.MSG_EmptyRune, lastMessage());

		player.setPermission("telecraft.player.rune.use", true);
		writeRune();
		click(Action.RIGHT_CLICK_AIR, true);
		assertEquals(ChatColor.GOLD + plugin.conf.MSG_RunehasMemory, lastMessage());
		player.setPermission("telecraft.player.rune.teleport", false);
		click(Action.RIGHT_CLICK_AIR, false);
		assertEquals(ChatColor.DARK_PURPLE + plugin.conf.MSG_NoPermsTPRune, lastMessage());

		// heard counts the messages so far: a left click, and a plain emerald with no marker, must
		// add none.
		int heard = player.getMessages().size();
		click(Action.LEFT_CLICK_AIR, true);
		// Slot 1 is still held after writeRune, so this emerald replaces the written rune in hand.
		inventory.setItem(1, new ItemStack(Material.EMERALD));
		click(Action.RIGHT_CLICK_AIR, true);
		assertEquals(heard, player.getMessages().size());
	}

	@Test
	void aProtectedBlockStopsTheWriteOnlyWhenSetTo() {
		// Cancelling every BlockBreakEvent acts as a protection plug-in guarding all blocks, which
		// refuses the write while ATR_Teleport_ProtectedArea keeps its default.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void guard(BlockBreakEvent event) {
				event.setCancelled(true);
			}
		}, plugin);
		holdRunes(0, 1);
		click(Action.RIGHT_CLICK_AIR, true);
		assertEquals(ChatColor.DARK_PURPLE + plugin.conf.MSG_ProtectedArea, lastMessage());
		assertEquals(0, memory(0));
		plugin.conf.ATR_Teleport_ProtectedArea = false;
		click(Action.RIGHT_CLICK_AIR, true);
		assertEquals(2, memory(0));
	}

	@Test
	void noTeleportInsideTheDelay() {
		writeRune();
		click(Action.RIGHT_CLICK_AIR, false);
		goTo("world_nether", 10, 70, -5);
		// The second click comes at once, inside the delay isStun measures from the first
		// teleport; food stays at 15, so the refused teleport costs nothing.
		click(Action.RIGHT_CLICK_AIR, false);
		assertEquals(ChatColor.DARK_PURPLE + plugin.conf.MSG_CannotTeleport, lastMessage());
		assertEquals("world_nether", player.getLocation().getWorld().getName());
		assertEquals(15, player.getFoodLevel());
	}

	@Test
	void tooLittleToPayKeepsThePlayer() {
		writeRune();
		goTo("world_nether", 10, 70, -5);
		// Each cost type gets too little against a cost of 5: pay refuses food 4 and level 4 as
		// below it, and health 5 as not above it.
		player.setFoodLevel(4);
		click(Action.RIGHT_CLICK_AIR, false);
		// pay reads ATR_CostToUseType on each call, so changing the field switches the cost at
		// once.
		plugin.conf.ATR_CostToUseType = "EXP";
		player.setLevel(4);
		click(Action.RIGHT_CLICK_AIR, false);
		plugin.conf.ATR_CostToUseType = "LIFE";
		player.setHealth(5);
		click(Action.RIGHT_CLICK_AIR, false);
		assertEquals(3, player.getMessages().stream().filter((ChatColor.DARK_PURPLE + plugin.conf.MSG_CostToUse)::equals).count());
		assertEquals("world_nether", player.getLocation().getWorld().getName());
		assertEquals(4, player.getFoodLevel());
		assertEquals(4, player.getLevel());
		assertEquals(5.0, player.getHealth());
	}

	@Test
	void theWrittenRuneTakesTheLastRunesSlotElseIsDroppedGlowing() {
		holdRunes(3, 1);
		click(Action.RIGHT_CLICK_AIR, true);
		assertEquals(2, memory(3));
		assertNull(inventory.getItem(0));

		// With all 36 slots full and two runes in slot 5, the written rune finds no slot and is
		// dropped, glowing, while slot 5 keeps the unwritten one.
		for (int slot = 0; slot < 36; slot++) {
			inventory.setItem(slot, new ItemStack(Material.ARROW));
		}
		holdRunes(5, 2);
		click(Action.RIGHT_CLICK_AIR, true);
		List<Item> dropped = server.getWorld("world").getEntities();
		assertEquals(1, dropped.size());
		assertTrue(dropped.get(0).isGlowing());
		assertEquals(2, plugin.stU.RuneHaveMemory(dropped.get(0).getItemStack()));
		assertEquals(0, memory(5));
	}
}
