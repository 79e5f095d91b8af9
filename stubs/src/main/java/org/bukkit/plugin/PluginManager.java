// Stand-in for the server's API, not the real server.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final Map<String, String> permissionDefaults = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	/** Keeps a loaded plug-in and the permission defaults that its plugin.yml declares. */
	public void addPlugin(JavaPlugin plugin, Map<String, Map<String, Object>> permissions) {
		plugins.put(plugin.getName(), plugin);
		if (permissions != null) {
			permissions.forEach((node, permission) -> permissionDefaults.put(node, String.valueOf(permission.get("default"))));
		}
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	/** "true", "false", "op", or null when no plugin.yml declares the node. */
	public String getPermissionDefault(String node) {
		return permissionDefaults.get(node);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** Calls each registered @EventHandler method whose parameter takes this event. */
	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<>(listeners)) {
			for (Method method : listener.getClass().getDeclaredMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.setAccessible(true);
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener, e);
					}
				}
			}
		}
	}
}
