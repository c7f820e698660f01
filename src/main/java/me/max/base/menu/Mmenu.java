/*
 * Builds and opens a 54-slot movement inventory: every slot starts as a filler pane, then five
 * body-part headers sit in the top row at slots 0, 2, 4, 6 and 8, each with X, Y and Z buttons
 * straight below at 9, 18 and 27 slots further on, and a reset button goes in slot 49. For the
 * head at slot 4 that gives X at 13, Y at 22 and Z at 31.
 */
package me.max.base.menu;

import me.max.base.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Mmenu {
    Main plugin;

    public Mmenu(Main instance) {
        this.plugin = instance;
    }

    public void mmenu(Player p, ArmorStand ar) {
        ItemStack empty = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1);
        ItemMeta emptym = empty.getItemMeta();
        emptym.setDisplayName(" ");
        empty.setItemMeta(emptym);
        // Concrete data values 3, 5 and 14 give each axis button its own colour.
        ItemStack xi = new ItemStack(Material.CONCRETE, 1, (short) 3);
        ItemMeta xim = empty.getItemMeta();
        xim.setDisplayName("§9§lX");
        xi.setItemMeta(xim);
        ItemStack yi = new ItemStack(Material.CONCRETE, 1, (short) 5);
        ItemMeta yim = empty.getItemMeta();
        yim.setDisplayName("§c§lY");
        yi.setItemMeta(yim);
        ItemStack zi = new ItemStack(Material.CONCRETE, 1, (short) 14);
        ItemMeta zim = empty.getItemMeta();
        zim.setDisplayName("§c§lZ");
        zi.setItemMeta(zim);
        ItemStack hri = new ItemStack(Material.HOPPER, 1);
        ItemMeta hrim = empty.getItemMeta();
        hrim.setDisplayName("§9§lRotate RightLeg");
        hri.setItemMeta(hrim);
        ItemStack bri = new ItemStack(Material.BARRIER, 1);
        ItemMeta brim = empty.getItemMeta();
        brim.setDisplayName("§c§lReset All Poses To Zero");
        bri.setItemMeta(brim);
        Inventory menu = Bukkit.createInventory(null, 54, "§9§lMovement Manager");
        // Filling first means any slot not set below stays a blank pane.
        for (int i = 0; i < menu.getSize(); i++) {
            menu.setItem(i, empty);
        }
        // The hopper stack is relabelled before each header, so one stack serves all five columns.
        hrim.setDisplayName("§6§lRight Leg");
        hri.setItemMeta(hrim);
        menu.setItem(0, hri);
        menu.setItem(9, xi);
        menu.setItem(18, yi);
        menu.setItem(27, zi);
        hrim.setDisplayName("§6§lLeft Leg");
        hri.setItemMeta(hrim);
        menu.setItem(2, hri);
        menu.setItem(11, xi);
        menu.setItem(20, yi);
        menu.setItem(29, zi);
        hrim.setDisplayName("§6§lHead");
        hri.setItemMeta(hrim);
        menu.setItem(4, hri);
        menu.setItem(13, xi);
        menu.setItem(22, yi);
        menu.setItem(31, zi);
        hrim.setDisplayName("§6§lRight Arm");
        hri.setItemMeta(hrim);
        menu.setItem(6, hri);
        menu.setItem(15, xi);
        menu.setItem(24, yi);
        menu.setItem(33, zi);
        hrim.setDisplayName("§6§lLeft Arm");
        hri.setItemMeta(hrim);
        menu.setItem(8, hri);
        menu.setItem(17, xi);
        menu.setItem(26, yi);
        menu.setItem(35, zi);

        // Slot 49 is the middle of the bottom row: 45 plus column 4.
        menu.setItem(49, bri);
        p.openInventory(menu);
    }
}
