// Stand-in for the Bukkit API (see README).
package org.bukkit.command;

import java.util.Collection;

public class CommandSender
{
	protected final String name;
	private final Collection<String> permissions;

	public CommandSender(String name, Collection<String> permissions)
	{
		this.name = name;
		this.permissions = permissions;
	}

	public boolean hasPermission(String permission)
	{
		// This is a plain membership check; Bukkit also weighs op status and permission defaults.
		return permissions.contains(permission);
	}

	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
	}
}
