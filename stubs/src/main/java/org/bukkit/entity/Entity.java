// Stand-in for the server's API, not the real server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.persistence.PersistentDataContainer;

public class Entity {
	private Location location;
	private final PersistentDataContainer data = new PersistentDataContainer();

	public Entity(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Always succeeds here; Bukkit may refuse and return false.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public PersistentDataContainer getPersistentDataContainer() {
		return data;
	}
}
