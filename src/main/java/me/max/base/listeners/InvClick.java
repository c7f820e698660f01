/*
 * Runs an armor-stand editor through chest menus, item drops and chat lines. click tells the menus
 * apart by inventory title. It either changes the stand at once or adds the player's name to one
 * of the pending lists, and drop and chat use the player's next drop or chat line and then remove
 * the name. Each handler looks up the stand being edited in plugin.editedStands by player name, so
 * a menu click must come before the drop or chat line that completes it. Stand locks live in the
 * plugin config, where the edit menu writes them and manipulate enforces them.
 */
package me.max.base.listeners;

import java.util.ArrayList;
import java.util.HashMap;

import me.max.base.ConfigManager.CCM;
import me.max.base.ConfigManager.CLM;
import me.max.base.Main;
import me.max.base.menu.Emenu;
import me.max.base.menu.Mmenu;
import me.max.base.menu.Tmenu;
import me.max.base.menu.Tsmenu;
import me.max.base.utils.ClearMoveArray;
import me.max.base.utils.GetTemp;

import mkremins.fanciful.FancyMessage;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.util.EulerAngle;

/**
 * PlayerChatEvent and the getItemInHand/setItemInHand calls are deprecated in Bukkit; this
 * annotation silences those warnings.
 */
@SuppressWarnings("deprecation")
public class InvClick implements Listener {
	
	/**
	 * Each list holds the names of players whose next chat line or drop should be taken as input.
	 * The rl, ll, h, ra and la lists each have x, y and z variants, and chat writes them to the
	 * right leg, left leg, head, right arm and left arm poses. add does not check for duplicates,
	 * and ArrayList.remove(Object) removes one occurrence, so a player added twice needs two
	 * inputs before the name leaves the list.
	 */
	public ArrayList<String> awaitingHead = new ArrayList<>(), awaitingName = new ArrayList<>(), awaitingSkull = new ArrayList<>(), awaitingTemplateName = new ArrayList<>(), gtt = new ArrayList<>(), rmt = new ArrayList<>(), awaitingOffHand = new ArrayList<>(),
			rlx = new ArrayList<>(), rly = new ArrayList<>(), rlz = new ArrayList<>(), llx = new ArrayList<>(), lly = new ArrayList<>(), llz = new ArrayList<>(), hx = new ArrayList<>(), hy = new ArrayList<>(), hz = new ArrayList<>(),
			rax = new ArrayList<>(), ray = new ArrayList<>(), raz = new ArrayList<>(), lax = new ArrayList<>(), lay = new ArrayList<>(), laz = new ArrayList<>();
	/**
	 * Maps a player name to the item held before the teleport tool replaced it. Having a key here
	 * is what drop treats as "holding the tool".
	 */
	HashMap<String, ItemStack> heldBeforeTeleport = new HashMap<>();
	public static HashMap<String, ItemStack> loi = new HashMap<>();
	/**
	 * Read once, when the class loads, with & turned into the § color marker. A later change to
	 * the language file's prefix is not seen until reload, and the static message method uses it
	 * too.
	 */
	public static String pr = CLM.getInstance().get("prefix").toString().replaceAll("&","§");
	Main plugin;
	/**
	 * Gets this listener in the constructor; click calls its cma before handling any Movement
	 * Manager click.
	 */
	ClearMoveArray cm = new ClearMoveArray();
	
	/**
	 * Keeps the plugin so handlers can reach its config and its editedStands map.
	 */
	public InvClick(Main instance) {
		plugin = instance;
		cm.setInvClick(this);
	}
	
