/*
 * Sets up the plugin when the server enables it: binds the betterblood command to a handler given
 * this plugin, declares default configuration values, and registers the damage listener that reads
 * them. Each mob key pairs a boolean switch with an integer key of the same name plus the suffix
 * "material". The listener looks keys up by these exact strings, so renaming one here alone leaves
 * the listener reading a key with no value. The defaults are copied into the config file and saved
 * on every enable.
 */
package Blood;

import java.util.Arrays;

import org.bukkit.plugin.java.JavaPlugin;

public class BetterBlood extends JavaPlugin {
 
   @Override
    public void onEnable(){
       // The command must be declared under this name in plugin.yml; otherwise getCommand returns
       // null and enabling fails with an exception before any default is set.
       getCommand("betterblood").setExecutor(new bloodCommand(this));
       //Config einrichten
       getConfig().addDefault("Auto-Update Config", false);
       // Only entities in worlds whose names equal an entry here get effects; the listener
       // compares names with equals, so case matters.
       getConfig().addDefault("worlds", Arrays.asList("world", "world_nether", "world_the_end"));
       // addDefault only registers an in-memory fallback; nothing reaches the file until
       // copyDefaults and saveConfig run below. In each pair, the boolean switches the mob on and
       // the int is passed as the data of the step-sound effect.
       getConfig().addDefault("Player", true);
       getConfig().addDefault("Playermaterial", 55);
       getConfig().addDefault("Pig", true);
       getConfig().addDefault("Pigmaterial", 55);
       getConfig().addDefault("Zombie", true);
       getConfig().addDefault("Zombiematerial", 55);
       getConfig().addDefault("Skeleton", true);
       getConfig().addDefault("Skeletonmaterial", 55);
       getConfig().addDefault("Spider", true);
       getConfig().addDefault("Spidermaterial", 55);
       getConfig().addDefault("Giant", true);
       getConfig().addDefault("Giantmaterial", 55);
       getConfig().addDefault("Slime", true);
       getConfig().addDefault("Slimematerial", 55);
       getConfig().addDefault("Ghast", true);
       getConfig().addDefault("Ghastmaterial", 55);
       getConfig().addDefault("Enderman", true);
       getConfig().addDefault("Endermanmaterial", 55);
       getConfig().addDefault("Silverfish", true);
       getConfig().addDefault("Silverfishmaterial", 55);
       getConfig().addDefault("Blaze", true);
       getConfig().addDefault("Blazematerial", 55);
       getConfig().addDefault("Ender_Dragon", true);
       getConfig().addDefault("Ender_Dragonmaterial", 55);
       getConfig().addDefault("Sheep", true);
       getConfig().addDefault("Sheepmaterial", 55);
       getConfig().addDefault("Cow", true);
       getConfig().addDefault("Cowmaterial", 55);
       getConfig().addDefault("Chicken", true);
       getConfig().addDefault("Chickenmaterial", 55);
       getConfig().addDefault("Squid", true);
       getConfig().addDefault("Squidmaterial", 55);
       getConfig().addDefault("Wolf", true);
       getConfig().addDefault("Wolfmaterial", 55);
       getConfig().addDefault("Mushroom_Cow", true);
       getConfig().addDefault("Mushroom_Cowmaterial", 55);
       getConfig().addDefault("Snowman", true);
       getConfig().addDefault("Snowmanmaterial", 55);
       getConfig().addDefault("Villager", true);
       getConfig().addDefault("Villagermaterial", 55);
       getConfig().addDefault("Pig_Zombie", true);
       getConfig().addDefault("Pig_Zombiematerial", 55);
       getConfig().addDefault("Magma_Cube", true);
       getConfig().addDefault("Magma_Cubematerial", 55);
       getConfig().addDefault("Cave_Spider", true);
       getConfig().addDefault("Cave_Spidermaterial", 55);
       getConfig().addDefault("Horse", true);
       getConfig().addDefault("Horsematerial", 55);
       getConfig().addDefault("Bat", true);
       getConfig().addDefault("Batmaterial", 55);
       getConfig().addDefault("Creeper", true);
       getConfig().addDefault("Creepermaterial", 55);
       getConfig().addDefault("Wither", true);
       getConfig().addDefault("Withermaterial", 55);
       
       //Eventhandler registrieren
       getServer().getPluginManager().registerEvents(new HitEventListener(this), this);
    
       System.out.println("[BetterBlood] Successfully enabled!");
       // Must run after every addDefault call: it turns the defaults into real entries, so
       // saveConfig writes the missing keys into config.yml and keeps values already set there.
       getConfig().options().copyDefaults(true);
       saveConfig(); //Konfiguration speichern
    }

    @Override
    public void onDisable(){
       System.out.println("[BetterBlood] Successfully disabled!");
    }
  
}
