/*
 * Builds and handles the report-reason menu. openGui creates a chest whose size and title come
 * from config, holding up to three reason items (killaura, autoclicker, reach) placed only when
 * enabled. onClick tells the menus apart by title. In the reason menu, a click on an item whose
 * type id and raw slot both match a reason's config entry notifies every online hyreports.notify
 * holder, adds one report through ReportsUtils and cancels the click. In the "§bReports List"
 * chest from HyReportsCmd, clicking a head clears that player's reports. ReportCmd stores the
 * target in targets before calling openGui.
 */
package org.galvovel.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.galvovel.HyReports;

public class Menu implements Listener{
	
	/**
	 * Maps each reporter to the name of the player they are about to report. ReportCmd sets it,
	 * onClick reads it and Quit removes it. Because a name is kept, the target is looked up again
	 * at click time.
	 */
	public static HashMap<Player, String> targets = new HashMap<Player, String>();
	
	public static void openGui(Player p ) {
		
		// Bukkit requires chest sizes to be a multiple of 9, so Menu.Slots must be one. The "&" to
		// "§" replacement matches the one applied to the title check in onClick.
		Inventory menu = Bukkit.createInventory(null, HyReports.getPlugin().getConfig().getInt("Menu.Slots"), HyReports.getPlugin().getConfig().getString("Menu.Name").replace("&", "§"));
	
		
		// The item type is a numeric id from config, and onClick matches clicks against the same
		// id with getTypeId.
		ItemStack killaura = new ItemStack(HyReports.getPlugin().getConfig().getInt("Killaura.Item"));
		ItemMeta killauraMeta = killaura.getItemMeta();
		killauraMeta.setDisplayName(HyReports.getPlugin().getConfig().getString("Killaura.Name").replace("&", "§"));
		killauraMeta.setLore(Color("Killaura.Lore"));
		
		killaura.setItemMeta(killauraMeta);
		
		
		ItemStack autoclicker = new ItemStack(HyReports.getPlugin().getConfig().getInt("Autoclicker.Item"));
		ItemMeta autoclickerMeta = autoclicker.getItemMeta();
		autoclickerMeta.setDisplayName(HyReports.getPlugin().getConfig().getString("Autoclicker.Name").replace("&", "§"));
		autoclickerMeta.setLore(Color("Autoclicker.Lore"));
		
		autoclicker.setItemMeta(autoclickerMeta);
		
		ItemStack reach = new ItemStack(HyReports.getPlugin().getConfig().getInt("Reach.Item"));
		ItemMeta reachMeta = reach.getItemMeta();
		reachMeta.setDisplayName(HyReports.getPlugin().getConfig().getString("Reach.Name").replace("&", "§"));
		reachMeta.setLore(Color("Reach.Lore"));
		
		reach.setItemMeta(reachMeta);
		
		
		
		// Each enabled reason's slot must be below Menu.Slots to fit in the chest.
		if (HyReports.getPlugin().getConfig().getBoolean("Killaura.Enable")) {
			menu.setItem(HyReports.getPlugin().getConfig().getInt("Killaura.Slot"), killaura);
		}
		
		if (HyReports.getPlugin().getConfig().getBoolean("Reach.Enable")) {
			menu.setItem(HyReports.getPlugin().getConfig().getInt("Reach.Slot"), reach);
		}
		
		if (HyReports.getPlugin().getConfig().getBoolean("Autoclicker.Enable")) {
			menu.setItem(HyReports.getPlugin().getConfig().getInt("Autoclicker.Slot"), autoclicker);
		}
		
		
		p.openInventory(menu);
	}
	
