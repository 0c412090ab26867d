// Stand-in for the Bukkit API (see README): the server itself.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
	private static Bukkit server;

	public final File pluginFolder;
	private final CommandSender console = new CommandSender("CONSOLE", new ArrayList<String>());
	private final ArrayList<Listener> listeners = new ArrayList<Listener>();
	private final Map<?, ?> commands;
	private final JavaPlugin plugin;

	public Bukkit(File plugins) throws Exception
	{
		server = this;
		Map<?, ?> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		pluginFolder = new File(plugins, (String) description.get("name"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception
	{
		run(new File("plugins"), new Scanner(System.in), args);
	}

	public static void run(File plugins, Scanner in, String... args) throws Exception
	{
		new Bukkit(plugins);
		Player player = new Player(args[0], Arrays.asList(args).subList(1, args.length));
		while (in.hasNextLine())
		{
			String line = in.nextLine().trim();
			if (line.startsWith("/"))
			{
				player.performCommand(line.substring(1));
			}
			else if (line.startsWith("click ") && player.getOpenInventory() != null)
			{
				InventoryClickEvent event = new InventoryClickEvent(player, Integer.parseInt(line.split(" ")[1]), !line.endsWith(" right"));
				// Every @EventHandler method gets the click event whatever its parameter type;
				// Bukkit calls only handlers declared for that event type.
				for (Listener listener : server.listeners)
				{
					for (Method method : listener.getClass().getMethods())
					{
						if (method.isAnnotationPresent(EventHandler.class))
						{
							method.invoke(listener, event);
						}
					}
				}
			}
		}
	}

	public static Bukkit getServer()
	{
		return server;
	}

	public static CommandSender getConsoleSender()
	{
		return server.console;
	}

	/**
	 * The owner is ignored and any size is accepted; Bukkit rejects chest sizes that are not a
	 * multiple of 9 from 9 to 54.
	 */
	public static Inventory createInventory(Object owner, int size, String title)
	{
		return new Inventory(size, title);
	}

	public Bukkit getPluginManager()
	{
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		listeners.add(listener);
	}

	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.split(" ");
		return commands.containsKey(words[0]) && plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
