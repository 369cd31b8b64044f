// Stand-in for a Bukkit server: enables the plug-in that plugin.yml names, then reads console lines:
// "join NAME" makes that player join, any other line runs that plug-in command.
package org.bukkit;

import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleHost {
	static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		plugin = (JavaPlugin) Class.forName((String) JavaPlugin.description().get("main")).newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (!Bukkit.stopped && in.hasNextLine()) run(in.nextLine().split(" "));
	}

	public static void run(String... words) throws Exception {
		Command command = plugin.getCommand(words[0]);
		if (words[0].equals("join") && words.length > 1) Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(new Player(words[1])));
		else if (command == null) Bukkit.getConsoleSender().sendMessage("Unknown command");
		else command.execute(Bukkit.getConsoleSender(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
