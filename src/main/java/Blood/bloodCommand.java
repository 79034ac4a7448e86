/*
 * Handles a BetterBlood command whose arguments edit the plugin's YAML config. It can set per-mob
 * on/off flags, per-mob material ids, the list of worlds and the auto-update flag, or reload the
 * file and register defaults. Branches are chosen first by argument count and then by the first
 * word. Each write is followed at once by saveConfig, so the file on disk matches memory. The
 * constructor's plugin reference is the only state, and all config reads and writes go through it.
 */
package Blood;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class bloodCommand implements CommandExecutor {
	
	/**
	 * Owning plugin and the source of getConfig, saveConfig and reloadConfig, so these commands
	 * act on the same config object the rest of the plugin reads.
	 */
	private BetterBlood plugin;
	
	public bloodCommand(BetterBlood plugin){
		this.plugin = plugin;
	}
	
	/**
	 * Dispatches by args.length: 3 for Material, 2 for addworld, autoupdateconfig or a mob flag,
	 * and 1 for reload. Every path returns true, so Bukkit never shows the command's usage text;
	 * errors are reported to cs instead.
	 */
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String alias, String[] args) {
		
		// Mob names in this list and in the two-argument mob check are matched case-sensitively,
		// while subcommand words like "Material" ignore case. Any mob added here must also be added
		// to that check and given defaults under reload, or its keys stay unset.
		if(args.length == 3 && args[0].equalsIgnoreCase("Material")){
			System.out.println(args[0]);
			System.out.println(args[1]);
			System.out.println(args[2]);
			System.out.println(args[1] + "material");
			if(args[1].equals("Pig") ||	args[1].equals("Player") || args[1].equals("Zombie") || args[1].equals("Skeleton") || args[1].equals("Spider") || args[1].equals("Giant") || args[1].equals("Slime") || args[1].equals("Ghast") || args[1].equals("Enderman") || args[1].equals("Silverfish") || args[1].equals("Blaze") || args[1].equals("Ender_Dragon") || args[1].equals("Sheep") || args[1].equals("Cow") || args[1].equals("Chicken") || args[1].equals("Squid") || args[1].equals("Wolf") || args[1].equals("Mushroom_Cow") || args[1].equals("Snowman") || 
					args[1].equals("Villager") || args[1].equals("Pig_Zombie") || args[1].equals("Magma_Cube") || args[1].equals("Cave_Spider") || args[1].equals("Creeper") || args[1].equals("Bat") || args[1].equals("Horse") || args[1].equals("Wither")){
				// The key is the mob name with "material" appended. For example, "Material Zombie
				// 35" stores 35 under "Zombiematerial", the same key that reload gives a default
				// of 55.
				String materialname = args[1] + "material";
				// args[2] must parse as an int. A value like "abc" is answered without touching the
				// config.
				int id;
				try{
					// Values outside int range, such as 99999999999, also throw here and get the
					// "not a number" reply.
					id = Integer.parseInt(args[2]);
				}catch(NumberFormatException e){
					cs.sendMessage("§4[BetterBlood] §6" + args[2] + " is not a number");
					return true;
				}
				plugin.getConfig().set(materialname, Integer.valueOf(id));
				plugin.saveConfig();
				cs.sendMessage("§4[BetterBlood]§6 The material of " + args[1] + " was changed to " + args[2]);
				return true;
			}
		}
		// A three-argument Material command with an unknown mob skips its branch. Since it matches
		// neither 2 nor 1 arguments, it ends at the "Wrong arguments" reply.
		if(args.length == 2){
			if(args[0].equalsIgnoreCase("addworld")){
				// The list from getStringList is changed and then set back under "worlds". There
				// is no check for an existing entry, so adding the same world twice stores it
				// twice.
				List<String> worlds = plugin.getConfig().getStringList("worlds");
				worlds.add(args[1]);
				plugin.getConfig().set("worlds", worlds);
				plugin.saveConfig();
				cs.sendMessage("§4[Betterblood]§6 " + args[1] + " was added to List worlds");
				return true;
			}
			// A value other than true or false falls out of this block into the mob check below.
			// Since "autoupdateconfig" is not a mob name, the sender is told it is not a mob.
			if(args[0].equalsIgnoreCase("autoupdateconfig")){
				if(args[1].equalsIgnoreCase("true")){
					plugin.getConfig().set("Auto-Update Config", Boolean.valueOf(true));
					plugin.saveConfig();
					cs.sendMessage("§4[BetterBlood] §6Auto-Update Config was changed to true");
					return true;
				}
				if(args[1].equalsIgnoreCase("false")){
					plugin.getConfig().set("Auto-Update Config", Boolean.valueOf(false));
					plugin.saveConfig();
					cs.sendMessage("§4[BetterBlood] §6Auto-Update Config was changed to false");
					return true;
				}
			}
			// Any two-word command that is not addworld or autoupdateconfig reaches here. "pig
			// true" fails because of the case-sensitive match and gets the not-a-mob reply.
			if(args[0].equals("Pig") || args[0].equals("Player") || args[0].equals("Zombie") || args[0].equals("Skeleton") || args[0].equals("Spider") || args[0].equals("Giant") || args[0].equals("Slime") || args[0].equals("Ghast") || args[0].equals("Enderman") || args[0].equals("Silverfish") || args[0].equals("Blaze") || args[0].equals("Ender_Dragon") || args[0].equals("Sheep") || args[0].equals("Cow") || args[0].equals("Chicken") || args[0].equals("Squid") || args[0].equals("Wolf") || args[0].equals("Mushroom_Cow") || args[0].equals("Snowman") ||
					args[0].equals("Villager") || args[0].equals("Pig_Zombie") || args[0].equals("Magma_Cube") || args[0].equals("Cave_Spider") || args[0].equals("Creeper") || args[0].equals("Bat") || args[0].equals("Horse") || args[0].equals("Wither")){
				
				if(args[1].equalsIgnoreCase("false")){
					// The flag is stored under the bare mob name, so "Creeper false" sets key
					// "Creeper". The mob's material sits under the separate "Creepermaterial" key.
					plugin.getConfig().set(args[0], Boolean.valueOf(false));
					plugin.saveConfig();
					cs.sendMessage("§4[BetterBlood] §6" + args[0] + " was changed to false");
					return true;
				}
				if(args[1].equalsIgnoreCase("true")){
					plugin.getConfig().set(args[0], Boolean.valueOf(true));
					plugin.saveConfig();
					cs.sendMessage("§4[BetterBlood] §6" + args[0] + " was changed to true");
					return true;
				}else{
					cs.sendMessage("§4[BetterBlood] §6" + args[1] + " is an invalid boolean");
					return true;
				}
			}else{
				cs.sendMessage("§4[BetterBlood] §6" + args[0] + " is not a mob!");
				return true;
			}
		}else if(args.length == 1 && args[0].equalsIgnoreCase("reload")){
			// reloadConfig replaces the config with a fresh read of the file, so the defaults are
			// added after it. Defaults registered on the earlier object would not carry over.
			plugin.reloadConfig();
			
			// addDefault only supplies values for keys the file lacks. Nothing in this branch
			// calls saveConfig, so reload does not write these defaults to disk. Every mob listed
			// gets true and material 55.
			plugin.getConfig().addDefault("worlds", Arrays.asList( "world", "world_nether", "world_the_end") );
			
			plugin.getConfig().addDefault("Material", Integer.valueOf(55));
			plugin.getConfig().addDefault("Player", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Playermaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Pig", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Pigmaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Zombie", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Zombiematerial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Skeleton", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Skeletonmaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Spider", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Spidermaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Giant", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Giantmaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Slime", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Slimematerial", Integer.valueOf(55));
		
			plugin.getConfig().addDefault("Ghast", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Ghastmaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Enderman", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Endermanmaterial", Integer.valueOf(55));
		
			plugin.getConfig().addDefault("Silverfish", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Silverfishmaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Blaze", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Blazematerial", Integer.valueOf(55));
		
			plugin.getConfig().addDefault("Ender_Dragon", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Ender_Dragonmaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Sheep", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Sheepmaterial", Integer.valueOf(55));
		
			plugin.getConfig().addDefault("Cow", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Cowmaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Chicken", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Chickenmaterial", Integer.valueOf(55));
		
			plugin.getConfig().addDefault("Squid", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Squidmaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Wolf", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Wolfmaterial", Integer.valueOf(55));
		
			plugin.getConfig().addDefault("Mushroom_Cow", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Mushroom_Cowmaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Snowman", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Snowmanmaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Villager", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Villagermaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Pig_Zombie", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Pig_Zombiematerial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Magma_Cube", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Magma_Cubematerial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Cave_Spider", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Cave_Spidermaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Horse", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Horsematerial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Bat", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Batmaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Creeper", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Creepermaterial", Integer.valueOf(55));
			
			plugin.getConfig().addDefault("Wither", Boolean.valueOf(true));
			plugin.getConfig().addDefault("Withermaterial", Integer.valueOf(55));

			cs.sendMessage("§4[BetterBlood] §6BetterBlood reloaded!");
			return true;
		}
		
		// Reached for empty args, unrecognised single words, three-argument commands without a
		// valid Material mob, and four or more arguments.
		cs.sendMessage("§4[BetterBlood] §6Wrong arguments!");
		cs.sendMessage("§4[BetterBlood] §6Visit dev.bukkit.org/bukkit-plugins/betterblood/ for more information");
		return true;
	}

}
