// Stand-in for the server's API, not the real server.
package org.bukkit.persistence;

/** The type of a value kept in a PersistentDataContainer. */
public final class PersistentDataType<T> {
	public static final PersistentDataType<Integer> INTEGER = new PersistentDataType<>(Integer.class);
	public static final PersistentDataType<Long> LONG = new PersistentDataType<>(Long.class);
	public static final PersistentDataType<Double> DOUBLE = new PersistentDataType<>(Double.class);
	public static final PersistentDataType<String> STRING = new PersistentDataType<>(String.class);

	final Class<T> type;

	private PersistentDataType(Class<T> type) {
		this.type = type;
	}
}
