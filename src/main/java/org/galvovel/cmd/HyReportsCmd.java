/*
 * Handles /hyreports for players holding hyreports.staff. With no arguments it prints the usage
 * line. With "list" it opens a 54-slot chest holding one named head per online player who has
 * reports, with the stack size and lore showing the count. Non-players get an error, while senders
 * without the permission and other argument counts get no reply. Menu.onClick recognises this
 * chest by its title and clears a player's reports when their head is clicked.
 */
package org.galvovel.cmd;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.galvovel.HyReports;
import org.galvovel.utils.ReportsUtils;

public class HyReportsCmd implements CommandExecutor {
	/**
	 * The plugin argument is not stored.
	 */
	public HyReportsCmd(HyReports hyReports) {
		

	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cOnly players can use this command.");
			return true;
		}
		Player p = (Player) sender;

		if (p.hasPermission("hyreports.staff")) {

			if (args.length == 0) {


					// The usage line is only sent when the label used is exactly "hyreports",
					// ignoring case.
					if (label.equalsIgnoreCase("hyreports")) {
						p.sendMessage(" §a/hyreports list");
					}


			} else if (args.length == 1) {
				
				if (args[0].equalsIgnoreCase("list") ) {
					
					
					
					// This title must stay equal to the string Menu.onClick compares against,
					// because that handler identifies the chest by its title alone.
					Inventory inv = Bukkit.createInventory(null, 54, "§bReports List");

					for (Player all : Bukkit.getOnlinePlayers()) {
						
						
						// Reports is keyed by Player, so only online players with at least one
						// recorded report get a head.
						if (ReportsUtils.Reports.containsKey(all)) {
							
							 int number = ReportsUtils.getReports(all);
							 
							 // The stack amount equals the report count, so 3 reports show as a
							 // stack of 3 heads. The damage value selects the player-skull
							 // variant.
							 ItemStack head = new ItemStack(Material.SKULL_ITEM, number, (short) SkullType.PLAYER.ordinal());
							 List<String> lore = new ArrayList<String>();
							 lore.add("");
							 lore.add("§7» §aReports: §f" + number);
							 lore.add("");

							 // The display name is set first because Menu.onClick reads it back to
							 // look up the player. The second meta fetch keeps it and adds the
							 // owner and lore.
							 ItemMeta headMeta = head.getItemMeta();
							 headMeta.setDisplayName(all.getName());
							 head.setItemMeta(headMeta);

							 SkullMeta meta = (SkullMeta) head.getItemMeta();
							 meta.setOwner(all.getName());
							 meta.setLore(lore);
							 head.setItemMeta(meta);
							 
							 // addItem fills the first free slot, so heads appear in the order the
							 // online players are iterated.
							 inv.addItem(head);
						}
						

					}

					p.openInventory(inv);
					
					
				}
				
			}
			

		}
		// Returning true in every case stops Bukkit from printing the command's usage text.
		return true;
		
	}

}
