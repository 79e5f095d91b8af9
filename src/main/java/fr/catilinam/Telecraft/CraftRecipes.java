/*
 * Defines six shaped crafting recipes and registers them with the server. Most results carry the
 * plugin's rune or block metadata and a configured display name. Each builder reads names from
 * plugin.conf and metadata from plugin.stRune or plugin.stBlock when it runs, so the configuration
 * must be loaded before registerRecipes. Each recipe is identified by its own plugin-scoped
 * NamespacedKey.
 */
package main.java.fr.catilinam.Telecraft;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftRecipes {
	
	  Telecraft plugin;

	  public CraftRecipes(Telecraft instance) {
	    plugin = instance;
	  }
	  
	  /**
	   * Two rows in one column: an emerald above an ender eye yields one emerald carrying strange
	   * rune metadata.
	   */
	  private final Recipe StrangeRune() {
		  	ItemStack item = new ItemStack(Material.EMERALD);
		    plugin.stRune.StrangeRuneSetMeta(item, true);
		    NamespacedKey strange_rune = new NamespacedKey(plugin, "strange_rune");
		    ShapedRecipe recipe = new ShapedRecipe(strange_rune, item);
	        recipe.shape("E","Y");
	        recipe.setIngredient('E', Material.EMERALD);
	        recipe.setIngredient('Y', Material.ENDER_EYE);
	        return recipe;
	  }
	  
	  /**
	   * Same shape as StrangeRune but with a compass instead of the eye. The result gets the rune
	   * metadata first, then its display name is replaced by the spawn rune name.
	   */
	  private final Recipe SpawnRune() {
		  	ItemStack item = new ItemStack(Material.EMERALD);
		    plugin.stRune.StrangeRuneSetMeta(item, true);
		    ItemMeta meta = item.getItemMeta();
		    meta.setDisplayName(plugin.conf.NAME_SpawnRune);
		    item.setItemMeta(meta);
		    NamespacedKey spawn_rune = new NamespacedKey(plugin, "spawn_rune");
		    ShapedRecipe recipe = new ShapedRecipe(spawn_rune, item);
	        recipe.shape("E","Y");
	        recipe.setIngredient('E', Material.EMERALD);
	        recipe.setIngredient('Y', Material.COMPASS);
	        return recipe;
	  }
	  
	  /**
	   * Eight obsidian around one emerald yield one obsidian carrying the strange block metadata.
	   */
	  public final Recipe StrangeBlock() {
		  	ItemStack item = new ItemStack(Material.OBSIDIAN);
		  	plugin.stBlock.StrangeBlockSetMeta(item);
		    NamespacedKey strange_block = new NamespacedKey(plugin, "strange_block");
		    ShapedRecipe recipe = new ShapedRecipe(strange_block, item);
	        recipe.shape("OOO","OEO","OOO");
	        recipe.setIngredient('E', Material.EMERALD);
	        recipe.setIngredient('O', Material.OBSIDIAN);
	        return recipe;
	  }
	  
	  /**
	   * An emerald ringed by eight soul sand yields an emerald with the same metadata that
	   * StrangeRune's output gets.
	   */
	  public final Recipe WipedRune() {
		  	ItemStack item = new ItemStack(Material.EMERALD);
		    plugin.stRune.StrangeRuneSetMeta(item, true);
		    NamespacedKey strange_rune_forget = new NamespacedKey(plugin, "strange_rune_forget");
		    ShapedRecipe recipe = new ShapedRecipe(strange_rune_forget, item);
	        recipe.shape("OOO","OEO","OOO");
	        recipe.setIngredient('E', Material.EMERALD);
	        recipe.setIngredient('O', Material.SOUL_SAND);
	        return recipe;
	  }
	  
	  /**
	   * A single emerald in any grid slot yields a stack of nine ghast tears with rune metadata,
	   * renamed to the piece-of-rune name.
	   */
	  private final Recipe pieceOfRune() {
		  	ItemStack item = new ItemStack(Material.GHAST_TEAR, 9);
		  	plugin.stRune.StrangeRuneSetMeta(item, true);
		    ItemMeta meta = item.getItemMeta();
		    meta.setDisplayName(plugin.conf.NAME_PieceOfRune);
		    item.setItemMeta(meta);
		    NamespacedKey sleep_rune = new NamespacedKey(plugin, "sleep_rune");
		    ShapedRecipe recipe = new ShapedRecipe(sleep_rune, item);
	        recipe.shape("E");
	        recipe.setIngredient('E', Material.EMERALD);
	        return recipe;
	  }
	  
	  /**
	   * Eight arrows around a potion yield one tipped arrow that only gets a display name, with
	   * none of the rune metadata the other outputs receive.
	   */
	  private final Recipe StrangeArrow() {
		  	ItemStack item = new ItemStack(Material.TIPPED_ARROW);
		  	ItemMeta meta = item.getItemMeta();
		    meta.setDisplayName(plugin.conf.NAME_StrangeArrow);
		    item.setItemMeta(meta);
		    NamespacedKey strange_arrow = new NamespacedKey(plugin, "strange_arrow");
		    ShapedRecipe recipe = new ShapedRecipe(strange_arrow, item);
	        recipe.shape("AAA","APA","AAA");
	        recipe.setIngredient('P', Material.POTION);
	        recipe.setIngredient('A', Material.ARROW);
	        return recipe;
	  }
	  
	  /**
	   * Builds all six recipes and adds each one to the server.
	   */
	  public void registerRecipes() {
		plugin.getServer().addRecipe(StrangeRune());
		plugin.getServer().addRecipe(StrangeBlock());
		plugin.getServer().addRecipe(WipedRune());
		plugin.getServer().addRecipe(SpawnRune());
		plugin.getServer().addRecipe(pieceOfRune());
		plugin.getServer().addRecipe(StrangeArrow());
	  }
}
