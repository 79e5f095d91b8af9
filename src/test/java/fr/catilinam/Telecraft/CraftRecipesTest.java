/*
 * Crafts each registered recipe through Server.craft after an English start, checking the result's
 * material, amount and display name; the four rune results must also carry the marks that
 * assertEmptyRune reads, and an arrow with a potion but no ring gives nothing.
 */
package main.java.fr.catilinam.Telecraft;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CraftRecipesTest {
	@TempDir
	File dir;

	private static void assertItem(ItemStack item, Material type, int amount, String name) {
		assertEquals(type, item.getType());
		assertEquals(amount, item.getAmount());
		assertEquals(name, item.getItemMeta().getDisplayName());
	}

	/**
	 * A rune fresh from a recipe: DURABILITY level 1 hidden by HIDE_ENCHANTS, one lore line,
	 * isStrangeRune at 1 and no hasMemory value, which RuneHaveMemory reports as 0.
	 */
	private static void assertEmptyRune(Telecraft plugin, ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		assertEquals(1, meta.getEnchants().get(Enchantment.DURABILITY));
		assertTrue(meta.getItemFlags().contains(ItemFlag.HIDE_ENCHANTS));
		assertEquals(List.of("\u00a7klooseeverything"), meta.getLore());
		assertEquals(1, meta.getPersistentDataContainer().get(plugin.stMetas.isStrangeRune, PersistentDataType.INTEGER));
		assertEquals(0, plugin.stU.RuneHaveMemory(item));
	}

	@Test
	void craftsTheSixRecipes() throws Exception {
		Telecraft plugin = ConfigTest.enable(dir, Locale.US);
		Server server = plugin.getServer();
		// Emerald over ender eye sits in the middle column here and in the left one in
		// StrangeRuneTest, so craft has to try every offset.
		ItemStack rune = server.craft("-,EMERALD/-,ENDER_EYE");
		assertItem(rune, Material.EMERALD, 1, "Strange Rune");
		assertEmptyRune(plugin, rune);
		ItemStack spawnRune = server.craft("EMERALD/COMPASS");
		assertItem(spawnRune, Material.EMERALD, 1, "Spawn Rune");
		assertEmptyRune(plugin, spawnRune);
		assertItem(server.craft("OBSIDIAN,OBSIDIAN,OBSIDIAN/OBSIDIAN,EMERALD,OBSIDIAN/OBSIDIAN,OBSIDIAN,OBSIDIAN"),
				Material.OBSIDIAN, 1, "Strange Block");
		ItemStack wiped = server.craft("SOUL_SAND,SOUL_SAND,SOUL_SAND/SOUL_SAND,EMERALD,SOUL_SAND/SOUL_SAND,SOUL_SAND,SOUL_SAND");
		assertItem(wiped, Material.EMERALD, 1, "Strange Rune");
		assertEmptyRune(plugin, wiped);
		ItemStack pieces = server.craft("-/-,-,EMERALD");
		assertItem(pieces, Material.GHAST_TEAR, 9, "Piece of Rune");
		assertEmptyRune(plugin, pieces);
		assertItem(server.craft("ARROW,ARROW,ARROW/ARROW,POTION,ARROW/ARROW,ARROW,ARROW"), Material.TIPPED_ARROW, 1, "Strange Arrow");
		// With the ring of arrows missing, no recipe fits and craft returns null.
		assertNull(server.craft("ARROW,POTION"));
	}
}
