/*
 * Handles /edit for operators: it sends a prompt, puts the player's name into Interact's pick list
 * and awaitingTimeout, makes armor stands within five blocks glow, and schedules a one-off task.
 * Interact removes the name from awaitingTimeout when a stand is picked, so the task sends the
 * cancel message only if nothing was picked; either way it clears the glow and ends pick mode. The
 * static lists are shared with Interact by player name.
 */
package me.max.base.commands;

import java.util.ArrayList;
import java.util.List;

import me.max.base.ConfigManager.CLM;
import me.max.base.Main;
import me.max.base.listeners.Interact;
import me.max.base.listeners.InvClick;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Edit implements CommandExecutor {
    Main plugin;
    InvClick ick;
    /**
     * Names still waiting to pick a stand; the timeout task checks it to decide whether to report
     * a cancel.
     */
    public static ArrayList<String> awaitingTimeout = new ArrayList<String>();
    public static ArrayList<String> picked = new ArrayList<String>();
    /**
     * Read once when the executor is built, with & turned into the § colour code.
     */
    public String pr = CLM.getInstance().get("prefix").toString().replaceAll("&", "§");

    public Edit(Main instance) {
        this.plugin = instance;
    }

    /**
     * Holds the id of the latest scheduled timeout; each /edit overwrites it.
     */
    public static int timeoutTask;

    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return false;
        }
        Player p = (Player) sender;
        if (command.getName().equalsIgnoreCase("edit")) {
            if (p.isOp()) {
                p.sendMessage(pr + CLM.getInstance().get("rightclick").toString().replace("&", "§"));
                Interact.editingp.add(p.getName());
                // A fresh /edit clears the earlier pick mark, which Interact sets when a stand is
                // chosen.
                picked.remove(p.getName());
                awaitingTimeout.add(p.getName());
                // The stands this call makes glow; its own timeout resets them and no others.
                ArrayList<Entity> glowing = new ArrayList<Entity>();
                // The box reaches five blocks from the player along each axis.
                List<Entity> ne = p.getNearbyEntities(5, 5, 5);
                for (int i = 0; i < ne.size(); i++) {
                    if (ne.get(i).getType().equals(EntityType.ARMOR_STAND)) {
                        ne.get(i).setGlowing(true);
                        glowing.add(ne.get(i));
                    }
                }
                // Runs 200 ticks later, about 10 seconds at 20 ticks per second, on the main
                // server thread.
                timeoutTask = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                    @Override
                    public void run() {
                        if (awaitingTimeout.contains(p.getName())) {
                            p.sendMessage(pr + CLM.getInstance().get("editcanceld").toString().replace("&", "§"));
                            awaitingTimeout.remove(p.getName());
                        }
                        for (int i = 0; i < glowing.size(); i++) {
                            glowing.get(i).setGlowing(false);

                        }
                        // Pick mode ends once, after the loop, so it ends with no stand nearby too.
                        Interact.editingp.remove(p.getName());

                    }
                }, 200);
            } else {
                p.sendMessage(pr + CLM.getInstance().get("editnotop").toString().replace("&", "§"));
            }
            return true;
        }
        // Only a player's /edit is handled; anything else gets false and the usage text.
        return false;
    }

}
