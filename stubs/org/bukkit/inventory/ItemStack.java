// Stand-in for the Bukkit API (see README).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private final short damage;
	private ItemMeta meta = new ItemMeta();

	/**
	 * The amount is dropped here, while Bukkit's ItemStack keeps it.
	 */
	public ItemStack(Material type, int amount, short damage)
	{
		this.type = type;
		this.damage = damage;
	}

	public Material getType()
	{
		return type;
	}

	public short getDurability()
	{
		return damage;
	}

	public boolean hasItemMeta()
	{
		return true;
	}

	public ItemMeta getItemMeta()
	{
		return meta;
	}

	public void setItemMeta(ItemMeta meta)
	{
		this.meta = meta;
	}
}
