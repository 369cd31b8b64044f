/*
 * Static helpers read and change a player's coin count in the table named by the TableName config
 * key, with one row per player UUID string. Each method builds SQL text and hands it to
 * MySQL.Query or MySQL.Update, so the connection must already be open. addCoins and removeCoins
 * first read the current value with getCoins, then write the new total back in a separate update.
 */
package net.elrotia.api;

import java.sql.ResultSet;
import java.sql.SQLException;

import net.elrotia.coinapi.Main;
import net.elrotia.coinapi.MySQL;

import org.bukkit.entity.Player;

public class CoinAPI {

	//Prüfung on Spieler vorhanden ist
	public static boolean playerExists(Player player){
        try {
			ResultSet rs = MySQL.Query("SELECT * FROM " + Main.cfg.get("TableName") + " WHERE UUID= '" + player.getUniqueId() + "'");
			// With no matching row the result is false before any column is read.
			if(!rs.next()) return false;
			if (rs.getString("UUID") != null) return true;
			else return false;
		} catch (SQLException e) {
			e.printStackTrace();
		}
        // An SQLException while reading rows is printed and reported as false.
        return false;
	}
	
	//Erstellt einen Spieler
	public static void createPlayer(Player player){
		// Inserts only when no row exists, with a starting balance of 0, so repeated calls for the
		// same UUID add no second row.
		if(!playerExists(player)){
			   MySQL.Update("INSERT INTO " + Main.cfg.get("TableName") +  "(UUID, coins) VALUES ('" + player.getUniqueId() + "', '0');");
		}
	}
	
	//Gibt die Coins den Spieler zurück
	public static int getCoins(Player player){
		  // If several rows match, the last one read wins; with none, c stays 0, so an unknown
		  // player reads as 0 coins.
		  int c = 0;
		  try {
		   ResultSet rs = MySQL.Query("SELECT `coins` FROM `" + Main.cfg.get("TableName") + "` WHERE UUID='" + player.getUniqueId() + "'");
		   while(rs.next()) c = rs.getInt(1);
		   return c;
		  } catch(SQLException err){
		   System.err.println(err);
		   err.printStackTrace();
		  }
		  return c;
		 }
		
	//Fügt einem Spieler Coins hinzu
	 public static void addCoins(Player player, int Coins){
		  int c = getCoins(player);
		  c = c + Coins;
		  MySQL.Update("UPDATE `" + Main.cfg.get("TableName") + "` SET `coins`='" + c + "' WHERE UUID='" + player.getUniqueId() + "'");
		 }
	//Entfernt einem Spieler Coins
	 public static void removeCoins(Player player, int Coins){
		  int c = getCoins(player);
		  // Example: 5 stored and Coins 8 writes -3.
		  c = c - Coins;
		  MySQL.Update("UPDATE `" + Main.cfg.get("TableName") + "` SET `coins`='" + c + "' WHERE UUID='" + player.getUniqueId() + "'");
		 }
	
	//Setzt einem Spieler Coins
	 public static void setCoins(Player player, int Coins){
		  int c = getCoins(player);
		  // The value read above is replaced, so the stored total becomes exactly Coins.
		  c = 0 + Coins;
		  MySQL.Update("UPDATE `" + Main.cfg.get("TableName") + "` SET `coins`='" + c + "' WHERE UUID='" + player.getUniqueId() + "'");
		 }
}
