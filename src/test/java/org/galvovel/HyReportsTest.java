package org.galvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.galvovel.utils.Menu;
import org.galvovel.utils.ReportsUtils;
import org.junit.Before;
import org.junit.Test;

public class HyReportsTest {
	private final File config = new File("target/HyReports/config.yml");
	/**
	 * Collects everything players are shown. Errors from a bad line go to standard error, so they
	 * never appear in the compared text.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	@Before
	public void load() throws Exception {
		config.delete();
		// These maps are static, so without clearing them, users, reports and menu targets from
		// one test would leak into the next.
		HyReports.USERS.clear();
		ReportsUtils.Reports.clear();
		Menu.targets.clear();
		server = new StandInServer(new File("target/classes"), new PrintStream(out, true, "UTF-8"));
	}

	private String run(String... lines) throws Exception {
		// Only the output of these lines is returned, so setup output from earlier calls is
		// dropped.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString("UTF-8");
	}

	private String enable(String... lines) throws Exception {
		server.plugin.onEnable();
		return run(lines);
	}

	private int reportsOf(String name) {
		return ReportsUtils.getReports(Bukkit.getPlayer(name));
	}

	@Test
	public void enableRegistersOnlinePlayersWritesConfigAndAnswersCommands() throws Exception {
		// Mod joins before onEnable, so the assertion below can only pass if enabling registers
		// players who are already online.
		run("join Mod hyreports.staff");
		String said = enable("Mod /report", "Mod /hyreports");
		assertTrue(HyReports.USERS.containsKey(Bukkit.getPlayer("Mod").getUniqueId()));
		assertTrue(config.exists());
		assertEquals("[Mod] §4Error §7/report player\n[Mod]  §a/hyreports list\n", said);
	}

	@Test
	public void joinAddsUserAndQuitRemovesIt() throws Exception {
		enable("join Bob");
		assertEquals(Bukkit.getPlayer("Bob"), HyReports.USERS.get(Bukkit.getPlayer("Bob").getUniqueId()).getPlayer());
		run("quit Bob");
		assertTrue(HyReports.USERS.isEmpty());
	}

	@Test
	public void reportOpensTheReasonMenu() throws Exception {
		assertEquals("[Alice] opens \"§cReport a player\" (27 slots)\n"
				+ "  11: 276:0 x1 \"§cKillaura\" lore [§7Hits without looking]\n"
				+ "  13: 77:0 x1 \"§cAutoclicker\" lore [§7Clicks too fast]\n"
				+ "  15: 261:0 x1 \"§cReach\" lore [§7Hits from too far]\n"
				+ "[Alice] sound BLOCK_CHEST_OPEN\n", enable("join Alice", "join Bob", "Alice /report bob"));
		// The command was typed as bob, but the player lookup ignores case, so the stored target
		// is the player's own name, Bob.
		assertEquals("Bob", Menu.targets.get(Bukkit.getPlayer("Alice")));
	}

	@Test
	public void reasonClickTellsNotifyStaffAndCounts() throws Exception {
		enable("join Alice", "join Bob", "join Mod hyreports.notify", "Alice /report Bob");
		assertEquals("[Mod] §9HyReports §8» §aBob §7was reported by §aAlice §7for §aKillaura\n[Alice] click 11 cancelled\n",
				run("click Alice 11"));
		assertEquals(1, reportsOf("Bob"));
		run("click Alice 13");
		assertEquals(2, reportsOf("Bob"));
		run("quit Bob");
		// Bob has quit, so the click is still cancelled, but only the reporter is told and no
		// staff line appears.
		assertEquals("[Alice] §cThis player is not online!\n[Alice] click 15 cancelled\n", run("click Alice 15"));
	}

	@Test
	public void listShowsHeadsAndAClickClearsThem() throws Exception {
		enable("join Alice", "join Bob", "join Mod hyreports.staff", "Alice /report Bob", "click Alice 11", "click Alice 15");
		// One head in slot 0 whose stack size, 2, matches Bob's two reports.
		assertEquals("[Mod] opens \"§bReports List\" (54 slots)\n  0: 397:3 x2 \"Bob\" lore [, §7» §aReports: §f2, ] owner Bob\n",
				run("Mod /hyreports list"));
		assertEquals("[Mod] §aAll reports for the player Bob was removed\n[Mod] click 0 cancelled\n", run("click Mod 0"));
		assertEquals(0, reportsOf("Bob"));
		assertEquals("[Mod] opens \"§bReports List\" (54 slots)\n", run("Mod /hyreports list"));
	}

	@Test
	public void reportRefusesBadTargets() throws Exception {
		String anvil = "[Alice] sound BLOCK_ANVIL_BREAK\n";
		// A missing argument and an extra argument both give the usage line. The reporter's own
		// name is refused whatever its case, and so is an offline name, each with the anvil sound.
		assertEquals("[Alice] §4Error §7/report player\n[Alice] §4Error §7/report player\n"
				+ "[Alice] §cYou can't report yourself.\n" + anvil + "[Alice] §cThis player is not online!\n" + anvil,
				enable("join Alice", "join Bob", "Alice /report", "Alice /report Bob Bob", "Alice /report ALICE", "Alice /report Nobody"));
		assertTrue(Menu.targets.isEmpty());
	}

	@Test
	public void hyreportsSaysNothingWithoutStaffPermission() throws Exception {
		assertEquals("", enable("join Bob hyreports.notify", "Bob /hyreports", "Bob /hyreports list"));
	}

	@Test
	public void editedConfigIsKeptAndDrivesTheMenu() throws Exception {
		String yml = new String(Files.readAllBytes(Paths.get("target/classes/config.yml")), StandardCharsets.UTF_8);
		config.getParentFile().mkdirs();
		// Edits the packaged default: a new title, the first true in the file set to false, and
		// every 261 item id turned into 77.
		Files.write(config.toPath(), yml.replace("&cReport a player", "&6Why?").replaceFirst("true", "false")
				.replace("261", "77").getBytes(StandardCharsets.UTF_8));
		String said = enable("join Alice", "join Bob", "join Mod hyreports.notify", "Alice /report Bob");
		assertTrue(said.startsWith("[Alice] opens \"§6Why?\""));
		assertFalse(said.contains("Killaura"));
		assertTrue(run("click Alice 15").endsWith("for §aReach\n[Alice] click 15 cancelled\n"));
		run("click Alice 11");
		assertEquals(1, reportsOf("Bob"));
		// The edited id is still in the file afterwards, so enabling kept the existing file rather
		// than replacing it.
		assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("Item: 77\n  Slot: 15"));
	}
}
