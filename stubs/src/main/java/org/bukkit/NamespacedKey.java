// Stand-in for the server's API, not the real server.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.java.JavaPlugin;

public final class NamespacedKey {
	private final String namespace;
	private final String key;

	public NamespacedKey(JavaPlugin plugin, String key) {
		this.namespace = plugin.getName().toLowerCase(Locale.ROOT);
		// Key kept as given, unchecked; Bukkit lowercases and validates it.
		this.key = key;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NamespacedKey k && k.namespace.equals(namespace) && k.key.equals(key);
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + key;
	}
}
