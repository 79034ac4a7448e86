/*
 * Plays Bukkit's STEP_SOUND effect, a block-break particle and sound, at a living entity that
 * takes damage, with a block id configured per mob type. On each damage event the handler may
 * first reload the config, then reads every switch and id, drops non-living entities, and checks
 * the entity's world against the configured list. It then tests the entity against each mob type.
 * The plugin's configuration, whose keys and defaults are declared in BetterBlood, is the only
 * state it shares.
 */
package Blood;

import org.bukkit.Effect;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Registered once by BetterBlood.onEnable; it keeps no state of its own apart from the plugin
 * reference.
 */
public class HitEventListener implements Listener {

    /**
     * Used only to reach getConfig and reloadConfig, so each event sees the plugin's current
     * configuration.
     */
    private BetterBlood plugin;

    public HitEventListener(BetterBlood plugin) {
        this.plugin = plugin;
    }

    /**
     * Suppresses deprecation warnings raised by calls in this method.
     */
    @SuppressWarnings("deprecation")
    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        // The reload runs before any value is read, so a changed file already applies to this
        // event. It costs a disk read on every damage event, including events that the check below
        // then drops for non-living entities.
        if(plugin.getConfig().getBoolean("Auto-Update Config"))
        plugin.reloadConfig();
        //Int wird gespeichert
        int playerMaterial = plugin.getConfig().getInt("Playermaterial");
        int pigMaterial = plugin.getConfig().getInt("Pigmaterial");
        int zombieMaterial = plugin.getConfig().getInt("Zombiematerial");
        int skeletonMaterial = plugin.getConfig().getInt("Skeletonmaterial");
        int spiderMaterial = plugin.getConfig().getInt("Spidermaterial");
        int giantMaterial = plugin.getConfig().getInt("Giantmaterial");
        int slimeMaterial = plugin.getConfig().getInt("Slimematerial");
        int ghastMaterial = plugin.getConfig().getInt("Ghastmaterial");
        int endermanMaterial = plugin.getConfig().getInt("Endermanmaterial");
        int silverfishMaterial = plugin.getConfig().getInt("Silverfishmaterial");
        int blazeMaterial = plugin.getConfig().getInt("Blazematerial");
        int enderDragonMaterial = plugin.getConfig().getInt("Ender_Dragonmaterial");
        int sheepMaterial = plugin.getConfig().getInt("Sheepmaterial");
        int cowMaterial = plugin.getConfig().getInt("Cowmaterial");
        int chickenMaterial = plugin.getConfig().getInt("Chickenmaterial");
        int squidMaterial = plugin.getConfig().getInt("Squidmaterial");
        int wolfMaterial = plugin.getConfig().getInt("Wolfmaterial");
        int mushroomCowMaterial = plugin.getConfig().getInt("Mushroom_Cowmaterial");
        int snowmanMaterial = plugin.getConfig().getInt("Snowmanmaterial");
        int villagerMaterial = plugin.getConfig().getInt("Villagermaterial");
        int pigZombieMaterial = plugin.getConfig().getInt("Pig_Zombiematerial");
        int magmaCubeMaterial = plugin.getConfig().getInt("Magma_Cubematerial");
        int caveSpiderMaterial = plugin.getConfig().getInt("Cave_Spidermaterial");
        int horseMaterial = plugin.getConfig().getInt("Horsematerial");
        int batMaterial = plugin.getConfig().getInt("Batmaterial");
        int creeperMaterial = plugin.getConfig().getInt("Creepermaterial");
        int witherMaterial = plugin.getConfig().getInt("Withermaterial");
        //Boolean wird gespeichert
        Boolean pigEnabled = plugin.getConfig().getBoolean("Pig");
        Boolean zombieEnabled = plugin.getConfig().getBoolean("Zombie");
        Boolean skeletonEnabled = plugin.getConfig().getBoolean("Skeleton");
        Boolean spiderEnabled = plugin.getConfig().getBoolean("Spider");
        Boolean giantEnabled = plugin.getConfig().getBoolean("Giant");
        Boolean slimeEnabled = plugin.getConfig().getBoolean("Slime");
        Boolean ghastEnabled = plugin.getConfig().getBoolean("Ghast");
        Boolean endermanEnabled = plugin.getConfig().getBoolean("Enderman");
        Boolean silverfishEnabled = plugin.getConfig().getBoolean("Silverfish");
        Boolean blazeEnabled = plugin.getConfig().getBoolean("Blaze");
        Boolean enderDragonEnabled = plugin.getConfig().getBoolean("Ender_Dragon");
        Boolean sheepEnabled = plugin.getConfig().getBoolean("Sheep");
        Boolean cowEnabled = plugin.getConfig().getBoolean("Cow");
        Boolean chickenEnabled= plugin.getConfig().getBoolean("Chicken");
        Boolean squidEnabled = plugin.getConfig().getBoolean("Squid");
        Boolean wolfEnabled = plugin.getConfig().getBoolean("Wolf");
        Boolean mushroomCowEnabled = plugin.getConfig().getBoolean("Mushroom_Cow");
        Boolean snowmanEnabled = plugin.getConfig().getBoolean("Snowman");
        Boolean villagerEnabled = plugin.getConfig().getBoolean("Villager");
        Boolean pigZombieEnabled = plugin.getConfig().getBoolean("Pig_Zombie");
        Boolean magmaCubeEnabled = plugin.getConfig().getBoolean("Magma_Cube");
        Boolean caveSpiderEnabled = plugin.getConfig().getBoolean("Cave_Spider");
        Boolean creeperEnabled = plugin.getConfig().getBoolean("Creeper");
        Boolean playerEnabled = plugin.getConfig().getBoolean("Player");
        Boolean horseEnabled = plugin.getConfig().getBoolean("Horse");
        Boolean batEnabled = plugin.getConfig().getBoolean("Bat");
        Boolean witherEnabled = plugin.getConfig().getBoolean("Wither");
        
