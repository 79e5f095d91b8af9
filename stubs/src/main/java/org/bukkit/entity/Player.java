// Stand-in for the server's API, not the real server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {
	private final String name;
	private final Server server;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<String, Boolean> permissions = new HashMap<>();
	private final List<String> messages = new ArrayList<>();
	private boolean sneaking;
	private int foodLevel = 20;
	private int level;
	private double health = 20;

	public Player(String name, Location location, Server server) {
		super(location);
		this.name = name;
		this.server = server;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	/** Every message this player received, oldest first. */
	public List<String> getMessages() {
		return messages;
	}

	/**
	 * What was set for this player, else the default that a loaded plugin.yml declares. "op" and
	 * undeclared nodes are for operators only, and this player is no operator.
	 */
	public boolean hasPermission(String node) {
		Boolean set = permissions.get(node);
		return set != null ? set : "true".equals(server.getPluginManager().getPermissionDefault(node));
	}

	public void setPermission(String node, boolean value) {
		permissions.put(node, value);
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	@Override
	public String toString() {
		return name + " at " + getLocation() + ", held slot " + inventory.getHeldItemSlot() + ", food " + foodLevel
				+ ", level " + level + ", health " + health;
	}
}
