// Stand-in for the Bukkit API (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
	private final File configFile = new File(Bukkit.getServer().pluginFolder, "config.yml");
	private FileConfiguration config;

	public void onEnable()
	{
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		return false;
	}

	public FileConfiguration getConfig()
	{
		try
		{
			if (config == null)
			{
				// Only one source is read; Bukkit loads the file and adds the bundled config.yml
				// as defaults.
				config = new FileConfiguration(new Yaml().load(configFile.exists() ? Files.newInputStream(configFile.toPath()) : getClass().getResourceAsStream("/config.yml")));
			}
			return config;
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void saveDefaultConfig()
	{
		try
		{
			if (!configFile.exists())
			{
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
