/*
 * Checks a start with no config file: one console host run must leave default values on disk,
 * print the stop message and never reach the CoinAPI banner.
 */
package net.elrotia.coinapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class FirstStartTest {

	// no config: writes the defaults, can't log in as username/passwd and stops the server
	@Test
	public void firstStartWritesDefaultConfigAndStops() throws Exception {
		File file = new File("plugins/CoinAPI/config.yml");
		file.delete();
		String console = MainTest.host("coinapi\n");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		assertEquals("username", cfg.get("MySQL.user"));
		assertEquals("API_Coins", cfg.get("TableName"));
		// getInt gives 0 for a missing or non-numeric value, so 3306 shows the port was written as
		// a number.
		assertEquals(3306, cfg.getInt("MySQL.port"));
		assertTrue(console.contains("server wird gestoppt"));
		assertFalse(console.contains("CoinAPI by"));
	}
}
