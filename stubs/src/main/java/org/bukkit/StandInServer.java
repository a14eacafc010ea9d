// Stand-in for the server: loads a plug-in jar or classes folder, then follows console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public final JavaPlugin plugin;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PrintStream out;

	public StandInServer(File file, PrintStream out) throws Exception {
		this.out = out;
		Bukkit.players.clear();
		Bukkit.pluginManager = new PluginManager();
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<?, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString(), new PluginCommand());
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(new File(file.getAbsoluteFile().getParentFile(), (String) description.get("name")), loader, commands);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args[0]), System.out);
		server.plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
		server.plugin.onDisable();
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		String label = words.length > 1 && words[1].startsWith("/") ? words[1].substring(1).toLowerCase() : "";
		try {
			if (words[0].equals("join")) {
				Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length), out);
				// The words after the name become the player's whole permission set, with no
				// operator or default permissions as on a real server.
				Bukkit.players.put(words[1].toLowerCase(), player);
				Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (words[0].equals("quit")) {
				Bukkit.pluginManager.callEvent(new PlayerQuitEvent(online(words[1])));
				Bukkit.players.remove(words[1].toLowerCase());
			} else if (words[0].equals("click")) {
				click(online(words[1]), Integer.parseInt(words[2]));
			} else if (commands.containsKey(label)) {
				commands.get(label).execute(online(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
			} else if (!line.trim().isEmpty()) {
				throw new IllegalArgumentException("not a console line");
			}
		} catch (Exception e) {
			System.err.println(line + ": " + e);
		}
	}

	private Player online(String name) {
		Player player = Bukkit.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/**
	 * Unlike a real server, a click that no handler cancels just prints the item and empties the
	 * slot, with no cursor involved.
	 */
	private void click(Player player, int slot) throws IllegalAccessException {
		Inventory inventory = player.getOpenInventory();
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
		Bukkit.pluginManager.callEvent(event);
		if (event.isCancelled()) {
			out.println("[" + player.getName() + "] click " + slot + " cancelled");
		} else {
			out.println("[" + player.getName() + "] click " + slot + " took " + inventory.getItem(slot));
			inventory.setItem(slot, null);
		}
	}
}
