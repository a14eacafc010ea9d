/*
 * Entry point of the plugin. onEnable registers four listeners: this class, Menu, Join and Quit.
 * It then binds /report and /hyreports to their executors and stores the running instance for
 * static lookups. It fills USERS with everyone already online and writes out the default config.
 * Menu later reads that config through getPlugin() whenever it builds or checks its report menu.
 */
package org.galvovel;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.galvovel.cmd.HyReportsCmd;
import org.galvovel.cmd.ReportCmd;
import org.galvovel.listener.Join;
import org.galvovel.listener.Quit;
import org.galvovel.utils.Menu;
import org.galvovel.utils.User;

public final class HyReports extends JavaPlugin implements Listener {

	
	
	
	/**
	 * Maps each online player's UUID to a User wrapper. Entries are added at enable time and on
	 * join, and removed per player on quit.
	 */
	public static HashMap<UUID, User> USERS = new HashMap<UUID, User>();
	/**
	 * Holds the running plugin so static helpers such as Menu can reach getConfig() through
	 * getPlugin().
	 */
	private static HyReports instance;

	public void onEnable() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(this, this);

		pm.registerEvents(new Menu(), this);
		
		pm.registerEvents(new Join(), this);
		pm.registerEvents(new Quit(), this);
		
		
		getCommand("report").setExecutor(new ReportCmd(this));
		getCommand("hyreports").setExecutor(new HyReportsCmd(this));
		
		
		this.instance = this;
		
		// Players already online at enable time fire no join event, so they get the same entry
		// Join would have added.
		for (Player p : Bukkit.getOnlinePlayers()) {

			HyReports.USERS.put(p.getUniqueId(), new User(p));

		}
		
		
		// saveDefaultConfig copies the bundled config only when no file exists yet. reloadConfig
		// then rereads the file so later getConfig calls see what is on disk.
		saveDefaultConfig();
		saveConfig();
		reloadConfig();

	}

	public void onDisable() {

		this.instance = this;
		
	}

	
	
    /**
     * Returns the instance stored in onEnable, which is null before that point.
     */
    public static HyReports getPlugin() {
        return instance;
    }
	

}
