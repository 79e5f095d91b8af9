// Stand-in for the server's API, not the real server.
package org.bukkit.persistence;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
	private final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

	public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
		values.put(key, value);
	}

	/** The value under key, or null when there is none of that type. */
	public <T> T get(NamespacedKey key, PersistentDataType<T> type) {
		Object value = values.get(key);
		return type.type.isInstance(value) ? type.type.cast(value) : null;
	}

	public <T> boolean has(NamespacedKey key, PersistentDataType<T> type) {
		return get(key, type) != null;
	}

	public PersistentDataContainer copy() {
		PersistentDataContainer copy = new PersistentDataContainer();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
