// Stand-in for the Bukkit API: who typed a command, and is sent its answers.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