	/**
	 * Reads the string list at path and translates "&" colour codes line by line. A missing path
	 * gives an empty lore list.
	 */
	public static List<String> Color(String path) {
		
		List<String> list = new ArrayList<String>();
		
		for(String s : HyReports.getPlugin().getConfig().getStringList(path)) {
			
			s = ChatColor.translateAlternateColorCodes('&', s);
			list.add(s);
			
		}
		
		return list;
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		
		
		ItemStack clicked = e.getCurrentItem();
		Inventory in = e.getInventory();
		
		
		
		// Clicks on empty slots have no item, so there is nothing to match.
		if (clicked == null) {
			return;
		}
		
		if (in.getTitle() == null) {
			return;
		}
		
		if (in.getTitle() != null && clicked == null) {
			return;
		}
		
		
			
			// Uses the same "&" replacement as openGui so the built title and the checked title
			// agree.
			if (in.getTitle() .equals(HyReports.getPlugin().getConfig().getString("Menu.Name").replace("&", "§"))) {
				
			Player p = (Player) e.getWhoClicked();
			
		
		// The stored name is resolved now, so a target who logged off after /report is caught
		// here.
		Player v = Bukkit.getPlayer(targets.get(p));
		
		if (v == null) {
			p.sendMessage("§cThis player is not online!");
			e.setCancelled(true);
			return;
		}
		
				// Both the item id and the raw slot must match. With Menu.Slots 27 and
				// Autoclicker.Slot 11, a click at raw slot 11 in the chest counts, while the same
				// item in the player's own inventory sits at raw slot 27 or higher and is ignored.
				if (clicked.getTypeId() == HyReports.getPlugin().getConfig().getInt("Autoclicker.Item")) {
				
				 if (e.getRawSlot() == HyReports.getPlugin().getConfig().getInt("Autoclicker.Slot")) {
					 for (Player staff : Bukkit.getOnlinePlayers()) {
						 
						
						 if (staff.hasPermission("hyreports.notify")) {
							 
							 staff.sendMessage("§9HyReports §8» §a" + v.getName() + " §7was reported by §a"  + p.getName() + " §7for §aAutoclicker");
							 
						 }
					 }
					 
					// Increments the count stored for the online target v.
					ReportsUtils.addReport(v);
				
					 e.setCancelled(true);
				 }
				
			}
			
				if (clicked.getTypeId() == HyReports.getPlugin().getConfig().getInt("Killaura.Item")) {
					
					 if (e.getRawSlot() == HyReports.getPlugin().getConfig().getInt("Killaura.Slot")) {
						 
						 for (Player staff : Bukkit.getOnlinePlayers()) {
							 
							
							 if (staff.hasPermission("hyreports.notify")) {
								 
								 staff.sendMessage("§9HyReports §8» §a" + v.getName() + " §7was reported by §a"  + p.getName() + " §7for §aKillaura");
								 
							 }
						 }
						 
						ReportsUtils.addReport(v);
					
						 e.setCancelled(true);
					 }
					
				}
				
					if (clicked.getTypeId() == HyReports.getPlugin().getConfig().getInt("Reach.Item")) {
						
						 if (e.getRawSlot() == HyReports.getPlugin().getConfig().getInt("Reach.Slot")) {
							 
							 
							 
							 for (Player staff : Bukkit.getOnlinePlayers()) {
								 	
								
								 if (staff.hasPermission("hyreports.notify")) {
									 
									 staff.sendMessage("§9HyReports §8» §a" + v.getName() + " §7was reported by §a"  + p.getName() + " §7for §aReach");
									 
									 
									
								 }
								 
							 }
								 
							
							 
							ReportsUtils.addReport(v);
							
							 e.setCancelled(true);
						}
						
					}
					
			
			
		
				
			}
				

			// Every click in this chest is cancelled first, so no head can be taken out.
			if (in.getTitle() .equals("§bReports List")) {
				
				e.setCancelled(true);
				Player p = (Player) e.getWhoClicked();
				
				// Looks up the player by the head's display name set in HyReportsCmd.
				if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {
					
					// the skull's display name is the reported player's name
					Player reported = Bukkit.getPlayer(e.getCurrentItem().getItemMeta().getDisplayName());
					
					if (reported == null) {
						p.sendMessage("§cThis player is not online!");
						return;
					}
					
					  // Removes the whole count, not a single report.
					  ReportsUtils.RemoveReports(reported);
					  
					  
					  // Zeroes the clicked head's stack in this open view; reopening the list
					  // rebuilds it from Reports.
					  e.getCurrentItem().setAmount(0);
					  
					  p.sendMessage("§aAll reports for the player " + reported.getName() + " was removed");
					  
			    }
				
			}
				
				
				
				
			
		
	}
			
	
	

}
