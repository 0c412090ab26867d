// Stand-in for the Bukkit API (see README).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent
{
	private final Player whoClicked;
	private final int slot;
	private final boolean leftClick;

	public InventoryClickEvent(Player whoClicked, int slot, boolean leftClick)
	{
		this.whoClicked = whoClicked;
		this.slot = slot;
		this.leftClick = leftClick;
	}

	public Player getWhoClicked()
	{
		return whoClicked;
	}

	public Inventory getInventory()
	{
		return whoClicked.getOpenInventory();
	}

	public ItemStack getCurrentItem()
	{
		return getInventory().getItem(slot);
	}

	public int getSlot()
	{
		return slot;
	}

	public int getRawSlot()
	{
		return slot;
	}

	public boolean isLeftClick()
	{
		return leftClick;
	}

	/**
	 * The method is empty here; in Bukkit, cancelling stops the clicked item from moving.
	 */
	public void setCancelled(boolean cancelled)
	{
	}
}
