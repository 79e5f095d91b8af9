/*
 * Turns item stacks into runes, records the player's current position into a rune, and teleports a
 * player to a rune's stored position. Rune state lives in each item's persistent data container,
 * under keys held by the plugin's stMetas. The hasMemory value is 0 for a new rune, 1 for a
 * forgotten one and 2 once coordinates are stored. StrangeRuneSetMeta sets 0 or 1,
 * StrangeRuneSetMemory moves a rune to 2 by writing coordinates, world name and an id, and
 * RuneTeleport acts on the stored meta only at 2.
 */
package main.java.fr.catilinam.Telecraft;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class StrangeRune {
    /**
     * Supplies the config, the message texts, the metadata keys and the stU helper that every
     * method here reads from.
     */
    Telecraft plugin;

    public StrangeRune(Telecraft instance) {
        this.plugin = instance;
    }

    /**
     * The enchantment is hidden by the HIDE_ENCHANTS flag set below, so the item keeps the
     * enchanted glint without listing the enchantment.
     */
    @SuppressWarnings("deprecation")
    public void StrangeRuneSetMeta(ItemStack rune, boolean newrune) {

        // new runes start empty, otherwise the rune is marked as a forgotten one
        rune.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        ItemMeta meta = rune.getItemMeta();
        meta.setDisplayName(plugin.getConfig().getString("NAME_StrangeRune"));
        meta.getPersistentDataContainer().set(plugin.stMetas.isStrangeRune, PersistentDataType.INTEGER, 1);
        if (newrune) {
            meta.getPersistentDataContainer().set(plugin.stMetas.hasMemory, PersistentDataType.INTEGER, 0);
        } else {
            meta.getPersistentDataContainer().set(plugin.stMetas.hasMemory, PersistentDataType.INTEGER, 1);
            // Only forgotten runes get this localized name; new runes leave it unset.
            meta.setLocalizedName("ForgetRune");
        }
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.MAGIC + "looseeverything");
        meta.setLore(lore);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        rune.setItemMeta(meta);
    }

    public void StrangeRuneSetMemory(ItemStack itemstack, int slot, Player player, Block bloc) {
        // set memory to the rune
        // the rune is empty and can receive a memory
        if (plugin.stU.RuneHaveMemory(itemstack) == 0 || plugin.stU.RuneHaveMemory(itemstack) == 1) {

            // An unbreakable block refuses the rune only when ATR_Teleport_ProtectedArea is on;
            // with it off the memory is still written.
            if (!plugin.stU.isBreakable(bloc, player)) {
                if (plugin.conf.ATR_Teleport_ProtectedArea) {
                    player.sendMessage(ChatColor.DARK_PURPLE + plugin.conf.MSG_ProtectedArea);
                    return;
                }
            }

            // get current location
            if (player.hasPermission("telecraft.player.rune.use")) {

                Location curlocation = player.getLocation();
                ItemMeta itemMeta = itemstack.getItemMeta();

                itemMeta.getPersistentDataContainer().set(plugin.stMetas.coordsX, PersistentDataType.DOUBLE, curlocation.getX());
                itemMeta.getPersistentDataContainer().set(plugin.stMetas.coordsY, PersistentDataType.DOUBLE, curlocation.getY());
                itemMeta.getPersistentDataContainer().set(plugin.stMetas.coordsZ, PersistentDataType.DOUBLE, curlocation.getZ());
                itemMeta.getPersistentDataContainer().set(plugin.stMetas.coordworld, PersistentDataType.STRING, curlocation.getWorld().getName());
                // notify it have memory in
                itemMeta.getPersistentDataContainer().set(plugin.stMetas.hasMemory, PersistentDataType.INTEGER, 2);
                // Each write stores a freshly generated id, so rewriting a forgotten rune gives it
                // a new id.
                itemMeta.getPersistentDataContainer().set(plugin.stMetas.runeid, PersistentDataType.STRING, plugin.stU.genUUID());

                // setting lore

                List<String> lore = new ArrayList<>();
                lore.add(plugin.conf.NAME_Runememorylord);
                lore.add(curlocation.getWorld().getName());
                // The lore shows rounded whole coordinates, so X 10.6 is shown as 11, while the
                // container keeps the exact doubles used for teleporting.
                lore.add("X: " + (int) Math.round(curlocation.getX()) + " Y: " + (int) Math.round(curlocation.getY()) + " Z: " + (int) Math.round(curlocation.getZ()));
                itemMeta.setLore(lore);

                // The stored rune is a new single emerald carrying the edited meta, and one unit
                // is taken from the source stack, so a stack of several runes yields one stored
                // rune.
                ItemStack newrunestack = new ItemStack(Material.EMERALD, 1);

                // adding players inv

                itemstack.setAmount(itemstack.getAmount()-1 );
                newrunestack.setItemMeta(itemMeta);
                // The new rune goes into the given slot if it holds nothing, otherwise into the
                // first empty slot, and with a full inventory it is dropped glowing at the
                // player's feet.
                if (player.getInventory().getItem(slot) == null) {
                    player.getInventory().setItem(slot, newrunestack);
                } else if (player.getInventory().firstEmpty() >= 0) {
                    slot = player.getInventory().firstEmpty();
                    player.getInventory().setItem(slot, newrunestack);
                } else {
                    Item dropitem = curlocation.getWorld().dropItem(curlocation, newrunestack);
                    dropitem.setGlowing(true);
                }
                player.sendMessage(ChatColor.GREEN + this.plugin.conf.MSG_RuneSetMemory);

            } else {
                player.sendMessage(ChatColor.DARK_PURPLE + this.plugin.conf.MSG_NoPerms);
            }
        } else if (plugin.stU.RuneHaveMemory(itemstack) == 2) {
            player.sendMessage(ChatColor.GOLD + this.plugin.conf.MSG_RunehasMemory);
        }
    }

    public void RuneTeleport(ItemStack itemstack, Player p) {
        if (plugin.stU.RuneHaveMemory(itemstack) == 2) {
            if (p.hasPermission("telecraft.player.rune.teleport")) {
                // A stunned player with permission is not teleported and gets no message.
                if (!plugin.stU.isStun(p)) {
                    plugin.stU.EntityTeleport(p, p, itemstack.getItemMeta(), true, 0);
                }
            } else {
                p.sendMessage(ChatColor.DARK_PURPLE + this.plugin.conf.MSG_NoPermsTPRune);
            }
        } else if (plugin.stU.RuneHaveMemory(itemstack) == 0) {
            p.sendMessage(ChatColor.GOLD + this.plugin.conf.MSG_EmptyRune);
        }
    }
}
