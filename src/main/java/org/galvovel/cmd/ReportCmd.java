/*
 * Handles /report <player>. It requires exactly one argument naming an online player other than
 * the sender. It stores that player's name in Menu.targets under the reporter and opens the reason
 * menu. No report is counted here; Menu.onClick adds it only when the reporter clicks a reason.
 * Each failure is sent as a chat message, and the self-report and offline cases also play an anvil
 * sound.
 */
package org.galvovel.cmd;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.galvovel.HyReports;
import org.galvovel.utils.Menu;

public class ReportCmd implements CommandExecutor {
	public ReportCmd(HyReports hyReports) {
		

	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cOnly players can use this command.");
			return true;
		}
		Player p = (Player) sender;

			
			if (label.equalsIgnoreCase("report")) {

				if (args.length != 1) {
					
					p.sendMessage("§4Error §7/report player");
					
					return true;
					
				}

				// Always true at this point, since every other argument count returned above.
				if (args.length == 1) {

					Player v = Bukkit.getPlayer(args[0]);

					if (v != null) {
						
						// Names are compared ignoring case, so the sender cannot report themselves
						// even if the typed name differs only in case.
						if (p.getName().equalsIgnoreCase(v.getName())) {
							
							p.sendMessage("§cYou can't report yourself.");
							
							p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 1, 1);
							
							return true;
							
						}
						
						// Both branches leave the new name stored, so a second /report before
						// clicking replaces the earlier pending target.
						if (Menu.targets.containsKey(p)) {
							Menu.targets.remove(p);
							Menu.targets.put(p, v.getName());
						} else {
							Menu.targets.put(p, v.getName());
						}

						// The target must be stored before the menu opens, because onClick looks
						// it up from targets.
						Menu.openGui(p);
						p.playSound(p.getLocation(), Sound.BLOCK_CHEST_OPEN, 1, 1);

					} else {
						
						p.sendMessage("§cThis player is not online!");
					
						p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 1, 1);
						
					}
					

				}

			}

		

		return true;
		
	}

}
