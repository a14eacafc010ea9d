/*
 * On quit, drops the player's USERS entry and their pending report target so Menu.targets holds no
 * leaving player. Report counts in ReportsUtils are left as they are.
 */
package org.galvovel.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.galvovel.HyReports;
import org.galvovel.utils.Menu;

public class Quit implements Listener{
	
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
    	
        Player p = e.getPlayer();
        HyReports.USERS.remove(p.getUniqueId());
        Menu.targets.remove(p);
    	
    }

}
