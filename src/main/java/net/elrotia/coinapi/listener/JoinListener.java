/*
 * On each player join, creates that player's coin row when AutomaticallyCreateNewUsers is true,
 * and logs a console message in the chosen language if creation throws.
 */
package net.elrotia.coinapi.listener;

import net.elrotia.api.CoinAPI;
import net.elrotia.coinapi.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		if(Main.cfg.getBoolean("AutomaticallyCreateNewUsers") == true){
			try{
				// Catching Exception also covers the IllegalStateException from MySQL, so a
				// database error stays inside this handler.
				CoinAPI.createPlayer(e.getPlayer());
			}catch(Exception ee){
				if(Main.language == "DE")	Bukkit.getConsoleSender().sendMessage("§eCoins§8: §cNeuer User §3" + e.getPlayer().getName() + " §ckonnte nicht erstellt werden...");
				else Bukkit.getConsoleSender().sendMessage("§eCoins§8: §cNew User §3" + e.getPlayer().getName() + " §ccouldn't be created...");
			}
		
		}
	}
}
