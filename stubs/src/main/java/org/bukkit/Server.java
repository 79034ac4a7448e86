// Stand-in for a Bukkit server (and the Bukkit API's Server): loads one plugin jar, keeps the
// worlds and reads console lines until "stop" or the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final CommandSender console = message -> System.out.println(message);
    private JavaPlugin plugin;

    // The plugin's data folder is plugins/<name>/ under this folder.
    public Server(File folder) {
        this.folder = folder;
        for (String name : new String[] {"world", "world_nether", "world_the_end"}) getWorld(name);
    }

    // java -jar bukkit-standin.jar <plugin jar>
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load(new File(args[0]));
        server.run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // Makes a world the first time its name is used.
    public World getWorld(String name) {
        // Unlike Bukkit, whose getWorld returns null for a world that is not loaded, this stub
        // makes any named world on first use, so a hit in an unlisted world still has a world to
        // play in.
        return worlds.computeIfAbsent(name, World::new);
    }

    // As a server does: reads plugin.yml, makes its commands, creates the main class and enables it.
    public void load(File jar) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        if (declared != null) {
            for (Object name : declared.keySet()) commands.put(String.valueOf(name), new PluginCommand());
        }
        String name = String.valueOf(description.get("name"));
        plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main"))).newInstance();
        plugin.init(this, new File(new File(folder, "plugins"), name), commands);
        System.out.println("Enabling " + name);
        plugin.onEnable();
    }

    public void run(BufferedReader in) throws Exception {
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            if (!line.trim().isEmpty()) dispatch(line.trim());
        }
        plugin.onDisable();
    }

    // "<command> <args...>" for a declared command, or "damage <EntityType> [world]".
    public void dispatch(String line) {
        String[] words = line.split("\\s+");
        String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        try {
            if (label.equals("damage")) {
                Class<?> type = Class.forName("org.bukkit.entity." + args[0]);
                World world = getWorld(args.length > 1 ? args[1] : "world");
                Location location = new Location(world);
                Object entity = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                        (proxy, method, methodArgs) -> method.getName().equals("getWorld") ? world
                                : method.getName().equals("getLocation") ? location : args[0]);
                pluginManager.callEvent(new EntityDamageEvent((Entity) entity));
            } else if (commands.containsKey(label)) {
                // The executor's boolean result is dropped here, so a false return shows nothing,
                // whereas Bukkit's PluginCommand then sends the command's usage text.
                commands.get(label).execute(console, label, args);
            } else {
                System.out.println("Unknown command: " + label);
            }
        } catch (Exception e) {
            System.out.println("An internal error occurred while running \"" + line + "\": " + e);
        }
    }
}
