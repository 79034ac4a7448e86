// Stand-in for the Bukkit API: a world, which prints each effect played in it and keeps it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {

    private final String name;
    public final List<String> played = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Records the effect in played, while Bukkit shows it to nearby players.
     */
    public void playEffect(Location location, Effect effect, int data) {
        played.add(effect + " " + data);
        System.out.println("[" + name + "] effect " + effect + " " + data);
    }
}
