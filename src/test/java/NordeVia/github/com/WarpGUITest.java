/*
 * Tests for the WarpGUI plugin that boot the stub server through Bukkit.run with scripted input
 * lines and a player built from a name plus permissions, capture everything printed, and assert on
 * that text. Each test gets a fresh plugins folder, so the first run writes config.yml and later
 * runs in the same test read it back.
 */
package NordeVia.github.com;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WarpGUITest
{
	/**
	 * A new root for each test, so an edited config.yml never carries into another test.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * This is the end of the close slot's listing line followed directly by the close message, so
	 * a match means nothing was printed between them.
	 */
	private static final String CLOSED = "Close Menu! []\nSteve closed the menu\n";
	/**
	 * The name comes first and the permissions follow, matching how Bukkit.run splits its
	 * arguments.
	 */
	private static final String[] STEVE = {"Steve", "warp.gui", "essentials.warps.spawn"};

	private String run(String lines, String... player) throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		Bukkit.run(plugins.getRoot(), new Scanner(lines), player);
		System.setOut(console);
		// The colour sign becomes & so that expected strings can be written with & codes.
		return printed.toString("UTF-8").replace('\u00a7', '&');
	}

	@Test
	public void startPrintsAndSavesTheConfig() throws Exception
	{
		assertTrue(run("", STEVE).startsWith("[CONSOLE] &c[&3WarpGUI&c] &aSuccessfully Started!\n"));
		assertTrue(new File(plugins.getRoot(), "WarpGUI/config.yml").isFile());
	}

	@Test
	public void warpWithoutPermissionIsRefused() throws Exception
	{
		assertTrue(run("/warp", "Steve").endsWith("/warp\n[Steve] &c[&3WarpGUI&c] &cYou don't have access to this command.\n"));
	}

	@Test
	public void warpOpensTheMenuInRowsOfNine() throws Exception
	{
		assertTrue(run("/warp", STEVE).endsWith("opened &aWarpGUI (9 slots)\n"
			+ "  0: GRASS:0 &r&aspawn [&7----------&aUnlocked&7----------, &7Spawn, &7----------------------------]\n"
			+ "  1: STAINED_GLASS_PANE:14 &r&cshop [&7-----------&cLocked&7-----------, &7Shop, &7----------------------------]\n"
			+ "  8: BARRIER:0 &4Close Menu! []\n"));
		File config = new File(plugins.getRoot(), "WarpGUI/config.yml");
		String text = new String(Files.readAllBytes(config.toPath()));
		// Amount 2 gave one row with the close button at slot 8; 12 needs two rows, which moves it
		// to slot 17.
		Files.write(config.toPath(), text.replace("Amount: 2", "Amount: 12").getBytes());
		assertTrue(run("/warp", STEVE).contains("17: BARRIER"));
		Files.write(config.toPath(), text.replace("Amount: 2", "Amount: 54").getBytes());
		assertTrue(run("/warp", STEVE).contains("(54 slots)"));
	}

	@Test
	public void leftClickOnUnlockedWarpRunsEwarp() throws Exception
	{
		assertTrue(run("/warp\nclick 0", STEVE).endsWith(CLOSED + "Steve issued server command: /ewarp spawn\n"));
	}

	@Test
	public void clickOnLockedWarpIsRefused() throws Exception
	{
		assertTrue(run("/warp\nclick 1", STEVE).endsWith("[]\n[Steve] &c[&3WarpGUI&c] &cYou do not have permission to use this warp!\nSteve closed the menu\n"));
	}

	@Test
	public void onlyTheCloseSlotClosesTheMenu() throws Exception
	{
		// A right-click on slot 0 and a click on empty slot 3 must both do nothing.
		String out = run("/warp\nclick 0 right\nclick 3\nclick 8", STEVE);
		assertTrue(out.endsWith(CLOSED) && !out.contains("ewarp"));
	}
}
