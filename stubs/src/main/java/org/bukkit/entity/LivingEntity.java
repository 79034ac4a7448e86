// Stand-in for the Bukkit API: an entity that lives, in a world and at a location.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface LivingEntity extends Entity {

    World getWorld();

    Location getLocation();
}
