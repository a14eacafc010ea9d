/*
 * Puts a fresh User for the joining player into HyReports.USERS under their UUID, replacing any
 * entry already there.
 */
package org.galvovel.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.galvovel.HyReports;
import org.galvovel.utils.User;

public class Join implements Listener{
	
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
    	
        Player p = e.getPlayer();
        HyReports.USERS.put(p.getUniqueId(), new User(p));
    	
    }

}
