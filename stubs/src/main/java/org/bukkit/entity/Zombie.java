// Stand-in for the Bukkit API: an entity type, made by the stand-in server as a proxy.
package org.bukkit.entity;

public interface Zombie extends LivingEntity {
}
