package net.elrotia.coinapi;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.ConsoleHost;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {
	static String console;

	// a start with the config pointed at the test database, on a table that doesn't exist yet
	@BeforeClass
	public static void start() throws Exception {
		File file = new File("plugins/CoinAPI/config.yml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), ("UseEnglish: true\nAutomaticallyCreateNewUsers: true\nTableName: Coins" + System.currentTimeMillis()
				+ "\nMySQL: {host: localhost, port: 3306, database: coinapi, user: coinapi, password: coinapi}\n").getBytes());
		console = host("coinapi\n");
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
}
