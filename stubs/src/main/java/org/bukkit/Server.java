// Stand-in for the server, not the real one: it loads each plugin.yml on the classpath and keeps
// the worlds, one player, the recipes and crafting.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final List<Recipe> recipes = new ArrayList<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Player player;

	/** Makes the worlds and the player, then creates and enables each plug-in, its data folder under pluginsFolder. */
	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder) throws Exception {
		worlds.put("world", new World("world"));
		worlds.put("world_nether", new World("world_nether"));
		player = new Player("player", new Location(getWorld("world"), 0, 64, 0), this);
		pluginsFolder.mkdirs();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
			Map<String, Object> description;
			try (InputStream in = url.openStream()) {
				description = new Yaml().load(in);
			}
			String name = (String) description.get("name");
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.init(this, name, new File(pluginsFolder, name));
			pluginManager.addPlugin(plugin, (Map<String, Map<String, Object>>) description.get("permissions"));
			plugin.onEnable();
		}
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Player getPlayer() {
		return player;
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	/**
	 * Crafts a 3x3 grid written as rows split by '/', each of comma-separated material names, '-'
	 * for an empty cell; missing rows and cells are empty. Gives a copy of the result of the first
	 * shaped recipe whose shape fits somewhere in the grid, matched by material, or null.
	 */
	public ItemStack craft(String rows) {
		Material[][] grid = new Material[3][3];
		String[] row = rows.split("/");
		for (int r = 0; r < row.length; r++) {
			String[] cell = row[r].split(",");
			for (int c = 0; c < cell.length; c++) {
				grid[r][c] = cell[c].equals("-") ? null : Material.valueOf(cell[c]);
			}
		}
		for (Recipe recipe : recipes) {
			ShapedRecipe shaped = (ShapedRecipe) recipe;
			for (int top = 0; top + shaped.getShape().length <= 3; top++) {
				for (int left = 0; left + shaped.getShape()[0].length() <= 3; left++) {
					if (fits(shaped, grid, top, left)) {
						ItemStack result = new ItemStack(recipe.getResult().getType(), recipe.getResult().getAmount());
						result.setItemMeta(recipe.getResult().getItemMeta());
						return result;
					}
				}
			}
		}
		return null;
	}

	private static boolean fits(ShapedRecipe recipe, Material[][] grid, int top, int left) {
		String[] shape = recipe.getShape();
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				boolean inShape = r >= top && r - top < shape.length && c >= left && c - left < shape[r - top].length();
				Material wanted = inShape ? recipe.getIngredientMap().get(shape[r - top].charAt(c - left)) : null;
				if (wanted != grid[r][c]) {
					return false;
				}
			}
		}
		return true;
	}
}
