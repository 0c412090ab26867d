// Stand-in for the Bukkit API (see README).
package org.bukkit;

public enum Material
{
	BARRIER, COMPASS, GRASS, STAINED_GLASS_PANE;

	public static Material getMaterial(String name)
	{
		return valueOf(name);
	}
}
