// Stand-in for the server's API, not the real server.
package org.bukkit.block;

/** A block of a world; nothing in the plug-in reads one, it is only handed to BlockBreakEvent. */
public class Block {
}
