// Stand-in for a Minecraft world (see README): it holds the entities in it.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.World;
import org.bukkit.entity.Entity;

public class StandInWorld implements World {
	/** Read by the scheduler's thread too. */
	final List<Entity> entities = new CopyOnWriteArrayList<Entity>();

	@Override
	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}
}