        // Non-living entities (items, frames, ...) can also take damage
        if (!(event.getEntity() instanceof LivingEntity)) {
            return;
        }
        LivingEntity hitted = (LivingEntity) event.getEntity();
    // An empty or absent worlds list makes getStringList return an empty list, so no effect plays
    // anywhere.
    for (String worldname : plugin.getConfig().getStringList("worlds"))
        if (hitted.getWorld().getName().equals(worldname)) {
           //Man führt die Befehle aus
           if (event.getEntity() instanceof Skeleton && skeletonEnabled) {
               // The effect plays at the entity's location for nearby players and does not cancel
               // or change the damage itself.
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, skeletonMaterial);
           }
           if (event.getEntity() instanceof Player && playerEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, playerMaterial);
           }
           // PigZombie extends Zombie in Bukkit, so without this exclusion a pig zombie would play
           // both effects. For example, with Zombie false and Pig_Zombie true, only the pig-zombie
           // branch fires for it.
           if (event.getEntity() instanceof Zombie && !(event.getEntity() instanceof PigZombie) && zombieEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, zombieMaterial);
           }
           if (event.getEntity() instanceof Pig && pigEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, pigMaterial);
           }
           if (event.getEntity() instanceof Creeper && creeperEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, creeperMaterial);
           }
           // CaveSpider extends Spider; excluding it here keeps cave spiders controlled by their
           // own keys only.
           if (event.getEntity() instanceof Spider && !(event.getEntity() instanceof CaveSpider) && spiderEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, spiderMaterial);
           }
           if (event.getEntity() instanceof Giant && giantEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, giantMaterial);
           }
           // MagmaCube extends Slime, so this keeps the slime switch and id from applying to magma
           // cubes.
           if (event.getEntity() instanceof Slime && !(event.getEntity() instanceof MagmaCube) && slimeEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, slimeMaterial);
           }
           if (event.getEntity() instanceof Ghast && ghastEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, ghastMaterial);
           }
           if (event.getEntity() instanceof Enderman && endermanEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, endermanMaterial);
           }
           if (event.getEntity() instanceof Silverfish && silverfishEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, silverfishMaterial);
           }
           if (event.getEntity() instanceof Blaze && blazeEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, blazeMaterial);
           }
           if (event.getEntity() instanceof EnderDragon && enderDragonEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, enderDragonMaterial);
           }
           // This is the only branch that fires for cave spiders, because the Spider check above
           // excludes them.
           if (event.getEntity() instanceof CaveSpider && caveSpiderEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, caveSpiderMaterial);
           }
           // The only branch for magma cubes; its switch works independently of the Slime switch.
           if (event.getEntity() instanceof MagmaCube && magmaCubeEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, magmaCubeMaterial);
           }
           // The only branch for pig zombies, because the Zombie check excludes them.
           if (event.getEntity() instanceof PigZombie && pigZombieEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, pigZombieMaterial);
           }
           if (event.getEntity() instanceof Sheep && sheepEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, sheepMaterial);
           }
           // MushroomCow extends Cow; the exclusion leaves mushroom cows to their own branch
           // below, so they get one effect.
           if (event.getEntity() instanceof Cow && !(event.getEntity() instanceof MushroomCow) && cowEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, cowMaterial);
           }
           if (event.getEntity() instanceof Chicken && chickenEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, chickenMaterial);
           }
           if (event.getEntity() instanceof Squid && squidEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, squidMaterial);
           }
           if (event.getEntity() instanceof Wolf && wolfEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, wolfMaterial);
           }
           if (event.getEntity() instanceof MushroomCow && mushroomCowEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, mushroomCowMaterial);
           }
           if (event.getEntity() instanceof Snowman && snowmanEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, snowmanMaterial);
           }
           if (event.getEntity() instanceof Villager && villagerEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, villagerMaterial);
           }
           
           if (event.getEntity() instanceof Bat && batEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, batMaterial);
           }
           if (event.getEntity() instanceof Horse && horseEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, horseMaterial);
           }     
           if (event.getEntity() instanceof Wither && witherEnabled) {
               hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, witherMaterial);
           }
           // Leaves the world loop after the first matching name, whether or not any effect was
           // played, so a world listed twice still gets only one round of effects.
           break;
         }
           
      }
}
