/*
 * Starts the plugin on a temporary plugins folder and checks its config.yml: under the US locale
 * English defaults are written and read, under France French ones, and an existing file is kept
 * byte for byte, its keys read and the absent ones giving null or 0. The other test classes start
 * the plugin through enable too.
 */
package main.java.fr.catilinam.Telecraft;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
	@TempDir
	File dir;

	/** Starts the stand-in server on this plugins folder, as the start does, under the given locale. */
	static Telecraft enable(File dir, Locale locale) throws Exception {
		Locale before = Locale.getDefault();
		// Server's constructor enables each plugin it finds, so the plugin sees the chosen locale
		// during onEnable; finally restores the old default even if the start throws.
		Locale.setDefault(locale);
		try {
			return (Telecraft) new Server(dir).getPluginManager().getPlugin("Telecraft");
		} finally {
			Locale.setDefault(before);
		}
	}

	private String configFile() throws Exception {
		return Files.readString(dir.toPath().resolve("Telecraft/config.yml"));
	}

	@Test
	void writesEnglishDefaults() throws Exception {
		Telecraft plugin = enable(dir, Locale.US);
		assertTrue(configFile().startsWith("# ATR_CostToUseType value can be : HUNGER / EXP / LIFE\nConfiguration_version: 1.0\n"));
		assertTrue(configFile().contains("\nNAME_StrangeRune: Strange Rune\n"));
		assertEquals("Strange Rune", plugin.conf.NAME_StrangeRune);
		assertEquals(5.0, plugin.conf.ATR_CostToUseAmount);
		assertEquals(1, plugin.conf.ATR_Teleport_Radius);
	}

	@Test
	void writesFrenchDefaults() throws Exception {
		Telecraft plugin = enable(dir, Locale.FRANCE);
		assertTrue(configFile().contains("\n# REDSTONE CAN USE LARGE CPU RESSOURCES\n"));
		assertTrue(configFile().contains("\nNAME_Runememorylord: Mémoire active\n"));
		assertEquals("Etrange Rune", plugin.conf.NAME_StrangeRune);
		assertEquals(2, plugin.conf.ATR_Teleport_Radius);
		assertEquals(3.0, plugin.conf.ATR_CostToUseAmount);
	}

	@Test
	void keepsAnExistingFileAndReadsIt() throws Exception {
		Path file = dir.toPath().resolve("Telecraft/config.yml");
		Files.createDirectories(file.getParent());
		// ATR_CostToUseAmount is written as the integer 7; getDouble turns any Number into 7.0,
		// which the assert below expects.
		byte[] text = "NAME_StrangeRune: Ma rune\nATR_CostToUseAmount: 7\nATR_TeleportMobs: true\n".getBytes("UTF-8");
		Files.write(file, text);
		Telecraft plugin = enable(dir, Locale.FRANCE);
		assertArrayEquals(text, Files.readAllBytes(file));
		assertEquals("Ma rune", plugin.conf.NAME_StrangeRune);
		assertEquals(7.0, plugin.conf.ATR_CostToUseAmount);
		assertTrue(plugin.conf.ATR_TeleportMobs);
		assertNull(plugin.conf.MSG_NoPerms);
		assertEquals(0, plugin.conf.ATR_TeleportDelay_PLAYER);
	}
}