	/**
	 * Picks the menu by its exact title, color codes included, so the menu classes must build
	 * their inventories with these same strings. For the five titles handled, every branch cancels
	 * the click, so no item can be taken out of a menu. Clicks in any other inventory are left
	 * untouched. The property toggles expect plugin.editedStands to hold a stand for the clicking
	 * player.
	 */
	@EventHandler
	public void click(InventoryClickEvent e){
		// A fresh Tsmenu per click; only the Remove Templates branch reads it.
		Tsmenu templateMenu = new Tsmenu(plugin);
		// Rebuilds the edit menu after each toggle below, so the player sees the new state right
		// away.
		Emenu mm = new Emenu(plugin);
		Player p = (Player) e.getWhoClicked();
		ArmorStand ar = plugin.editedStands.get(p.getName());
		if(e.getInventory().getName().equals("§9§lEditing")){
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null){
				// A click outside the window, on an empty slot or on an item without a name does nothing.
				e.setCancelled(true);
			}else if((e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§9§lShow Entity")) || e.getCurrentItem().getItemMeta().getDisplayName().equals("§9§lHide Entity")){
				// The STAINED_GLASS_PANE test applies only to the "Show Entity" name; an item
				// named "Hide Entity" lands here whatever its material. Either label flips the
				// current visibility rather than setting the one the label names.
				if(ar.isVisible() == true){
					ar.setVisible(false);
					p.sendMessage(pr  + CLM.getInstance().get("visiblefalse").toString().replaceAll("&", "§"));
				}else{
					ar.setVisible(true);
					p.sendMessage(pr + CLM.getInstance().get("visibletrue").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
				// Closing and then calling editmenu with the same stand replaces the open window
				// with a fresh edit menu.
				p.closeInventory();
				mm.editmenu(p, plugin.editedStands.get(p.getName()));
			}else if(e.getCurrentItem().getType().equals(Material.COAL_BLOCK)){
				// Starts a head selection. The next item this player drops is caught in drop instead
				// of leaving the inventory.
				awaitingHead.add(p.getName());
				p.closeInventory();
				e.setCancelled(true);
				p.sendMessage(pr + "§6§odrop an item or block, that item wil be his head");
				p.sendMessage(pr + "§6§odropping an armorstand wil set his helmet to air");
			}else if(e.getCurrentItem().getType().equals(Material.STICK)){
				// Same toggle pattern as visibility: read the flag, write its opposite, report it
				// with a language key.
				if(ar.hasArms() == true){
					ar.setArms(false);
					p.sendMessage(pr  + CLM.getInstance().get("setarmsfalse").toString().replaceAll("&", "§"));
				}else{
					ar.setArms(true);
					p.sendMessage(pr + CLM.getInstance().get("setarmstrue").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
				p.closeInventory();
				mm.editmenu(p, plugin.editedStands.get(p.getName()));
			}else if(e.getCurrentItem().getType().equals(Material.STONE)){
				if(ar.hasBasePlate() == true){
					ar.setBasePlate(false);
					p.sendMessage(pr  + CLM.getInstance().get("setbaseplatefalse").toString().replaceAll("&", "§"));
				}else{
					ar.setBasePlate(true);
					p.sendMessage(pr + CLM.getInstance().get("setbaseplatetrue").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
				p.closeInventory();
				mm.editmenu(p, plugin.editedStands.get(p.getName()));
			}else if(e.getCurrentItem().getType().equals(Material.NAME_TAG)){
				// Hiding the name sends "setnamehiddentrue", so these keys describe the hidden
				// state, the opposite of the flag being set.
				if(ar.isCustomNameVisible() == true){
					ar.setCustomNameVisible(false);
					p.sendMessage(pr  + CLM.getInstance().get("setnamehiddentrue").toString().replaceAll("&", "§"));
				}else{
					ar.setCustomNameVisible(true);
					p.sendMessage(pr + CLM.getInstance().get("setnamehiddenfalse").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
				p.closeInventory();
				mm.editmenu(p, plugin.editedStands.get(p.getName()));
			}else if(e.getCurrentItem().getType().equals(Material.COMMAND_CHAIN) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§oSet CustomName")){
				// Three buttons share COMMAND_CHAIN and only their display names tell them apart,
				// so renaming one in the menu sends its clicks to the final else.
				p.sendMessage(pr + "§6§oPlease type name in chat");
				e.setCancelled(true);
				p.closeInventory();
				// chat takes the next line from this player as the custom name.
				awaitingName.add(p.getName());
			}else if(e.getCurrentItem().getType().equals(Material.COMMAND_CHAIN) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§oSet PlayerSkull")){
				p.closeInventory();
				p.sendMessage(pr + "§6§oPlease type owner of skull in chat");
				e.setCancelled(true);
				// chat takes the next line as the owner name of a player-skull helmet.
				awaitingSkull.add(p.getName());
			}else if(e.getCurrentItem().getType().equals(Material.ELYTRA)){
				if(ar.hasGravity() == true){
					ar.setGravity(false);
					p.sendMessage(pr  + CLM.getInstance().get("setgravityfalse").toString().replaceAll("&", "§"));
				}else{
					ar.setGravity(true);
					p.sendMessage(pr + CLM.getInstance().get("setgravitytrue").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
				p.closeInventory();
				// ar is the same object that plugin.editedStands.get returns in the branches
				// above.
				mm.editmenu(p, ar);
			}else if(e.getCurrentItem().getType().equals(Material.GOLDEN_APPLE)){
				if(ar.isInvulnerable() == true){
					ar.setInvulnerable(false);
					p.sendMessage(pr  + CLM.getInstance().get("setinvulnerablefalse").toString().replaceAll("&", "§"));
				}else{
					ar.setInvulnerable(true);
					p.sendMessage(pr + CLM.getInstance().get("setinvulnerabletrue").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
				p.closeInventory();
				mm.editmenu(p, ar);
			}else if(e.getCurrentItem().getType().equals(Material.COMMAND_CHAIN) && e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§oTeleport")){
				// The tool's display name is the marker drop compares against, so the two strings
				// must stay the same.
				ItemStack tpi = new ItemStack(Material.ENDER_PEARL, 1);
				ItemMeta tpim = tpi.getItemMeta();
				tpim.setDisplayName("§c§lTeleport Tool");
				tpi.setItemMeta(tpim);
				p.closeInventory();
				p.sendMessage(pr + "§6§oDrop Item in hand to teleport ArmorStand to you");
				e.setCancelled(true);
				// Store the held item before swapping in the tool, so drop can give it back. Without
				// this the player's original item would be lost.
				heldBeforeTeleport.put(p.getName(), p.getInventory().getItemInHand());
				p.getInventory().setItemInHand(tpi);
				// Sends the changed hand slot to the client, which may otherwise keep showing the
				// old item.
				p.updateInventory();
			}else if(e.getCurrentItem().getType().equals(Material.IRON_FENCE)){
				// Locks are kept in the plugin config as "locked.<uuid>"; only the key's presence
				// matters. Saving right away keeps the lock across restarts, and manipulate reads it.
				if(plugin.getConfig().contains("locked." + ar.getUniqueId().toString())){
					// Setting the path to null removes the key, and removing it is what unlocks
					// the stand.
					plugin.getConfig().set("locked." + ar.getUniqueId().toString(), null);
					plugin.saveConfig();
					p.sendMessage(pr  + CLM.getInstance().get("setlockedfalse").toString().replaceAll("&", "§"));
					e.setCancelled(true);
					p.closeInventory();
					mm.editmenu(p, ar);
				}else{
					// The stored value is never read; manipulate and the check above only test
					// whether the path exists.
					plugin.getConfig().set("locked." + ar.getUniqueId().toString(), "Locked");
					plugin.saveConfig();
					p.sendMessage(pr + CLM.getInstance().get("setlockedtrue").toString().replaceAll("&", "§"));
					e.setCancelled(true);
					p.closeInventory();
					mm.editmenu(p, ar);
				}
				
				e.setCancelled(true);
			}else if(e.getCurrentItem().getType().equals(Material.EMPTY_MAP)){
				// Both map buttons share EMPTY_MAP, so the display name picks the menu to open.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§9§lOpen Template Manager")){
					Tmenu tm = new Tmenu(plugin);
					tm.tmenu(p, ar);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§9§lOpen Movement Manager")){
					Mmenu mom = new Mmenu(plugin);
					mom.mmenu(p, ar);
				}
				e.setCancelled(true);
			}else if(e.getCurrentItem().getType().equals(Material.TOTEM)){
				// isSmall is tested for false here, the reverse of the other toggles, but the
				// result is the same flip.
				if(ar.isSmall() == false){
					ar.setSmall(true);
					p.sendMessage(pr  + CLM.getInstance().get("setsmalltrue").toString().replaceAll("&", "§"));
				}else{
					ar.setSmall(false);
					p.sendMessage(pr + CLM.getInstance().get("setsmallfalse").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
				p.closeInventory();
				mm.editmenu(p, ar);
			}else if(e.getSlot() == 22){
				// Slot 22 is tested only after every material test above. An item in that slot
				// whose material an earlier branch claims is handled by that branch, so the
				// off-hand button must use a material none of them match.
				awaitingOffHand.add(p.getName());
				p.closeInventory();
				e.setCancelled(true);
				p.sendMessage(pr + "§6§odrop an item or block, that will be the item in hand");
				p.sendMessage(pr + "§6§odropping an armorstand wil set the item to air");
			}else{
				// A named item with no matching branch does nothing.
				e.setCancelled(true);
			}
		}else if(e.getInventory().getName().equals("§9§lTemplate Manager")){
			// Template Manager buttons are told apart by material alone.
			Tsmenu tsm = new Tsmenu(plugin);
			if(e.getCurrentItem() == null){
				e.setCancelled(true);
			}else if(e.getCurrentItem().getType().equals(Material.EMERALD)){
				// The stand's current state is saved as a template once chat receives a name.
				e.setCancelled(true);
				p.closeInventory();
				p.sendMessage(pr + "§6§lType an name for save: ");
				awaitingTemplateName.add(p.getName());
			}else if(e.getCurrentItem().getType().equals(Material.TNT)){
				p.closeInventory();
				// TNT opens the removal list; the spawner below opens the list to apply from.
				tsm.openRemoveTemplates(p);
				e.setCancelled(true);
			}else if(e.getCurrentItem().getType().equals(Material.MOB_SPAWNER)){
				e.setCancelled(true);
				p.closeInventory();
				tsm.openTemplates(p);
			}else{
				e.setCancelled(true);
			}
		}else if(e.getInventory().getName().equals("§9§lMovement Manager")){
			// Slots 9/18/27, 11/20/29, 13/22/31, 15/24/33 and 17/26/35 are the X/Y/Z rows of the
			// right leg, left leg, head, right arm and left arm. The menu must place its buttons
			// in these exact slots. Input still pending from an earlier axis is dropped first.
			cm.cma(p);
			// Each slot adds the player to one axis list. chat then accepts any number of values
			// for that axis until the player types "done". A slot without a button here still runs
			// cma and cancels.
			if(e.getSlot() == 9){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				rlx.add(p.getName());
			}else if(e.getSlot() == 18){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				rly.add(p.getName());
			}else if(e.getSlot() == 27){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				rlz.add(p.getName());
			}else if(e.getSlot() == 11){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				llx.add(p.getName());
			}else if(e.getSlot() == 20){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				lly.add(p.getName());
			}else if(e.getSlot() == 29){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				llz.add(p.getName());
			}else if(e.getSlot() == 13){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				hx.add(p.getName());
			}else if(e.getSlot() == 22){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				hy.add(p.getName());
			}else if(e.getSlot() == 31){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				hz.add(p.getName());
			}else if(e.getSlot() == 15){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				rax.add(p.getName());
			}else if(e.getSlot() == 24){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				ray.add(p.getName());
			}else if(e.getSlot() == 33){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				raz.add(p.getName());
			}else if(e.getSlot() == 17){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				lax.add(p.getName());
			}else if(e.getSlot() == 26){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				lay.add(p.getName());
			}else if(e.getSlot() == 35){
				p.sendMessage(pr + CLM.getInstance().get("enteranglevalue").toString().replaceAll("&", "§"));
				p.closeInventory();
				laz.add(p.getName());
			}else if(e.getSlot() == 49){
				p.sendMessage(pr + CLM.getInstance().get("resetangle").toString().replaceAll("&", "§"));
				p.closeInventory();
				// Slot 49 sets all five poses to 0,0,0 at once and adds the player to no list, so
				// no chat input follows.
				ar.setLeftLegPose(EulerAngle.ZERO);
				ar.setRightLegPose(EulerAngle.ZERO);
				ar.setHeadPose(EulerAngle.ZERO);
				ar.setRightArmPose(EulerAngle.ZERO);
				ar.setLeftArmPose(EulerAngle.ZERO);
			}
			
			e.setCancelled(true);
		}else if(e.getInventory().getName().equals("§9§lTemplates")){
			if(e.getCurrentItem() != null && e.getCurrentItem().getType().equals(Material.MAP) && e.getCurrentItem().getItemMeta().getDisplayName() != null){
				// The map's display name is passed unchanged to GetTemp as the template name, and
				// getTemplate applies it to the stand being edited.
				String tpn = e.getCurrentItem().getItemMeta().getDisplayName();
				GetTemp tp = new GetTemp(plugin);
				tp.getTemplate(ar, tpn, p);
				p.closeInventory();
			}
			
			e.setCancelled(true);
		}else if(e.getInventory().getName().equals("§9§lRemove Templates")){
			if(e.getCurrentItem() != null && e.getCurrentItem().getType().equals(Material.MAP) && e.getCurrentItem().getItemMeta().getDisplayName() != null){
				String tpn = e.getCurrentItem().getItemMeta().getDisplayName();
				GetTemp tp = new GetTemp(plugin);
				// When templateMenu.list is empty and the clicked map sits in slot 0, the removal
				// just closes the window. Otherwise the removal list is opened again after
				// removing, so the remaining maps are shown.
				if(templateMenu.list.size() == 0 && e.getSlot() == 0){
					e.setCancelled(true);
					tp.removeTemp(tpn, p);
					p.closeInventory();
				}else{
					tp.removeTemp(tpn, p);
					p.closeInventory();
					templateMenu.openRemoveTemplates(p);
				}
			}
			
			
			e.setCancelled(true);
		}
	}
	
	/**
	 * Checks head, then teleport, then off-hand, so a player pending on several gets only the
	 * first on each drop. A cancelled drop keeps the item in the player's inventory while the
	 * stand gets the same stack as equipment. Drops from players with nothing pending pass
	 * through.
	 */
	@EventHandler
	public void drop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		ArmorStand ar = plugin.editedStands.get(p.getName());
		if(awaitingHead.contains(p.getName())){
			// Dropping an armor stand means "clear the slot" rather than "wear an armor stand".
			if(e.getItemDrop().getItemStack().getType().equals(Material.ARMOR_STAND)){
				ar.getEquipment().setHelmet(new ItemStack(Material.AIR));
				e.setCancelled(true);
				awaitingHead.remove(p.getName());
			}else{
				ar.getEquipment().setHelmet(e.getItemDrop().getItemStack());
				e.setCancelled(true);
				// {item} is the lower-cased material name; dropping DIAMOND_SWORD reports
				// "diamond_sword".
				p.sendMessage(pr + CLM.getInstance().get("headitem").toString().replace("&", "§").replace("{item}", e.getItemDrop().getItemStack().getType().toString().toLowerCase()));
				awaitingHead.remove(p.getName());
			}
		}else if(heldBeforeTeleport.containsKey(p.getName())){
			// The literal comes first so a dropped item without a display name gives false instead
			// of throwing. Any other item dropped while the tool is held drops normally, and the
			// pending teleport stays.
			if("§c§lTeleport Tool".equals(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())){
				// The stand goes to the player's position at the moment of the drop.
				ar.teleport(p.getLocation());
				p.getInventory().addItem(heldBeforeTeleport.get(p.getName()));
				heldBeforeTeleport.remove(p.getName());
				// The drop is not cancelled. Removing the dropped entity makes the tool vanish,
				// while the stored item returns through addItem.
				e.getItemDrop().remove();
			}
		}else if(awaitingOffHand.contains(p.getName())){
			if(e.getItemDrop().getItemStack().getType().equals(Material.ARMOR_STAND)){
				// awaitingOffHand is set from slot 22 of the edit menu, and it writes the off-hand slot.
				ar.getEquipment().setItemInOffHand(new ItemStack(Material.AIR));
				e.setCancelled(true);
				awaitingOffHand.remove(p.getName());
			}else{
				ar.getEquipment().setItemInOffHand(e.getItemDrop().getItemStack());
				e.setCancelled(true);
				p.sendMessage(pr + CLM.getInstance().get("lefthanditem").toString().replace("&", "§").replace("{item}", e.getItemDrop().getItemStack().getType().toString().toLowerCase()));
				awaitingOffHand.remove(p.getName());
			}
		}
	}
	
	/**
	 * Branches are tested in a fixed order: name, skull, template, then the fifteen axis lists. A
	 * player pending in two lists is served by the earlier one. Every branch cancels the event, so
	 * pending input is never broadcast. Lines from players with nothing pending pass through.
	 */
	@EventHandler
	public void chat(PlayerChatEvent e){
		Tsmenu tsm = new Tsmenu(plugin);
		Player p = e.getPlayer();
		ArmorStand ar = plugin.editedStands.get(p.getName());
		if(awaitingName.contains(p.getName())){
			e.setCancelled(true);
			// & becomes §, so a player can type color codes; "&cBob" becomes "Bob" in red.
			plugin.editedStands.get(p.getName()).setCustomName(e.getMessage().replaceAll("&", "§"));
			awaitingName.remove(p.getName());
		}else if(awaitingSkull.contains(p.getName())){
		    // The skull type is passed as the item's durability. SkullType.PLAYER is the fourth
		    // constant, so its ordinal is 3.
		    ItemStack sk = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
            SkullMeta skm = (SkullMeta) sk.getItemMeta();
            // The typed line is used as the owner as is, with no color-code conversion.
            skm.setOwner(e.getMessage());
            sk.setItemMeta(skm);
			e.setCancelled(true);
			plugin.editedStands.get(p.getName()).getEquipment().setHelmet(sk);
			// {name} is replaced before & is converted, so any & the player typed in the name is
			// converted in the reply too.
			p.sendMessage(pr + CLM.getInstance().get("skullname").toString().replace("{name}", e.getMessage()).replace("&", "§"));
			awaitingSkull.remove(p.getName());
		}else if(awaitingTemplateName.contains(p.getName())){
			// Template names are top-level keys in CCM. A taken name is rejected and the pending
			// entry removed, so the player must click the emerald again to retry.
			if(CCM.getInstance().contains(e.getMessage())){
				p.sendMessage(pr + CLM.getInstance().get("templateallreadyexists").toString().replace("{name}", e.getMessage().replace("&", "§")).replace("&", "§"));
				e.setCancelled(true);
				awaitingTemplateName.remove(p.getName());
			}else{
				// Every field goes under "<name>.<field>", and the loading side must read the same
				// keys.
				CCM.getInstance().set(e.getMessage() + ".invulnerable", ar.isInvulnerable());
				CCM.getInstance().set(e.getMessage() + ".visible", ar.isVisible());
				CCM.getInstance().set(e.getMessage() + ".visiblename", ar.isCustomNameVisible());
				CCM.getInstance().set(e.getMessage() + ".hasgravity", ar.hasGravity());
				CCM.getInstance().set(e.getMessage() + ".hasbaseplate", ar.hasBasePlate());
				CCM.getInstance().set(e.getMessage() + ".issmall", ar.isSmall());
				CCM.getInstance().set(e.getMessage() + ".hasarms", ar.hasArms());
				CCM.getInstance().set(e.getMessage() + ".customname", ar.getCustomName());
				// Items are stored as "TYPE , durability" with spaces around the comma; a player
				// skull helmet becomes "SKULL_ITEM , 3".
				CCM.getInstance().set(e.getMessage() + ".headitem", ar.getEquipment().getHelmet().getType().toString() + " , " + ar.getEquipment().getHelmet().getDurability());
				CCM.getInstance().set(e.getMessage() + ".righthanditem", ar.getEquipment().getItemInMainHand().getType().toString() + " , " + ar.getEquipment().getItemInMainHand().getDurability());
				CCM.getInstance().set(e.getMessage() + ".lefthanditem", ar.getEquipment().getItemInOffHand().getType().toString() + " , " + ar.getEquipment().getItemInOffHand().getDurability());
				// Poses are stored as "x,y,z" in radians with no spaces; a head tilted 0.5 around
				// X gives "0.5,0.0,0.0".
				String lap = Double.toString(ar.getLeftArmPose().getX()) + "," + Double.toString(ar.getLeftArmPose().getY()) + "," + Double.toString(ar.getLeftArmPose().getZ());
				CCM.getInstance().set(e.getMessage() + ".leftarmpose", lap );
				String rap = Double.toString(ar.getRightArmPose().getX()) + "," + Double.toString(ar.getRightArmPose().getY()) + "," + Double.toString(ar.getRightArmPose().getZ());
				CCM.getInstance().set(e.getMessage() + ".rightarmpose", rap );
				String hp = Double.toString(ar.getHeadPose().getX()) + "," + Double.toString(ar.getHeadPose().getY()) + "," + Double.toString(ar.getHeadPose().getZ());
				CCM.getInstance().set(e.getMessage() + ".head", hp );
				String llp = Double.toString(ar.getLeftLegPose().getX()) + "," + Double.toString(ar.getLeftLegPose().getY()) + "," + Double.toString(ar.getLeftLegPose().getZ());
				CCM.getInstance().set(e.getMessage() + ".leftlegpose", llp );
				String rlp = Double.toString(ar.getRightLegPose().getX()) + "," + Double.toString(ar.getRightLegPose().getY()) + "," + Double.toString(ar.getRightLegPose().getZ());
				CCM.getInstance().set(e.getMessage() + ".rightlegpose", rlp );
				// Written to disk once, after every field is set.
				CCM.getInstance().save();
				
				// Registered with Tsmenu only after the save, so the template menus list it once
				// its data is stored.
				tsm.addTemplate(p, e.getMessage());
				
				p.sendMessage(pr + CLM.getInstance().get("templatesaved").toString().replace("&", "§").replace("{name}", e.getMessage()));
				
				e.setCancelled(true);
				awaitingTemplateName.remove(p.getName());
			}
		}else if(rlx.contains(p.getName())){
			// "done" in any letter case ends input for this axis. Any other line is parsed as a
			// number, and the player stays pending either way.
			if(e.getMessage().equalsIgnoreCase("done")){
				rlx.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					// EulerAngle is immutable. setX returns a new angle with only X changed, which
					// must be passed back to the stand. Typing "1.57" sets the right leg's X to
					// 1.57 radians, about 90 degrees, and leaves Y and Z as they were.
					ar.setRightLegPose(ar.getRightLegPose().setX(Double.parseDouble(e.getMessage())));
					message("x", "RightLeg", p, e.getMessage());
				}catch(Exception e2){
					// A line that does not parse as a double leaves the pose unchanged and only
					// sends this message.
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(rly.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				rly.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					ar.setRightLegPose(ar.getRightLegPose().setY(Double.parseDouble(e.getMessage())));	
					message("y", "RightLeg", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(rlz.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				rlz.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					ar.setRightLegPose(ar.getRightLegPose().setZ(Double.parseDouble(e.getMessage())));
					message("z", "RightLeg", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(llx.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				llx.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					ar.setLeftLegPose(ar.getLeftLegPose().setX(Double.parseDouble(e.getMessage())));
					message("x", "LeftLeg", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(lly.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				lly.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					ar.setLeftLegPose(ar.getLeftLegPose().setY(Double.parseDouble(e.getMessage())));
					message("y", "LeftLeg", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(llz.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				llz.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					ar.setLeftLegPose(ar.getLeftLegPose().setZ(Double.parseDouble(e.getMessage())));
					message("z", "LeftLeg", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(hx.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				hx.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					// Head input follows the same flow, writing through setHeadPose.
					ar.setHeadPose(ar.getHeadPose().setX(Double.parseDouble(e.getMessage())));
					message("x", "Head", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(hy.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				hy.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					ar.setHeadPose(ar.getHeadPose().setY(Double.parseDouble(e.getMessage())));
					message("y", "Head", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(hz.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				hz.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					ar.setHeadPose(ar.getHeadPose().setZ(Double.parseDouble(e.getMessage())));
					message("z", "Head", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(rax.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				rax.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					// The arm branches below repeat the leg pattern with setRightArmPose and
					// setLeftArmPose.
					ar.setRightArmPose(ar.getRightArmPose().setX(Double.parseDouble(e.getMessage())));
					message("x", "RightArm", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(ray.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				ray.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					ar.setRightArmPose(ar.getRightArmPose().setY(Double.parseDouble(e.getMessage())));
					message("y", "RightArm", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(raz.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				raz.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					ar.setRightArmPose(ar.getRightArmPose().setZ(Double.parseDouble(e.getMessage())));
					message("z", "RightArm", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(lax.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				lax.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					ar.setLeftArmPose(ar.getLeftArmPose().setX(Double.parseDouble(e.getMessage())));
					message("x", "LeftArm", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(lay.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				lay.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					ar.setLeftArmPose(ar.getLeftArmPose().setY(Double.parseDouble(e.getMessage())));
					message("y", "LeftArm", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}else if(laz.contains(p.getName())){
			if(e.getMessage().equalsIgnoreCase("done")){
				laz.remove(p.getName());
				p.sendMessage(pr + "§2§lDone");
				e.setCancelled(true);
			}else{
				try{
					// laz is the last list tested, so it is served only when the player is in none
					// of the earlier lists.
					ar.setLeftArmPose(ar.getLeftArmPose().setZ(Double.parseDouble(e.getMessage())));
					message("z", "LeftArm", p, e.getMessage());
				}catch(Exception e2){
					p.sendMessage(pr + CLM.getInstance().get("posenumbernotvalid").toString().replaceAll("&", "§"));
				}
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void manipulate(PlayerArmorStandManipulateEvent e){
		Player p = e.getPlayer();
		// Any presence of "locked.<uuid>" cancels the manipulation for every player, the editor
		// included, until the edit menu removes the key.
		if(plugin.getConfig().contains("locked." + e.getRightClicked().getUniqueId().toString())){
			p.sendMessage(pr + CLM.getInstance().get("lockedmessage").toString().replaceAll("&", "§"));
			e.setCancelled(true);
		}
		
	}
	
	/**
	 * Confirms an axis change and adds a clickable line. Clicking it has the client send "done",
	 * which ends the pending edit in chat.
	 */
	public static void message(String xyz,String pose,Player p,String message){
		// message("x", "RightLeg", p, "1.57") shows "RightLeg X-Axis set to: 1.57" followed by the
		// clickable line. The command is "done" with no slash, so the client sends it as chat,
		// where the chat handler reads it.
		new FancyMessage(pr + "§2" + pose + " §2" + xyz.toUpperCase() + "-Axis set to: " + message)
		.then("§6§o" + " Click Here when your done").command("done").tooltip("§7§oClick Here..")
		.send(p);
	}

}
