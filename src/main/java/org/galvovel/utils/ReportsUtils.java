package org.galvovel.utils;

import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * Report counts live only in memory. Nothing here writes them to disk.
 */
public class ReportsUtils {
	
	  /**
	   * A player with no key here has zero reports.
	   */
	  public static HashMap<Player, Integer> Reports = new HashMap<Player, Integer>();

	    public static Integer getReports(Player p)
	    {
	    	
	      if (Reports.containsKey(p)) {
	    	  
	        return (Integer)Reports.get(p);
	        
	      }
	      return Integer.valueOf(0);
	      
	    }

	    public static void addReport(Player p)
	    {
	    	
	      if (!Reports.containsKey(p)) {
	    	  
	        Reports.put(p, Integer.valueOf(0));
	        
	      }
	      
	      // On a first report, 0 is stored and then raised to 1.
	      Reports.put(p, Integer.valueOf(((Integer)Reports.get(p)).intValue() + 1));
	      
	    }

	    public static void RemoveReports(Player p)
	    {
	      if (!Reports.containsKey(p)) {
	    	  
	        return;
	      }

	      Reports.remove(p);
	      
	    }
	  

}
