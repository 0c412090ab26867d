// Stand-in for the Bukkit API (see README).
package org.bukkit;

public enum ChatColor
{
	/**
	 * Only five colours exist here; Bukkit's ChatColor has every colour and format.
	 */
	DARK_AQUA('3'), DARK_RED('4'), GRAY('7'), GREEN('a'), RED('c');

	private static final String CODES = "(?=[0-9a-fk-orA-FK-OR])";

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public String toString()
	{
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char alternate, String text)
	{
		return text.replaceAll("\\Q" + alternate + "\\E" + CODES, "\u00a7");
	}

	public static String stripColor(String text)
	{
		return text.replaceAll("\u00a7" + CODES + ".", "");
	}
}
