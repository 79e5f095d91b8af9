// Stand-in for the server's API, not the real server.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	private int heldSlot;

	/** Null for an empty slot, and for a stack whose amount fell to 0. */
	public ItemStack getItem(int slot) {
		ItemStack item = slots[slot];
		return item == null || item.getAmount() <= 0 ? null : item;
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	/** The first empty slot, or -1 when every slot holds something. */
	public int firstEmpty() {
		for (int slot = 0; slot < slots.length; slot++) {
			if (getItem(slot) == null) {
				return slot;
			}
		}
		return -1;
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}
}
