/*
 * Holds one shared JDBC connection to a MySQL database and runs raw SQL text over it. Host, port,
 * user, password and database are copied from Main.cfg once, when the class is loaded, so later
 * config changes don't reach them. openConnection must succeed before Update or Query; each
 * retries once after reopening the connection if the first attempt throws. Query copies its
 * results into a CachedRowSet and closes the statement, so callers get rows that stay readable
 * afterwards.
 */
package net.elrotia.coinapi;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.bukkit.Bukkit;

public class MySQL {
	private static Connection conn;

	private static String host = (String) Main.cfg.get("MySQL.host");

	private static int port = Main.cfg.getInt("MySQL.port");

	private static String user = (String) Main.cfg.get("MySQL.user");

	private static String pass = (String) Main.cfg.get("MySQL.password");

	private static String database = (String) Main.cfg.get("MySQL.database");

	public static Connection openConnection(){
		// Blank settings stop here and return null, which Main treats as a failed start.
		if("".equals(host) || "".equals(user) || "".equals(pass) || "".equals(database)) {
			if(Main.language == "DE") Bukkit.getConsoleSender().sendMessage("§eCoins§8: §cMySQL-Daten in der Config fehlen...");
			else Bukkit.getConsoleSender().sendMessage("§eCoins§8: §cMySQL-Data is missing in the config...");
			return null;
		} else {
			try {
				// A missing driver class is only printed; the connection attempt below still runs.
				Class.forName("com.mysql.jdbc.Driver");
			} catch (ClassNotFoundException e1) {
				System.err.println(e1);
				e1.printStackTrace();
			}
			
			try {
				conn = DriverManager.getConnection("jdbc:mysql://"
						+ host + ":" + port + "/" + database, user, pass);
				
				if(Main.language == "DE") Bukkit.getConsoleSender().sendMessage("§eCoins§8: §aDie API wurde erfolgreich mit der Datenbank §8(§e" + host + "§8) §averbunden."); 
				else Bukkit.getConsoleSender().sendMessage("§eCoins§8: §aThe API successfully conntected to the Database. §8(§e" + host + "§8)");
				
				return conn;
			} catch (SQLException e) {
				if(Main.language == "DE") Bukkit.getConsoleSender().sendMessage("§eCoins§8: §cDie API konnte nicht mit der Datenbank §8(§e" + host + "§8) §cverbunden werden."); 
				else Bukkit.getConsoleSender().sendMessage("§eCoins§8: §cThe API couldn't connect to the Database. §8(§e" + host + "§8)");
				// conn keeps its previous value on failure; callers see only the null return.
				return null;
			}
		}
	}

	public static void Update(String qry) {
		try {
			Statement stmt = conn.createStatement();
			stmt.executeUpdate(qry);
			stmt.close();
		} catch (Exception ex) {
			// The return value is ignored; the retry uses whatever conn holds afterwards, and a
			// second failure is rethrown unchecked.
			openConnection();
			System.err.println(ex);
			try (Statement stmt = conn.createStatement()) {
				stmt.executeUpdate(qry);
			} catch (SQLException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static Connection getConnection() {
		return conn;
	}

	public static ResultSet Query(String qry)  {
		ResultSet rs = null;
		try {
		    Statement stmt = conn.createStatement();
		    rs = stmt.executeQuery(qry);
		} catch (Exception ex) {
			openConnection();
		    System.err.println(ex);
		}
		// nach dem Neuverbinden wiederholen, kopieren und schließen
		try {
			// rs stays null only if the first attempt threw, so the query runs a second time only
			// in that case.
			if(rs == null) rs = conn.createStatement().executeQuery(qry);
			CachedRowSet crs = RowSetProvider.newFactory().createCachedRowSet();
			// populate reads all rows into memory, so closing the statement next keeps them
			// readable.
			crs.populate(rs);
			rs.getStatement().close();
			rs = crs;
		} catch (SQLException e) {
			// Errors here, including a failed retry, reach callers as IllegalStateException, which
			// CoinAPI's SQLException handlers do not catch.
			throw new IllegalStateException(e);
		}
		return rs;
	}
}
