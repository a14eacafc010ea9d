/*
 * Wraps one Player, set in the constructor and returned by getPlayer. HyReports and Join keep one
 * per online player in USERS.
 */
package org.galvovel.utils;

import org.bukkit.entity.Player;

public class User {
	
	  private Player p;

	  public User(Player player)
	  {
	    this.p = player;
	  }

	  public Player getPlayer()
	  {
	    return this.p;
	  }


}
