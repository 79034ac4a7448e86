// Stand-in for the Bukkit API: anything in a world that can take damage.
package org.bukkit.entity;

/**
 * Bukkit's Entity has getWorld and getLocation, but here only LivingEntity declares them.
 */
public interface Entity {
}
