/*
 * Reacts to players right-clicking and hitting entities. A right-click on an armor stand by a
 * player in pick mode opens the edit menu, records the stand in editedStands and moves the name
 * from the pick and timeout lists to Edit.picked; a player in manedit instead gets the template
 * menu for the clicked stand. Player hits on any entity whose id is stored under locked. in the
 * config are cancelled.
 */
package me.max.base.listeners;

import java.util.ArrayList;

import me.max.base.ConfigManager.CLM;
import me.max.base.Main;
import me.max.base.commands.Edit;
import me.max.base.menu.Emenu;
import me.max.base.menu.Tmenu;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class Interact implements Listener {

    Main plugin;
    Edit cmds;
    InvClick invClick;

    public Interact(Main instance) {
        this.plugin = instance;
    }

    public String pr = CLM.getInstance().get("prefix").toString().replaceAll("&", "§");
    public static ArrayList<String> editingp = new ArrayList<String>();
    /**
     * Names whose right-click on a stand opens the template menu; checked only when the player is
     * not in pick mode.
     */
    public static ArrayList<String> manedit = new ArrayList<String>();

    @EventHandler
    public void interact(PlayerInteractAtEntityEvent e) {
        Player p = e.getPlayer();
        if (editingp.contains(p.getName())) {
            if (e.getRightClicked().getType().equals(EntityType.ARMOR_STAND)) {

                Emenu mm = new Emenu(plugin);
                mm.editmenu(p, ((ArmorStand) e.getRightClicked()));
                p.sendMessage(pr + CLM.getInstance().get("nowediting").toString().replace("&", "§"));
                plugin.editedStands.put(p.getName(), ((ArmorStand) e.getRightClicked()));
                Edit.awaitingTimeout.remove(p.getName());
                Edit.awaitingTimeout.remove(p.getName());
                // Cancelling stops the usual right-click handling of the stand while the menu
                // opens.
                e.setCancelled(true);
                editingp.remove(p.getName());
                Edit.picked.add(p.getName());

            }
        } else {
            if (manedit.contains(p.getName())) {
                if (e.getRightClicked().getType().equals(EntityType.ARMOR_STAND)) {
                    if (manedit.contains(p.getName())) {
                        plugin.editedStands.put(p.getName(), ((ArmorStand) e.getRightClicked()));
                        Tmenu tm = new Tmenu(plugin);
                        tm.tmenu(p, plugin.editedStands.get(p.getName()));
                    }
                }
            }

        }
    }

    @EventHandler
    public void damage(EntityDamageByEntityEvent e) {
        // Only direct hits by a player are checked; other damagers return early and are not
        // blocked here.
        if (!(e.getDamager() instanceof Player)) {
            return;
        }
        Player p = (Player) e.getDamager();
        if (plugin.getConfig().contains("locked." + e.getEntity().getUniqueId().toString())) {
            e.setCancelled(true);
            p.sendMessage(pr + CLM.getInstance().get("lockedmessage").toString().replace("&", "§"));
        }
    }


}
