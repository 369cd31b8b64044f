/*
 * Enables the plugin once for the whole class against a local MySQL database named coinapi, and
 * keeps everything it printed. host swaps System.in and System.out so that ConsoleHost reads the
 * given lines and its output is captured. The tests share one table and the static Main.cfg, so a
 * change one test makes to either stays for the tests after it.
 */
package net.elrotia.coinapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.elrotia.api.CoinAPI;

import org.bukkit.ConsoleHost;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {
	static String console;

	// a start with the config pointed at the test database, on a table that doesn't exist yet
	@BeforeClass
	public static void start() throws Exception {
		File file = new File("plugins/CoinAPI/config.yml");
		file.getParentFile().mkdirs();
		// The table name ends in the current milliseconds, so each run gets a new table.
		Files.write(file.toPath(), ("UseEnglish: true\nAutomaticallyCreateNewUsers: true\nTableName: Coins" + System.currentTimeMillis()
				+ "\nMySQL: {host: localhost, port: 3306, database: coinapi, user: coinapi, password: coinapi}\n").getBytes());
		// Alice joins twice so that joinCreatesAccountOnce can show a second join adds no row.
		console = host("coinapi\njoin Alice\njoin Alice\n");
	}

	// runs the console host on these lines and returns what it printed
	static String host(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			ConsoleHost.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void startConnectsAndRegistersCommand() {
		assertTrue(console.contains("API was activated successfully!"));
		assertTrue(console.contains("CoinAPI by"));
	}

	// a new player who joins gets one account with 0 coins, and none when the config says so
	@Test
	public void joinCreatesAccountOnce() throws Exception {
		assertEquals(Arrays.asList(0), coins("Alice"));
		Main.cfg.set("AutomaticallyCreateNewUsers", false);
		ConsoleHost.run("join", "Bob");
		assertEquals(Arrays.asList(), coins("Bob"));
	}

	// the coins of each row this player has
	static List<Integer> coins(String name) throws Exception {
		// The list gets one entry per matching row, so [0] for Alice after two joins means exactly
		// one row.
		ResultSet rs = MySQL.Query("SELECT coins FROM " + Main.cfg.get("TableName") + " WHERE UUID='" + new Player(name).getUniqueId() + "'");
		List<Integer> coins = new ArrayList<>();
		while (rs.next()) coins.add(rs.getInt(1));
		return coins;
	}

	@Test
	public void coinsAreKeptPerPlayer() throws Exception {
		Player carol = new Player("Carol"), dave = new Player("Dave");
		assertFalse(CoinAPI.playerExists(carol));
		CoinAPI.createPlayer(carol);
		CoinAPI.createPlayer(dave);
		assertTrue(CoinAPI.playerExists(carol));
		assertEquals(0, CoinAPI.getCoins(carol));
		CoinAPI.addCoins(carol, 100);
		// Closing the connection mid-test means the later calls pass only if MySQL opens a new
		// one.
		MySQL.getConnection().close();
		CoinAPI.removeCoins(carol, 30);
		CoinAPI.addCoins(dave, 8);
		CoinAPI.setCoins(dave, 5);
		// Carol has 0 + 100 - 30 = 70, and Dave ends at 5 rather than 13, so setCoins replaces the
		// balance.
		assertEquals(70, CoinAPI.getCoins(carol));
		assertEquals(5, CoinAPI.getCoins(dave));
	}
}
