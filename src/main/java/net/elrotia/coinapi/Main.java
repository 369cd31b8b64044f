/*
 * Plugin entry point: on enable it writes default settings if the config file was missing, picks
 * German or English messages from UseEnglish, registers the coinapi command and the join listener,
 * then opens the database connection and creates the coin table. The config is loaded in static
 * field initialisers, before onEnable runs, and MySQL copies its connection settings from cfg when
 * that class is first used. An exception or a null connection logs a message and shuts the server
 * down.
 */
package net.elrotia.coinapi;

import java.io.File;

import net.elrotia.coinapi.commands.CoinAPI_CMD;
import net.elrotia.coinapi.listener.JoinListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Set to "DE" or "EN" in onEnable; MySQL and JoinListener read it to choose message text.
	 */
	public static String language;
	public static File file = new File("plugins//CoinAPI//config.yml");
	/**
	 * A missing file gives an empty configuration, which onEnable then fills with defaults.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	@Override
	public void onEnable(){
		Bukkit.getConsoleSender().sendMessage("§eCoins§8: §7API loading....");
		try{
			if(!file.exists()){
				cfg.set("UseEnglish", false);
				cfg.set("AutomaticallyCreateNewUsers", true);
				cfg.set("TableName", "API_Coins");
				cfg.set("MySQL.host", "localhost");
				cfg.set("MySQL.port", 3306);
				cfg.set("MySQL.database", "dbname");
				cfg.set("MySQL.user", "username");
				cfg.set("MySQL.password", "passwd");
			}
			// Saved on every start, so the defaults above reach disk only when the file was new.
			cfg.save(file);
			
			// A missing UseEnglish key reads as false, which selects German.
			if(cfg.getBoolean("UseEnglish") == false) language = "DE"; else language = "EN";
			
			getCommand("coinapi").setExecutor(new CoinAPI_CMD());
			Bukkit.getPluginManager().registerEvents(new JoinListener(), this);

			// This is the first use of MySQL, so its static fields take the host, port and
			// credentials from cfg as it stands now.
			if(MySQL.openConnection() == null){
				if(language == "DE")	Bukkit.getConsoleSender().sendMessage("§eCoins§8: §cDie API konnte nicht aktiviert werden, server wird gestoppt...");
				else Bukkit.getConsoleSender().sendMessage("§eCoins§8: §cThe API couldn't be activated, stopping server..."); 
				Bukkit.shutdown();
			} else {
				// Runs only once a connection exists; IF NOT EXISTS lets it repeat on every start
				// without error.
				MySQL.Update("CREATE TABLE IF NOT EXISTS " + cfg.get("TableName") + " (UUID VARCHAR(36), coins INT)");
				if(language == "DE") Bukkit.getConsoleSender().sendMessage("§eCoins§8: §aAPI wurde erfolgreich aktiviert!");
				else Bukkit.getConsoleSender().sendMessage("§eCoins§8: §aAPI was activated successfully!");
			}
		}catch(Exception e){
			// If the failure came before language was set, it is still null, so the English text
			// is shown.
			if(language == "DE") Bukkit.getConsoleSender().sendMessage("§eCoins§8: §cDie API konnte nicht aktiviert werden, server wird gestoppt...");
			else Bukkit.getConsoleSender().sendMessage("§eCoins§8: §cThe API couldn't be activated, stopping server..."); 
			Bukkit.shutdown();
		}
	}	
}
