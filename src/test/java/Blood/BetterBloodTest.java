package Blood;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * Each job of the plugin, run on the stand-in server as a server owner would: the plugin loaded
 * from its plugin.yml, commands typed on the console and mobs damaged.
 */
public class BetterBloodTest {

    @TempDir
    File folder;

    private Server server;
    /**
     * Gathers all console text of one test and is never cleared, so a contains check matches text
     * printed by any earlier step of the same test.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private PrintStream stdout;

    @BeforeEach
    public void captureConsole() {
        stdout = System.out;
        // Autoflush is on, so each println is in the buffer as soon as it returns.
        System.setOut(new PrintStream(output, true));
    }

    @AfterEach
    public void restoreConsole() {
        System.setOut(stdout);
    }

    private File configFile() {
        // Assumes plugin.yml names the plugin BetterBlood, since Server.load puts the data folder
        // at plugins/<name>.
        return new File(folder, "plugins/BetterBlood/config.yml");
    }

    private void start() throws Exception {
        server = new Server(folder);
        // Loading also calls onEnable, so the file as it stands now is what the plugin starts
        // from.
        server.load(new File("target/classes"));
    }

    private void console(String... lines) {
        // Goes straight to dispatch, skipping run's trimming and its stop check.
        for (String line : lines) server.dispatch(line);
    }

    private String config() throws Exception {
        return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
    }

    private void writeConfig(String text) throws Exception {
        configFile().getParentFile().mkdirs();
        Files.write(configFile().toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void enablingWritesEveryDefaultAndKeepsTheFileValues() throws Exception {
        writeConfig("Pigmaterial: 7\n");
        start();
        Map<String, Object> written = new Yaml().load(config());
        // Two global keys plus, for each of 27 mobs, an on/off key and a <mob>material key: 2 + 54
        // = 56.
        assertEquals(2 + 27 * 2, written.size());
        assertEquals(false, written.get("Auto-Update Config"));
        assertEquals(Arrays.asList("world", "world_nether", "world_the_end"), written.get("worlds"));
        assertEquals(7, written.get("Pigmaterial"));
        for (String mob : written.keySet()) {
            // Only the mob switches are left here; each must be true, and each material must be
            // 55, except Pig, which keeps the 7 from the file.
            if (mob.equals("Auto-Update Config") || mob.equals("worlds") || mob.endsWith("material")) continue;
            assertEquals(true, written.get(mob), mob);
            assertEquals(mob.equals("Pig") ? 7 : 55, written.get(mob + "material"), mob);
        }
        // A stop line ends the loop at once, and run then calls onDisable.
        server.run(new BufferedReader(new StringReader("stop")));
        assertTrue(output.toString().contains("[BetterBlood] Successfully enabled!"));
        assertTrue(output.toString().contains("[BetterBlood] Successfully disabled!"));
    }

    @Test
    public void damagePlaysOnlyForEnabledLivingMobsInListedWorlds() throws Exception {
        writeConfig("Cow: false\n");
        start();
        // Cow is off in the file, Entity is not a LivingEntity and arena is not listed, so only
        // the first hit plays, with the default 55.
        console("damage Pig", "damage Cow", "damage Entity", "damage Pig arena");
        assertEquals(Collections.singletonList("STEP_SOUND 55"), server.getWorld("world").played);
        assertTrue(server.getWorld("arena").played.isEmpty());
    }

    @Test
    public void autoUpdateAppliesAHandEditAtTheNextHit() throws Exception {
        start();
        console("betterblood autoupdateconfig true");
        assertTrue(output.toString().contains("Auto-Update Config was changed to true"));
        // Checks that the setting name was not taken for a mob name.
        assertFalse(output.toString().contains("is not a mob!"));
        assertTrue(config().contains("Auto-Update Config: true"));
        // The file is edited on disk with no reload, and the next hit must still read the new 9.
        writeConfig(config().replace("Pigmaterial: 55", "Pigmaterial: 9"));
        console("damage Pig");
        assertEquals(Collections.singletonList("STEP_SOUND 9"), server.getWorld("world").played);
    }

    @Test
    public void materialSetsTheDataOfTheNextHit() throws Exception {
        start();
        // dispatch strips the leading slash, so this is the same command.
        console("/betterblood material Pig 12", "damage Pig");
        assertTrue(output.toString().contains("The material of Pig was changed to 12"));
        assertEquals(Collections.singletonList("STEP_SOUND 12"), server.getWorld("world").played);
        // Dragon is not a mob name (EnderDragon is), so this form is rejected.
        console("betterblood material Dragon 12");
        assertTrue(output.toString().contains("Wrong arguments!"));
    }

    @Test
    public void mobSwitchesTheEffectOffAndOn() throws Exception {
        start();
        console("betterblood Pig false", "damage Pig", "betterblood Pig true", "damage Pig");
        assertTrue(output.toString().contains("Pig was changed to false"));
        assertTrue(output.toString().contains("Pig was changed to true"));
        // There is one entry because the hit while Pig was off played nothing.
        assertEquals(Collections.singletonList("STEP_SOUND 55"), server.getWorld("world").played);
        console("betterblood Pig maybe", "betterblood Dragon true");
        assertTrue(output.toString().contains("maybe is an invalid boolean"));
        assertTrue(output.toString().contains("Dragon is not a mob!"));
    }

    @Test
    public void addworldMakesHitsThereShowTheEffect() throws Exception {
        start();
        console("betterblood addworld arena", "damage Pig arena");
        assertTrue(output.toString().contains("arena was added to List worlds"));
        assertEquals(Collections.singletonList("STEP_SOUND 55"), server.getWorld("arena").played);
    }

    @Test
    public void reloadAppliesAHandEdit() throws Exception {
        start();
        writeConfig(config().replace("Pigmaterial: 55", "Pigmaterial: 9"));
        // The first hit still uses the loaded 55, and only after reload does the edited 9 apply.
        console("damage Pig", "betterblood reload", "damage Pig");
        assertTrue(output.toString().contains("BetterBlood reloaded!"));
        assertEquals(Arrays.asList("STEP_SOUND 55", "STEP_SOUND 9"), server.getWorld("world").played);
    }

    @Test
    public void anyOtherFormIsWrongArguments() throws Exception {
        start();
        console("betterblood foo");
        assertTrue(output.toString().contains("Wrong arguments!"));
        assertTrue(output.toString().contains("for more information"));
    }
}
