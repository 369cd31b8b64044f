/*
 * Answers the coinapi command by sending the sender one fixed credit line.
 */
package net.elrotia.coinapi.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CoinAPI_CMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		sender.sendMessage("§eCoinAPI by Northwind.example");		
		// Returning false makes Bukkit also show the command's usage text.
		return false;
	}
}
