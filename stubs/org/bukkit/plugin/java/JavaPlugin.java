// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<?, ?> declared = (Map<?, ?>) description().get("commands");

	public abstract void onEnable();

	// the command that plugin.yml declares under this name, else null
	public Command getCommand(String name) {
		return declared == null || !declared.containsKey(name) ? null : commands.computeIfAbsent(name, key -> new Command());
	}

	public static Map<String, Object> description() {
		return new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
	}
}
