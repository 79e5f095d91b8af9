/*
 * Builds the plugin's config.yml on first run, then caches each setting in a public field that
 * other plugin code reads. initconfig is the entry point. createconfig makes sure the data folder
 * and file exist, registering and saving one of two default sets chosen by the JVM's default
 * locale. initConfigVars then copies every value out of plugin.getConfig() into the fields. The
 * fields keep their Java defaults (null, 0, false) until initconfig has run, so it must come
 * before any code that reads them; an existing config.yml is not rewritten, only read.
 */
package main.java.fr.catilinam.Telecraft;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class ConfigUtils {
	
	/**
	 * Owning plugin, used for the data folder, the FileConfiguration, the logger and the console
	 * sender.
	 */
	Telecraft plugin;
	public boolean ATR_CostToUse;
	/**
	 * Expected to be HUNGER, EXP or LIFE according to the header written into the file; nothing in
	 * this class checks the value.
	 */
	public String ATR_CostToUseType;
	/**
	 * Read with getDouble, so the French default, stored as the integer 3, comes back as 3.0, and
	 * the English default 5.0D comes back as 5.0.
	 */
	public double ATR_CostToUseAmount;
	public String NAME_StrangeRune;
	public String NAME_SpawnRune;
	public String NAME_StrangeBloc;
	public String MSG_Removedrunes;
	public int ATR_TeleportDelay_PLAYER;
	public int ATR_TeleportDelay_REDSTONE;
	public boolean ATR_TeleportMobs;
	/**
	 * Its default depends on the locale branch: 2 in the fr_FR set and 1 in the other.
	 */
	public int ATR_Teleport_Radius;
	public int ATR_Arrow_Radius;
	public int ATR_SplashPotion_Radius;
	public int ATR_StrangeBlocDropAmount;
	public boolean ATR_Teleport_ProtectedArea;
	public boolean ATR_SplashPotion_ProtectedArea;
	public boolean ATR_Arrow_Dammages;
	public boolean ATR_StrangeBlocRedstone;
	public boolean ATR_StrangeBlocRedstoneCost;
	public boolean ATR_StrangeBlocRedstoneReverseThreshold;
	public String MSG_CostToUse;
	public String NAME_Runememorylord;
	public String MSG_RuneSetMemory;
	public String MSG_RunehasMemory;
	public String MSG_CannotTeleport;
	public String MSG_CancelTeleport;
	public String MSG_EmptyRune;
	public String MSG_NoPerms;
	public String MSG_NoPermsTPRune;
	public String MSG_ProtectedArea;
	public String NAME_SleepRune;
	public String NAME_PieceOfRune;
	public String NAME_PotionRune;
	public String NAME_SplashPotionRune;
	public String NAME_LingeringPotionRune;
	public String NAME_StrangeArrow;
	
	
	/**
	 * Only stores the plugin; nothing is read or written until initconfig is called.
	 */
	public ConfigUtils(Telecraft instance) {
	    plugin = instance;
	}

	/**
	 * Starts false and is not assigned anywhere in this class.
	 */
	public boolean StDebug = false;
	
	/**
	 * Creates the data folder if needed, then writes a fresh config.yml with locale-specific
	 * defaults, but only when that file is absent. A failed mkdir is logged as SEVERE and the
	 * method carries on. The later createNewFile then throws IOException, which is caught and
	 * reported on the console without being rethrown.
	 */
	@SuppressWarnings("deprecation")
	private void createconfig() {
		File dataFolder = plugin.getDataFolder();
	    File configFile = new File(plugin.getDataFolder(), "config.yml");
	    // The folder has to exist before the file because File.createNewFile does not create
	    // missing parent directories.
	    if (!dataFolder.exists()) {
	      plugin.getLogger().log(Level.INFO, ChatColor.GREEN + "Directory is missing creating it...");
	      if (dataFolder.mkdir()) {
	        plugin.getLogger().log(Level.INFO, ChatColor.GREEN + "Directory succesfully created");
	      } else {
	        plugin.getLogger().log(Level.SEVERE, ChatColor.RED + "Failed to create directory!");
	      }
	    }
	    // Guarding on the file means defaults are registered and saved only on first run; a file
	    // that is already present, even one lacking some keys, is left untouched here.
	    if (!configFile.exists())
	      try {
	    	
	    	plugin.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[INFO][TeleCraft] Creating configuration file...");
	        // Creates an empty file; its real contents come from saveConfig below, which writes
	        // the whole configuration over it.
	        configFile.createNewFile();
	        FileConfiguration config = plugin.getConfig();
	        // Locale.toString yields forms such as "fr_FR" or "en_US". Only an exact "fr_FR" match
	        // selects the French set, so "fr_CA" or plain "fr" fall through to the English branch.
	        String currentLocale = Locale.getDefault().toString();
	        plugin.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[INFO][TeleCraft] Current Locale is : " + currentLocale);
	        if (currentLocale.equals("fr_FR")) {
	        	plugin.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[INFO][TeleCraft] Set Locale to: fr_FR");
		        config.options().header("ATR_CostToUseType value can be : HUNGER / EXP / LIFE \nREDSTONE CAN USE LARGE CPU RESSOURCES");
		        // Both branches register the same keys, so initConfigVars finds every one of its
		        // keys whichever branch ran; only the values differ.
		        config.addDefault("Configuration_version", 1.0);
		        // NAMES
		        config.addDefault("NAME_StrangeRune", "Etrange Rune");
		        config.addDefault("NAME_Runememorylord", "Mémoire active");
		        config.addDefault("NAME_SpawnRune", "Spawn Rune");
		        config.addDefault("NAME_PieceOfRune", "Morceau de Rune");
		        config.addDefault("NAME_StrangeBloc", "Etrange Bloc");
		        config.addDefault("NAME_SleepRune", "Rune du sommeil");
		        config.addDefault("NAME_PotionRune", "Potion de Rune");
		        config.addDefault("NAME_SplashPotionRune","Potion jetable de Rune");
		        config.addDefault("NAME_LingeringPotionRune","Potion persistante de Rune");
		        config.addDefault("NAME_StrangeArrow","Fleche Etrange");
		        // ATTRIBUTES
		        config.addDefault("ATR_TeleportDelay_PLAYER", 200);
		        config.addDefault("ATR_TeleportDelay_REDSTONE", 80);
		        config.addDefault("ATR_TeleportMobs", true);
		        config.addDefault("ATR_Teleport_Radius", 2);
		        config.addDefault("ATR_Teleport_ProtectedArea", true);
		        config.addDefault("ATR_SplashPotion_Radius", 1);
		        config.addDefault("ATR_Arrow_Radius", 0);
		        config.addDefault("ATR_Arrow_Dammages",false);
		        config.addDefault("ATR_SplashPotion_ProtectedArea", true);
		        config.addDefault("ATR_CostToUse", true);
		        config.addDefault("ATR_CostToUseType","HUNGER");
		        config.addDefault("ATR_CostToUseAmount", 3);
		        config.addDefault("ATR_StrangeBlocDropAmount", 8);
		        config.addDefault("ATR_StrangeBlocRedstone", false);
		        config.addDefault("ATR_StrangeBlocRedstoneCost", false);
		        config.addDefault("ATR_StrangeBlocRedstoneReverseThreshold", true);
		        // MESSAGES
		        config.addDefault("MSG_CostToUse", "c'est impossible dans cet état...");
		        config.addDefault("MSG_RuneSetMemory", "Cette rune retiendra cet endroit dans son âme.");
		        config.addDefault("MSG_RunehasMemory", "Cette rune à déjà retenu un endroit, si seulement je pouvait lui faire oublier...");
		        config.addDefault("MSG_CannotTeleport", "Je ne supporterai pas une autre teleportation pour le moment...");
		        config.addDefault("MSG_CancelTeleport", "La rune s'est désactivée car il n'y avait personne d'assez proche...");
		        config.addDefault("MSG_EmptyRune", "Cette rune n'a rien en tête.");
		        config.addDefault("MSG_NoPerms", "Il ne se passe rien...");
		        config.addDefault("MSG_NoPermsTPRune", "Il ne se passe rien, peut être qu'en l'utilisant d'une autre manière...");
		        config.addDefault("MSG_ProtectedArea", "Il ne se passe rien, surement un endroit protégé...");
		        config.addDefault("MSG_Removedrunes", "runes errantes supprimées");
		        
	        } else {
	        	// English is the fallback for every locale other than fr_FR.
	        	plugin.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[INFO][TeleCraft] Set Locale to: en_US");
	        	config.options().header("ATR_CostToUseType value can be : HUNGER / EXP / LIFE");
		        config.addDefault("Configuration_version", 1.0);
		        // NAMES
		        config.addDefault("NAME_StrangeRune", "Strange Rune");
		        config.addDefault("NAME_Runememorylord", "Memory ignited");
		        config.addDefault("NAME_SpawnRune", "Spawn Rune");
		        config.addDefault("NAME_PieceOfRune", "Piece of Rune");
		        config.addDefault("NAME_StrangeBloc", "Strange Block");
		        config.addDefault("NAME_SleepRune", "Sleep Rune");
		        config.addDefault("NAME_PotionRune", "Rune Potion");
		        config.addDefault("NAME_SplashPotionRune","Splash Rune Potion");
		        config.addDefault("NAME_LingeringPotionRune","Lingering Rune Potion");
		        config.addDefault("NAME_StrangeArrow","Strange Arrow");
		        // ATTRIBUTES
		        config.addDefault("ATR_TeleportDelay_PLAYER", 200);
		        config.addDefault("ATR_TeleportDelay_REDSTONE", 80);
		        config.addDefault("ATR_TeleportMobs", true);
		        config.addDefault("ATR_Teleport_Radius", 1);
		        config.addDefault("ATR_Teleport_ProtectedArea", true);
		        config.addDefault("ATR_SplashPotion_ProtectedArea", true);
		        config.addDefault("ATR_SplashPotion_Radius", 1);
		        config.addDefault("ATR_Arrow_Radius", 0);
		        config.addDefault("ATR_Arrow_Dammages",false);
		        config.addDefault("ATR_CostToUse", true);
		        config.addDefault("ATR_CostToUseType","HUNGER");
		        config.addDefault("ATR_CostToUseAmount", 5.0D);
		        config.addDefault("ATR_StrangeBlocDropAmount", 8);
		        config.addDefault("ATR_StrangeBlocRedstone", false);
		        config.addDefault("ATR_StrangeBlocRedstoneCost", false);
		        config.addDefault("ATR_StrangeBlocRedstoneReverseThreshold", true);
		        // MESSAGES
		        config.addDefault("MSG_CostToUse", "it's imposible in this state...");
		        config.addDefault("MSG_RuneSetMemory", "The rune will remember this place in his soul.");
		        config.addDefault("MSG_RunehasMemory", "This rune have already memorised a location, if only i can make it forget...");
		        config.addDefault("MSG_CannotTeleport", "I'll not support yet another teleportation...");
		        config.addDefault("MSG_CancelTeleport", "The rune is deactivated because there was no one close...");
		        config.addDefault("MSG_EmptyRune", "This rune has nothing in mind.");
		        config.addDefault("MSG_NoPerms", "Nothing happens...");
		        config.addDefault("MSG_NoPermsTPRune", "Nothing happens, maybe i need to use it in another way...");
		        config.addDefault("MSG_ProtectedArea", "Nothing happens, it's seem to be a protected area...");
		        config.addDefault("MSG_Removedrunes", "corrupted runes deleted");
	      
	        }
	        // addDefault only fills the defaults section. copyDefaults(true) makes those values
	        // part of the saved configuration, so saveConfig writes them out to config.yml.
	        config.options().copyDefaults(true);
		    plugin.saveConfig();
		    
		    plugin.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[INFO][TeleCraft] Creating configuration file success");
		} catch (IOException e) {
		    plugin.getServer().getConsoleSender().sendMessage(ChatColor.RED + "[ERROR][TeleCraft] Configuration file write error");
		} 
	}
	
	/**
	 * Copies each setting from plugin.getConfig() into its field, using the getter that matches
	 * the field's type. A key missing from an older file gives null for a string and 0 or false
	 * for a number or boolean, unless a default is registered. Calling it again after reloadConfig
	 * refreshes the fields.
	 */
	private void initConfigVars() {
		
		// NAME
		NAME_StrangeRune = plugin.getConfig().getString("NAME_StrangeRune");
		NAME_StrangeBloc = plugin.getConfig().getString("NAME_StrangeBloc");
		NAME_SpawnRune = plugin.getConfig().getString("NAME_SpawnRune");
		NAME_SleepRune = plugin.getConfig().getString("NAME_SleepRune");
		NAME_PieceOfRune = plugin.getConfig().getString("NAME_PieceOfRune");
		NAME_Runememorylord = plugin.getConfig().getString("NAME_Runememorylord");
		NAME_PotionRune = plugin.getConfig().getString("NAME_PotionRune");
		NAME_SplashPotionRune = plugin.getConfig().getString("NAME_SplashPotionRune");
		NAME_LingeringPotionRune = plugin.getConfig().getString("NAME_LingeringPotionRune");
		NAME_StrangeArrow = plugin.getConfig().getString("NAME_StrangeArrow");
		// ATTRIBUTES
		ATR_Teleport_ProtectedArea = plugin.getConfig().getBoolean("ATR_Teleport_ProtectedArea");
		ATR_TeleportDelay_PLAYER = plugin.getConfig().getInt("ATR_TeleportDelay_PLAYER");
		ATR_TeleportDelay_REDSTONE = plugin.getConfig().getInt("ATR_TeleportDelay_REDSTONE");
		ATR_TeleportMobs = plugin.getConfig().getBoolean("ATR_TeleportMobs");
		ATR_Teleport_Radius = plugin.getConfig().getInt("ATR_Teleport_Radius");
		ATR_SplashPotion_Radius = plugin.getConfig().getInt("ATR_SplashPotion_Radius");
		ATR_SplashPotion_ProtectedArea = plugin.getConfig().getBoolean("ATR_SplashPotion_ProtectedArea");
		ATR_CostToUse = plugin.getConfig().getBoolean("ATR_CostToUse");
		ATR_CostToUseType = plugin.getConfig().getString("ATR_CostToUseType");
		ATR_CostToUseAmount = plugin.getConfig().getDouble("ATR_CostToUseAmount");
		ATR_Arrow_Radius = plugin.getConfig().getInt("ATR_Arrow_Radius");
		ATR_Arrow_Dammages = plugin.getConfig().getBoolean("ATR_Arrow_Dammages");
		ATR_StrangeBlocDropAmount = plugin.getConfig().getInt("ATR_StrangeBlocDropAmount");
		ATR_StrangeBlocRedstone = plugin.getConfig().getBoolean("ATR_StrangeBlocRedstone");
		ATR_StrangeBlocRedstoneCost = plugin.getConfig().getBoolean("ATR_StrangeBlocRedstoneCost");
		ATR_StrangeBlocRedstoneReverseThreshold = plugin.getConfig().getBoolean("ATR_StrangeBlocRedstoneReverseThreshold");
		// MESSAGES
		MSG_CostToUse = plugin.getConfig().getString("MSG_CostToUse");
		MSG_RuneSetMemory = plugin.getConfig().getString("MSG_RuneSetMemory");
		MSG_RunehasMemory = plugin.getConfig().getString("MSG_RunehasMemory");
		MSG_CannotTeleport = plugin.getConfig().getString("MSG_CannotTeleport");
		MSG_CancelTeleport = plugin.getConfig().getString("MSG_CancelTeleport");
		MSG_EmptyRune = plugin.getConfig().getString("MSG_EmptyRune");
		MSG_NoPerms = plugin.getConfig().getString("MSG_NoPerms");
		MSG_NoPermsTPRune = plugin.getConfig().getString("MSG_NoPermsTPRune");
		MSG_ProtectedArea = plugin.getConfig().getString("MSG_ProtectedArea");
		MSG_Removedrunes = plugin.getConfig().getString("MSG_Removedrunes");
	}

	/**
	 * Order matters: on first run the defaults must be registered and saved before initConfigVars
	 * reads them back.
	 */
	public void initconfig() {
		this.createconfig();
		this.initConfigVars();	
	}
		
}
