// Stand-in for a Minecraft 1.12 server (see README): it loads the plug-in from plugin.yml as a server
// would, keeps its commands, listeners and tasks, and fires the events that the console or a test makes.
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
	/** How long a tick lasts: 50 ms as on a real server; a test that waits for a timeout may shorten it. */
	public long tickMillis = 50;
	private final File folder;
	private final List<World> worlds = new ArrayList<World>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final AtomicInteger taskIds = new AtomicInteger();
	/** What the handlers threw, in order; the server thread adds to it while a test reads it. */
	public final List<Throwable> failures = Collections.synchronizedList(new ArrayList<Throwable>());
	/** The server's main thread: the actions and the scheduled tasks run there, one at a time. */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task, "Server thread");
		thread.setDaemon(true);
		return thread;
	});

	/** A server whose plug-ins keep their files under folder/plugins/. */
	public StandInServer(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	/** Reads plugin.yml from the classpath, makes the main class, registers its commands and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws Exception {
		Map<String, Object> description;
		try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
				Object usage = command.getValue() == null ? null : command.getValue().get("usage");
				commands.put(command.getKey(), new PluginCommand(command.getKey(), usage == null ? "/" + command.getKey() : usage.toString()));
			}
		}
		JavaPlugin plugin = Class.forName((String) description.get("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	/** Runs a typed command line without its slash; the sender gets the usage when the executor returns false. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// Sends the usage as written, while Bukkit replaces <command> with the typed label and
			// sends each line separately; no permission is checked here either.
			sender.sendMessage(command.getUsage());
		}
	}

	/** Runs the action on the server thread and waits for it; what it throws is thrown here. */
	public void runOnMainThread(Runnable action) {
		try {
			scheduler.submit(action).get();
		} catch (ExecutionException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
	}

	/** Drops the tasks not yet run. */
	public void shutdown() {
		scheduler.shutdownNow();
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public List<World> getWorlds() {
		return worlds;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner argument is ignored, while Bukkit keeps it as the inventory's holder.
		return new StandInInventory(size, title);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** A handler that throws is reported, as a server does, and the other handlers still run. */
	@Override
	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			// Handlers run in registration order, then method order, and a handler matches only an
			// event of the exact class it takes; the priority and ignoreCancelled settings of
			// EventHandler, which Bukkit honours, are ignored.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0] == event.getClass()) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException e) {
						System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + method.getName());
						e.getCause().printStackTrace();
						failures.add(e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		// A tick lasts tickMillis, which a test may shorten, rather than a fixed 50 ms; ids count
		// up from 1.
		scheduler.schedule(task, delay * tickMillis, TimeUnit.MILLISECONDS);
		return taskIds.incrementAndGet();
	}
}
