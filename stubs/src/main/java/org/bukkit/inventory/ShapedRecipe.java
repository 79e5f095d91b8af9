// Stand-in for the server's API, not the real server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private String[] shape;
	private final Map<Character, Material> ingredients = new HashMap<>();

	public ShapedRecipe(NamespacedKey key, ItemStack result) {
		this.result = result;
	}

	@Override
	public ItemStack getResult() {
		return result;
	}

	/** Rows of ingredient letters, top first; a letter with no ingredient stands for an empty cell. */
	public ShapedRecipe shape(String... shape) {
		this.shape = shape;
		return this;
	}

	public String[] getShape() {
		return shape;
	}

	public ShapedRecipe setIngredient(char letter, Material material) {
		ingredients.put(letter, material);
		return this;
	}

	public Map<Character, Material> getIngredientMap() {
		return ingredients;
	}
}
