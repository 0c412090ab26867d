/*
 * Shows players a menu of warps named in the config and runs a warp command when they left-click
 * one they may use. The /warp command with no arguments and the warp.gui permission calls openGUI,
 * which sizes the menu from Warp_Amount, fills slot i with the i-th name of Warps.List, and puts a
 * close item in the last slot. The item is an unlocked or locked icon, depending on the player's
 * essentials.warps.<name> permission. The field last is set by openGUI and read by onClick to spot
 * the close slot. onClick finds the menu only by its green "WarpGUI" title, so both places must
 * use the same string.
 */
package NordeVia.github.com;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class WarpGUI extends JavaPlugin implements Listener
{
	
	String prefix = ChatColor.RED + "[" + ChatColor.DARK_AQUA + "WarpGUI" + ChatColor.RED + "] ";
	
	/**
	 * Index of the close item's slot, set by the latest openGUI call; it is one value for the
	 * whole plugin, not one per player.
	 */
	int last = 0;
	
	/**
	 * Read when the plugin object is built, which is before onEnable runs saveDefaultConfig.
	 */
	String theList = getConfig().getString("Warps.List");
	
	/**
	 * Splitting keeps any spaces around the names, so "spawn, shop" gives "spawn" and " shop".
	 */
	String[] warpList = theList.split(",");
	
	public void onEnable()
	{
		//Register Events
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		//Console Output
		Bukkit.getConsoleSender().sendMessage(prefix + ChatColor.GREEN + "Successfully Started!");
		Bukkit.getConsoleSender().sendMessage(prefix + ChatColor.RED + "This plugin is a work in progress! Please Post Bugs!");
		
		//Create Config File Copy
		getConfig().options().copyDefaults(true).copyHeader(true);
		saveDefaultConfig();
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("warp") )
		{
			//Checking For Permission
			if (sender.hasPermission("warp.gui"))
			{
				//What To Do If Sender Is a Player
				if (sender instanceof Player)
				{
					Player player = (Player) sender;
					
					// Only the bare /warp opens the menu; other argument counts do nothing, and
					// the method still returns true so no usage text is shown.
					if (args.length == 0)
					{
						//Get And Print GUI
						try
						{
							openGUI(player);
						}
						catch (Exception	e)
						{
							e.printStackTrace();
						}
					}
				}
			}
			else
			{
				sender.sendMessage(prefix + ChatColor.RED + "You don't have access to this command.");
			}
		}
		return true;
	}
	
	public void openGUI(Player player) throws Exception
	{
		
		String noPermissionItem = getConfig().getString("No_Permission.item");
		int                 noPermissionDamage = getConfig().getInt   ("No_Permission.damage_value");
		String closeIcon                  = getConfig().getString("Close_Tab.item");
		int    closeDamage                = getConfig().getInt   ("Close_Tab.damage_value");
		
		int warpAmount       = getConfig().getInt ("Warp_Amount");
		
		Inventory inv = null;
			
		// Picks the smallest row count whose slots exceed Warp_Amount, up to 54; for example 8
		// gives 9 slots with the close item at 8, and 9 gives 18 with it at 17.
		if(warpAmount < 9)
		{
			inv = Bukkit.createInventory(null, 9, ChatColor.GREEN + "WarpGUI");
			last = 8;
		}
		else if(warpAmount >= 9 && warpAmount < 18)
		{
			inv = Bukkit.createInventory(null, 18, ChatColor.GREEN + "WarpGUI");
			last = 17;
		}
		else if(warpAmount >= 18 && warpAmount < 27)
		{
			inv = Bukkit.createInventory(null, 27, ChatColor.GREEN + "WarpGUI");
			last = 26;
		}
		else if(warpAmount >= 27 && warpAmount < 36)
		{
			inv = Bukkit.createInventory(null, 36, ChatColor.GREEN + "WarpGUI");
			last = 35;
		}
		else if(warpAmount >= 36 && warpAmount < 45)
		{
			inv = Bukkit.createInventory(null, 45, ChatColor.GREEN + "WarpGUI");
			last = 44;
		}
		else if(warpAmount >= 45)
		{
			inv = Bukkit.createInventory(null, 54, ChatColor.GREEN + "WarpGUI");
			last = 53;
		}
		 
		// Each warp's slot is its position in the list, so Warps.List order sets the menu order.
		for(int i = 0; i < warpList.length; i++)
		{
			String warpname = warpList[i];
			
			String permission = "essentials.warps." + warpname;
			
			String warpIcon       = getConfig().getString(warpname + ".item");
			int    warpDamage     = getConfig().getInt   (warpname + ".damage_value");
			int    loreAmount     = getConfig().getInt   (warpname + ".Lore_Amount");
			String warpColor      = getConfig().getString(warpname + ".Warp_Name_Color");
			String lockedColor    = getConfig().getString(warpname + ".Locked_Name_Color");
		
			ItemStack warpItem = new ItemStack (Material.getMaterial(warpIcon), 1, (short) warpDamage);
			ItemMeta warpMeta = warpItem.getItemMeta();
			 		 
			// "&r" resets formatting before the configured colour code, and '&' codes are turned
			// into colours.
			warpMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&r" + warpColor + warpname));
			
			ArrayList<String> warpLore = new ArrayList<String>();
			warpLore.add(ChatColor.GRAY + "----------" + ChatColor.GREEN + "Unlocked" + ChatColor.GRAY + "----------");
			
			// Reads lines Lore_1 through Lore_<Lore_Amount>, so zero gives only the two divider
			// lines.
			for(int z = 1; z <= loreAmount; z++)
			{
				String Lore = getConfig().getString(warpname + ".Lore_" + z);
				
				warpLore.add(ChatColor.translateAlternateColorCodes('&', Lore));
			}
			
			warpLore.add(ChatColor.GRAY + "----------------------------");
			
			warpMeta.setLore(warpLore);
			warpItem.setItemMeta(warpMeta);
			
			ItemStack noAccess = new ItemStack (Material.getMaterial(noPermissionItem), 1, (short) noPermissionDamage);
			ItemMeta nometa = noAccess.getItemMeta();
			 
			nometa.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&r" + lockedColor + warpname));
			
			ArrayList<String> lockedLore = new ArrayList<String>();
			lockedLore.add(ChatColor.GRAY + "-----------" + ChatColor.RED + "Locked" + ChatColor.GRAY + "-----------");
			
			
			for(int z = 1; z <= loreAmount; z++)
			{
				
				String Lore = getConfig().getString(warpname + ".Lore_" + z);
				
				lockedLore.add(ChatColor.translateAlternateColorCodes('&', Lore));
				
			}
			
			lockedLore.add(ChatColor.GRAY + "----------------------------");
	
			nometa.setLore(lockedLore);
			noAccess.setItemMeta(nometa);
			 
			// Both icons are built for every warp, and the player's permission picks which one
			// goes in the slot.
			if (player.hasPermission(permission))
			{
				inv.setItem(i,  warpItem);
			}
			else
			{
				inv.setItem(i, noAccess);
			}
		}
		
		ItemStack close = new ItemStack (Material.getMaterial(closeIcon), 1, (short) closeDamage);
		ItemMeta closemeta = close.getItemMeta();
		 
		closemeta.setDisplayName(ChatColor.DARK_RED + "Close Menu!"); //Change name here
		closemeta.setLore(new ArrayList<String>());
		close.setItemMeta(closemeta);
		
		// Set after the warps, so a warp whose index equals last is replaced by the close item.
		inv.setItem(last, close);
 
		player.openInventory(inv);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) throws Exception
	{
		Player p = (Player) e.getWhoClicked();
		
		// Every click in the menu is cancelled so items cannot be taken or moved.
		if (e.getInventory().getTitle().equals(ChatColor.GREEN + "WarpGUI"))
		{
			e.setCancelled(true);
			// A raw slot below the menu size means the click was in the menu, not in the player's
			// own inventory.
			if(e.getRawSlot() < e.getInventory().getSize() && e.getCurrentItem() != null && e.getCurrentItem().getType() != null && e.getCurrentItem().hasItemMeta())
			{
				if (e.getCurrentItem().getItemMeta().hasDisplayName())
				{
					// Removing the colour leaves the warp name, because openGUI built the display
					// name as colour plus name.
					String name = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName().trim());
					
					if(e.getSlot() == last)
					{
						p.closeInventory();
					}
					
					else if(e.isLeftClick())
					{
						String permission = "essentials.warps." + name;
						if (p.hasPermission(permission))
						{
							e.setCancelled(true);
							p.closeInventory();
							// Runs the warp as the player, with the name taken from the clicked
							// item.
							p.performCommand("ewarp " + name);
						}
						else
						{
							p.sendMessage(prefix + ChatColor.RED + "You do not have permission to use this warp!");
							e.setCancelled(true);
							p.closeInventory();
						}	
					}
				}
			}
		}
	}
}
