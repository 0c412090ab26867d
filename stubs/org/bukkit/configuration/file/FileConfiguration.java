// Stand-in for the Bukkit API (see README).
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration
{
	private final Map<?, ?> values;

	public FileConfiguration(Map<?, ?> values)
	{
		this.values = values;
	}

	private Object get(String path)
	{
		Object value = values;
		for (String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public FileConfiguration options()
	{
		return this;
	}

	/**
	 * This has no effect here; Bukkit uses it to copy default values into the configuration.
	 */
	public FileConfiguration copyDefaults(boolean value)
	{
		return this;
	}

	public FileConfiguration copyHeader(boolean value)
	{
		return this;
	}
}
