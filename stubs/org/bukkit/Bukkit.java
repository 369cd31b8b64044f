// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	static boolean stopped;
	private static PluginManager pluginManager = new PluginManager();

	// the console prints each line without colour codes
	public static CommandSender getConsoleSender() {
		return message -> System.out.println(message.replaceAll("§.", ""));
	}

	public static void shutdown() {
		// Unlike Bukkit, stops nothing here.
		stopped = true;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
