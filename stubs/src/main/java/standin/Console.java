// Stand-in for the server's console, not the real server: it starts the stand-in server with the
// plug-ins on the classpath, then plays its one player from commands read on standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Console {
	private static final String COMMANDS = "commands: inv | craft R1/R2/R3 (cells MATERIAL or -, split by ',') | give MATERIAL [amount]"
			+ " | slot N | goto WORLD X Y Z | use | sneakuse | perm NODE true|false | food N | level N | health N | wait SECONDS | quit";

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Player player = server.getPlayer();
		PlayerInventory inventory = player.getInventory();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		System.out.println(COMMANDS);
		for (String line; (line = in.readLine()) != null;) {
			String[] word = line.trim().split("\\s+");
			try {
				switch (word[0]) {
				case "quit" -> {
					return;
				}
				case "inv" -> {
					for (int slot = 0; slot < 36; slot++) {
						if (inventory.getItem(slot) != null) {
							System.out.println("slot " + slot + ": " + inventory.getItem(slot));
						}
					}
					System.out.println(player);
				}
				case "craft" -> put(inventory, server.craft(word[1]));
				case "give" -> put(inventory, new ItemStack(Material.valueOf(word[1]), word.length > 2 ? Integer.parseInt(word[2]) : 1));
				case "slot" -> inventory.setHeldItemSlot(Integer.parseInt(word[1]));
				case "goto" -> player.teleport(new Location(server.getWorld(word[1]), Double.parseDouble(word[2]),
						Double.parseDouble(word[3]), Double.parseDouble(word[4])));
				case "use", "sneakuse" -> {
					player.setSneaking(word[0].equals("sneakuse"));
					server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR,
							inventory.getItem(inventory.getHeldItemSlot())));
				}
				case "perm" -> player.setPermission(word[1], Boolean.parseBoolean(word[2]));
				case "food" -> player.setFoodLevel(Integer.parseInt(word[1]));
				case "level" -> player.setLevel(Integer.parseInt(word[1]));
				case "health" -> player.setHealth(Double.parseDouble(word[1]));
				case "wait" -> Thread.sleep((long) (Double.parseDouble(word[1]) * 1000));
				default -> System.out.println(COMMANDS);
				}
			} catch (RuntimeException e) {
				System.out.println(e + "\n" + COMMANDS);
			}
		}
	}

	private static void put(PlayerInventory inventory, ItemStack item) {
		int slot = inventory.firstEmpty();
		if (item == null) {
			System.out.println("nothing matches");
		} else if (slot < 0) {
			System.out.println("the inventory is full");
		} else {
			inventory.setItem(slot, item);
			System.out.println("slot " + slot + ": " + item);
		}
	}
}
