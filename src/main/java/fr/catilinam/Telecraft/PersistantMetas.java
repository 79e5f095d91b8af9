/*
 * Holds one plugin-scoped NamespacedKey for each piece of rune data, such as stored coordinates,
 * world, owner, memory and waiting state. Every key is null until InitPersistantMetas runs, so
 * that call must come before any code that reads them. All key names start with "stR_".
 */
package main.java.fr.catilinam.Telecraft;

import org.bukkit.NamespacedKey;

public class PersistantMetas {
	Telecraft plugin;
	public NamespacedKey coordsX;
	public NamespacedKey coordsY;
	public NamespacedKey coordsZ;
	public NamespacedKey coordworld;
	public NamespacedKey isStrangeRune;
	public NamespacedKey hasMemory;
	public NamespacedKey isWaiting;
	public NamespacedKey runeid;
	public NamespacedKey timeOut;
	public NamespacedKey owner;
	public NamespacedKey allowed;
	public NamespacedKey powered;
	public NamespacedKey redstoneWaiting;
	
	public PersistantMetas(Telecraft instance) {
	    plugin = instance;
	}
	
	/**
	 * Each call creates new key objects. NamespacedKey equality compares namespace and key, so
	 * calling it again yields keys equal to the earlier ones.
	 */
	public void InitPersistantMetas() {
		coordsX = new NamespacedKey(plugin, "stR_coordsX");
		coordsY = new NamespacedKey(plugin, "stR_coordsY");
		coordsZ = new NamespacedKey(plugin, "stR_coordsZ");
		coordworld = new NamespacedKey(plugin, "stR_coordworld");
		isStrangeRune = new NamespacedKey(plugin, "stR_isStrangeRune");
		hasMemory = new NamespacedKey(plugin, "stR_asMemory");
		isWaiting = new NamespacedKey(plugin, "stR_iswaiting");
		runeid = new NamespacedKey(plugin, "stR_runeid");
		timeOut = new NamespacedKey(plugin, "stR_timeOut");
		owner = new NamespacedKey(plugin, "stR_owner");
		allowed = new NamespacedKey(plugin, "stR_allowed");
		powered = new NamespacedKey(plugin, "stR_powered");
		redstoneWaiting = new NamespacedKey(plugin, "stR_RedstoneWaiting");
	}
	
}
