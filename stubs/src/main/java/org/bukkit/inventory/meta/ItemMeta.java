// Stand-in for the server's API, not the real server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta implements Cloneable {
	private String displayName;
	private String localizedName;
	private List<String> lore;
	private EnumMap<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
	private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private PersistentDataContainer data = new PersistentDataContainer();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLocalizedName(String name) {
		localizedName = name;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	/**
	 * The ignoreLevelRestriction argument is ignored, and a changed level returns false; Bukkit
	 * rejects levels over the maximum when it is false and returns true on any change.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return enchants.put(enchantment, level) == null;
	}

	/**
	 * A live map, where Bukkit returns an unmodifiable copy.
	 */
	public Map<Enchantment, Integer> getEnchants() {
		return enchants;
	}

	public void addItemFlags(ItemFlag... added) {
		flags.addAll(List.of(added));
	}

	public Set<ItemFlag> getItemFlags() {
		return flags;
	}

	public PersistentDataContainer getPersistentDataContainer() {
		return data;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.setLore(lore);
			copy.enchants = enchants.clone();
			copy.flags = flags.clone();
			copy.data = data.copy();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " \"" + displayName + "\"") + (localizedName == null ? "" : " localized " + localizedName)
				+ (lore == null ? "" : " lore " + lore) + (enchants.isEmpty() ? "" : " " + enchants)
				+ (flags.isEmpty() ? "" : " " + flags) + " data " + data;
	}
}
