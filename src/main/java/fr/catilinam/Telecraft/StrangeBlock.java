/*
 * Gives an item stack the display name configured as NAME_StrangeBloc, by taking its meta,
 * renaming it and setting it back on the stack.
 */
package main.java.fr.catilinam.Telecraft;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StrangeBlock {

	Telecraft plugin;

	public StrangeBlock(Telecraft instance) {
		plugin = instance;
	}

	public void StrangeBlockSetMeta(ItemStack bloc) {
		ItemMeta meta = bloc.getItemMeta();
		meta.setDisplayName(plugin.conf.NAME_StrangeBloc);
		bloc.setItemMeta(meta);
	}
}
