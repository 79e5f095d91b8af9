/*
 * On enable, creates the five helpers, each given this plugin to reach the others through these
 * public fields, and only then loads config and keys, adds recipes and registers RuneListener.
 */
package main.java.fr.catilinam.Telecraft;

import org.bukkit.plugin.java.JavaPlugin;

public class Telecraft extends JavaPlugin {

	public ConfigUtils conf;
	public PersistantMetas stMetas;
	public StrangeRune stRune;
	public StrangeBlock stBlock;
	public StrangeUtils stU;

	@Override
	public void onEnable() {
		conf = new ConfigUtils(this);
		stMetas = new PersistantMetas(this);
		stRune = new StrangeRune(this);
		stBlock = new StrangeBlock(this);
		stU = new StrangeUtils(this);
		conf.initconfig();
		stMetas.InitPersistantMetas();
		new CraftRecipes(this).registerRecipes();
		getServer().getPluginManager().registerEvents(new RuneListener(this), this);
	}
}
