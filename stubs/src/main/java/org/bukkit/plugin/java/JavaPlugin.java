// Stand-in for the Bukkit API: the base of a plugin's main class, set up by the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

    private Server server;
    private File configFile;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;

    public void init(Server server, File dataFolder, Map<String, PluginCommand> commands) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        this.commands = commands;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    // Only the commands declared in plugin.yml; null for any other name.
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void saveConfig() {
        // Bukkit catches and logs a failed save, and this throws instead.
        getConfig().save(configFile);
    }

    // A fresh configuration from the file: the defaults added before are gone.
    public void reloadConfig() {
        // Bukkit also sets the jar's bundled config.yml as defaults here.
        config = FileConfiguration.load(configFile);
    }

    public Server getServer() {
        return server;
    }
}
