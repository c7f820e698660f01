// Stand-in for a Minecraft entity (see README): the state that every kind of entity shares.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Each entity joins its world's list when built; remove and teleport edit that list.
 */
public abstract class StandInEntity implements Entity {
	private final UUID id = UUID.randomUUID();
	private final EntityType type;
	private Location location;
	private boolean glowing, invulnerable, gravity = true, nameVisible;
	private String customName;

	/** The new entity appears in the location's world. */
	protected StandInEntity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
		world().entities.add(this);
	}

	private StandInWorld world() {
		return (StandInWorld) location.getWorld();
	}

	/** Whether the entity is still in its world. */
	public boolean isValid() {
		return world().entities.contains(this);
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public UUID getUniqueId() {
		return id;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public boolean teleport(Location to) {
		boolean valid = world().entities.remove(this);
		location = to;
		if (valid) {
			world().entities.add(this);
		}
		// Always true, even after remove; Bukkit returns false for a dead entity.
		return true;
	}

	@Override
	public void remove() {
		world().entities.remove(this);
	}

	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity other : world().entities) {
			Location at = other.getLocation();
			// Compares locations only; Bukkit grows the entity's bounding box by these distances.
			if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
					&& Math.abs(at.getZ() - location.getZ()) <= z) {
				near.add(other);
			}
		}
		return near;
	}

	public boolean isGlowing() {
		return glowing;
	}

	@Override
	public void setGlowing(boolean glowing) {
		this.glowing = glowing;
	}

	@Override
	public boolean isInvulnerable() {
		return invulnerable;
	}

	@Override
	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	@Override
	public boolean hasGravity() {
		return gravity;
	}

	@Override
	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	@Override
	public String getCustomName() {
		return customName;
	}

	@Override
	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public boolean isCustomNameVisible() {
		return nameVisible;
	}

	@Override
	public void setCustomNameVisible(boolean visible) {
		nameVisible = visible;
	}
}
