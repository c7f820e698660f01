/*
 * Builds and opens a 27-slot template inventory for a stand: all slots get filler panes, then the
 * middle row gets Remove Template at slot 10, Save ArmorStand at 13 and Get Template at 16.
 * Interact opens it for players in its manedit list.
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

public class Tmenu {
    Main plugin;

    public Tmenu(Main instance) {
        this.plugin = instance;
    }

    public void tmenu(Player p, ArmorStand ar) {
        ItemStack empty = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1);
        ItemMeta emptym = empty.getItemMeta();
        emptym.setDisplayName(" ");
        empty.setItemMeta(emptym);
        ItemStack edi = new ItemStack(Material.EMERALD, 1);
        ItemMeta edim = empty.getItemMeta();
        edim.setDisplayName("§2§lSave ArmorStand");
        edi.setItemMeta(edim);
        ItemStack mri = new ItemStack(Material.MOB_SPAWNER, 1);
        ItemMeta mrim = empty.getItemMeta();
        mrim.setDisplayName("§2§lGet Template");
        mri.setItemMeta(mrim);
        ItemStack tti = new ItemStack(Material.TNT, 1);
        ItemMeta ttim = empty.getItemMeta();
        ttim.setDisplayName("§2§lRemove Template");
        tti.setItemMeta(ttim);
        Inventory menu = Bukkit.createInventory(null, 27, "§9§lTemplate Manager");
        // Filler goes in first; the three buttons then overwrite slots 10, 13 and 16, columns 1, 4
        // and 7 of the middle row.
        for (int i = 0; i < menu.getSize(); i++) {
            menu.setItem(i, empty);
        }
        menu.setItem(10, tti);
        menu.setItem(13, edi);
        menu.setItem(16, mri);

        p.openInventory(menu);
    }
}
