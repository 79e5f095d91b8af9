// Stand-in for the server's API, not the real server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Protection plug-ins cancel it to keep a block; the caller reads the outcome. */
public class BlockBreakEvent extends Event {
	private boolean cancelled;

	public BlockBreakEvent(Block block, Player player) {
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
