/*
 * Keeps report counts per Player in a static map, keyed by Player objects rather than names or
 * UUIDs. getReports returns 0 for a player with no entry. addReport starts a missing entry at 0
 * before adding one, and RemoveReports deletes the entry.
 */
package org.galvovel.utils;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class ReportsUtils {
	
	  public static HashMap<Player, Integer> Reports = new HashMap<Player, Integer>();

	    public static Integer getReports(Player p)
	    {
	    	
	      if (Reports.containsKey(p)) {
	    	  
	        return Reports.get(p);
	        
	      }
	      return 0;
	      
	    }

	    public static void addReport(Player p)
	    {
	    	
	      if (!Reports.containsKey(p)) {
	    	  
	        Reports.put(p, 0);
	        
	      }
	      
	      // A player without an entry goes 0 then 0+1 = 1, and a player at 2 becomes 3.
	      Reports.put(p, Reports.get(p) + 1);
	      
	    }

	    public static void RemoveReports(Player p)
	    {
	      // Clearing a player with no entry does nothing.
	      if (!Reports.containsKey(p)) {
	    	  
	        return;
	      }

	      Reports.remove(p);
	      
	    }
	  

}
