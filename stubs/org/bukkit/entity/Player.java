// Stand-in for the Bukkit API (see README).
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender
{
	private Inventory open;

	public Player(String name, Collection<String> permissions)
	{
		super(name, permissions);
	}

	/**
	 * This returns null when no menu is open; Bukkit returns an InventoryView and never null.
	 */
	public Inventory getOpenInventory()
	{
		return open;
	}

	public boolean performCommand(String line)
	{
		System.out.println(name + " issued server command: /" + line);
		return Bukkit.getServer().dispatchCommand(this, line);
	}

	public void openInventory(Inventory inventory)
	{
		open = inventory;
		System.out.println(name + " opened " + inventory.getTitle() + " (" + inventory.getSize() + " slots)");
		for (int slot = 0; slot < inventory.getSize(); slot++)
		{
			ItemStack item = inventory.getItem(slot);
			if (item != null)
			{
				System.out.println("  " + slot + ": " + item.getType() + ":" + item.getDurability() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
			}
		}
	}

	public void closeInventory()
	{
		open = null;
		System.out.println(name + " closed the menu");
	}
}
