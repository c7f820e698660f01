// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit.event;

/** Something that happens on the server, handed to every listener method that takes its type. */
public abstract class Event {
}
