/*
 * Fills the CLM message store with default chat texts, each using & color codes and, where needed,
 * {name} or {item} placeholders that callers replace. The prefix is checked on its own; the large
 * block runs only when "templatesaved" is absent, and the single-key checks after it add keys when
 * that block was skipped. Every write is followed by a save, so a run with several missing single
 * keys saves several times.
 */
package me.max.base.utils;

import me.max.base.ConfigManager.CLM;

public class LangSet {

	public void setLang() {
		
		// Kept out of the block below so an existing prefix is never overwritten, even when that
		// block runs.
		if (!CLM.getInstance().contains("prefix")) {
			CLM.getInstance().set("prefix", "&0[&9ArmEd&0] ");
			CLM.getInstance().save();
		}
		
		// "templatesaved" acts as the marker: when it is missing, every key in this block is set
		// unconditionally, replacing any value already stored, e.g. an edited "nameset" goes back
		// to its default.
		if (!CLM.getInstance().contains("templatesaved")) {
			CLM.getInstance().set("rightclick", "&2&lRight Click ArmourStand to edit");
			CLM.getInstance().set("nowediting", "&6&lYou are now editing");
			CLM.getInstance().set("editnotop", "&c&lSorry you don't have permission to execute this");
			CLM.getInstance().set("editcanceld", "&c&lEditing Canceld");
			// {name} stays in the stored text for callers to fill; the & codes are turned into §
			// only when read, as GetTemp does.
			CLM.getInstance().set("nameset", "&6&lName changed to: &9&l{name}");
			CLM.getInstance().set("posenumbernotvalid", "&c&lNumber you entered isn't valid");
			CLM.getInstance().set("lockedmessage", "&c&lLocked Sorry..");
			
			CLM.getInstance().set("lefthanditem", "&2&lNew item in LeftHand set to: &9&l{item}");
			CLM.getInstance().set("headitem", "&2&lNew head item set to: &9&l{item}");
			CLM.getInstance().set("skullname", "&2&lSkull set with name: &9&l{name}");
			CLM.getInstance().set("enteranglevalue", "&6&lEnter value to set angle");
			CLM.getInstance().set("resetangle", "&c&lArms, Legs Head Reset to 0");
			
			CLM.getInstance().set("templatesaved", "&6&lTemplate Saved: &9&l{name}");
			CLM.getInstance().set("templateremoved", "&c&lTemplate removed: &9&l{name}");
			CLM.getInstance().set("templatenotexists", "&c&lThis Template Doesn't Exist");
			CLM.getInstance().set("templateallreadyexists", "&c&lTemplate with this name already exists");
			// Holds no {name}, so GetTemp's replacement of {name} leaves this text unchanged.
			CLM.getInstance().set("templatesettoarmorstand", "&6&lTemplate Set To ArmorStand");
			CLM.getInstance().set("templatenotpossible", "&c&lNo templates to remove or set");
			
			CLM.getInstance().set("visibletrue", "&c&lArmorStand is now visible");
			CLM.getInstance().set("visiblefalse", "&c&lArmorStand is now invisible");
			
			CLM.getInstance().set("setarmstrue", "&c&lArm Shown");
			CLM.getInstance().set("setarmsfalse", "&c&lArms hidden");
			
			CLM.getInstance().set("setbaseplatetrue", "&c&lBasePlate Shown");
			CLM.getInstance().set("setbaseplatefalse", "&c&lBasePlate Hidden");
			
			CLM.getInstance().set("setnamehiddentrue", "&c&lname Hidden");
			CLM.getInstance().set("setnamehiddenfalse", "&c&lname Shown");
			
			CLM.getInstance().set("setgravitytrue", "&c&lArmorStand Will Fall");
			CLM.getInstance().set("setgravityfalse", "&c&lArmorStand Won't Fall");
			
			CLM.getInstance().set("setinvulnerabletrue", "&c&lArmorStand is now invulnerable");
			CLM.getInstance().set("setinvulnerablefalse", "&c&lArmorStand is now vulnerable");
			
			CLM.getInstance().set("setlockedtrue", "&c&lArmorStand is now locked");
			CLM.getInstance().set("setlockedfalse", "&c&lArmorStand is now unlocked");
			
			CLM.getInstance().set("setsmalltrue", "&c&lArmorStand is now small");
			CLM.getInstance().set("setsmallfalse", "&c&lArmorStand is now large");

			// One save covers the whole block; right after it, the single-key checks below all
			// find their keys and do nothing.
			CLM.getInstance().save();
		}
		
		// A key missing while "templatesaved" exists gets its default here.
		if (!CLM.getInstance().contains("nameset")) {
			CLM.getInstance().set("nameset", "&6&lName changed to: &9&l{name}");
			CLM.getInstance().save();
		}
		
		if (!CLM.getInstance().contains("posenumbernotvalid")) {
			CLM.getInstance().set("posenumbernotvalid", "&c&lNumber you entered isn't valid");
			CLM.getInstance().save();
		}
		
		if (!CLM.getInstance().contains("lockedmessage")) {
			CLM.getInstance().set("lockedmessage", "&c&lLocked Sorry..");
			CLM.getInstance().save();
		}
		
		if (!CLM.getInstance().contains("templatenotexists")) {
			CLM.getInstance().set("templatenotexists", "&c&lThis Template Doesn't Exist");
			CLM.getInstance().save();
		}
		
		if (!CLM.getInstance().contains("templateallreadyexists")) {
			CLM.getInstance().set("templateallreadyexists", "&c&lTemplate with this name already exists");
			CLM.getInstance().save();
		}
		
		if (!CLM.getInstance().contains("templatesettoarmorstand")) {
			CLM.getInstance().set("templatesettoarmorstand", "&6&lTemplate Set To ArmorStand");
			CLM.getInstance().save();
		}
		
		if (!CLM.getInstance().contains("lefthanditem")) {
			CLM.getInstance().set("lefthanditem", "&2&lNew item in LeftHand set to: &9&l{item}");
			CLM.getInstance().save();
		}
		
		if (!CLM.getInstance().contains("headitem")) {
			CLM.getInstance().set("headitem", "&2&lNew head item set to: &9&l{item}");
			CLM.getInstance().save();
		}
		
		if (!CLM.getInstance().contains("enteranglevalue")) {
			CLM.getInstance().set("enteranglevalue", "&6&lEnter value to set angle");
			CLM.getInstance().save();
		}
		
		if (!CLM.getInstance().contains("resetangle")) {
			CLM.getInstance().set("resetangle", "&c&lArms, Legs Head Reset to 0");
			CLM.getInstance().save();
		}
		
		// Either visibility key missing triggers the same save; only the missing one gets its default.
		if (!CLM.getInstance().contains("visibletrue") || !CLM.getInstance().contains("visiblefalse")) {
			if (!CLM.getInstance().contains("visibletrue")) {
				CLM.getInstance().set("visibletrue", "&c&lArmorStand is now visible");
			}
			if (!CLM.getInstance().contains("visiblefalse")) {
				CLM.getInstance().set("visiblefalse", "&c&lArmorStand is now invisible");
			}
			// A single save whether one or both visibility keys were added.
			CLM.getInstance().save();
		}

	}

}
