/*
 * Unlike Bukkit, where Server is an interface provided by the server software, this stub is a
 * class that loads and enables plug-ins itself, takes console lines such as join, chat, click,
 * rename, view, items and wait, and runs scheduled tasks only as tick is called.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Minecraft server: loads the plug-ins, keeps the players, runs tasks by ticks and
 * takes the console lines that the README lists.
 */
public class Server {
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager(plugins);
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    /** Each task with the tick it runs at and its period (0: once). */
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }
    };
    private long ticks;

    /** Loads the plug-in of each plugin.yml, with its data folder in folder/plugins, and enables them. */
    public Server(File folder, ClassLoader loader, List<URL> descriptions) throws Exception {
        for (URL url : descriptions) {
            PluginDescriptionFile description;
            try (InputStream in = url.openStream()) {
                description = new PluginDescriptionFile(in);
            }
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(this, description, new File(folder, "plugins/" + description.getName()), url);
            plugins.put(description.getName(), plugin);
            for (String name : description.getCommands()) commands.put(name, new PluginCommand());
        }
        List<JavaPlugin> waiting = new ArrayList<>(plugins.values());
        while (!waiting.isEmpty()) {
            for (JavaPlugin plugin : new ArrayList<>(waiting)) {
                List<String> after = plugin.getDescription().getLoadAfter();
                // A depend naming a plug-in that is not loaded does not hold the plug-in back
                // here, unlike Bukkit, which refuses to load it; only loaded names delay enabling.
                if (waiting.stream().noneMatch(other -> after.contains(other.getDescription().getName()))) {
                    waiting.remove(plugin);
                    plugin.onEnable();
                }
            }
        }
    }

    /** Starts in the working folder with the jars in its plugins folder, ticks 20 times a second and reads the console. */
    public static void main(String[] args) throws Exception {
        List<URL> jars = new ArrayList<>();
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) jars.add(jar.toURI().toURL());
        URLClassLoader loader = new URLClassLoader(jars.toArray(new URL[0]), Server.class.getClassLoader());
        Server server = new Server(new File("."), loader, Collections.list(loader.findResources("plugin.yml")));
        new Timer(true).scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                server.tick(1);
            }
        }, 50, 50);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!server.line(line)) return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Runs one console line; false after "stop". */
    public synchronized boolean line(String line) throws Exception {
        String[] word = line.trim().split(" ", 3);
        Player player = players.get(word.length > 1 ? word[1] : "");
        switch (word[0]) {
            case "join":
                players.put(word[1], new Player(word[1]));
                break;
            case "chat":
                if (word[2].startsWith("/")) dispatch(player, word[2].substring(1));
                else System.out.println("<" + word[1] + "> " + word[2]);
                break;
            case "click":
                pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(word[2])));
                break;
            case "rename":
                Inventory anvil = player.getOpenInventory();
                ItemStack output = anvil.getItem(0).clone();
                ItemMeta meta = output.getItemMeta();
                meta.setDisplayName(word[2]);
                output.setItemMeta(meta);
                anvil.setItem(2, output);
                break;
            case "view":
                print(player.getOpenInventory());
                break;
            case "items":
                print(player.getInventory());
                break;
            case "wait":
                tick(Long.parseLong(word[1]));
                break;
            case "stop":
                plugins.values().forEach(JavaPlugin::onDisable);
                return false;
            default:
                dispatch(console, line.trim());
        }
        return true;
    }

    private void dispatch(CommandSender sender, String text) {
        String[] args = text.split(" ");
        PluginCommand command = commands.get(args[0]);
        if (command == null) sender.sendMessage("Unknown command: " + args[0]);
        else command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
    }

    private static void print(Inventory inventory) {
        if (inventory == null) {
            System.out.println("No inventory open");
            return;
        }
        System.out.println(inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null && item.getType() != Material.AIR) System.out.println(slot + " " + item);
        }
    }

    /** Lets ticks pass, running each task whose tick has come. */
    public synchronized void tick(long count) {
        for (; count > 0; count--) {
            ticks++;
            for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
                long[] when = task.getValue();
                if (when[0] > ticks) continue;
                if (when[1] > 0) when[0] = ticks + when[1];
                else tasks.remove(task.getKey());
                task.getKey().run();
            }
        }
    }

    public synchronized void schedule(Runnable task, long delay, long period) {
        tasks.put(task, new long[] {ticks + delay, period});
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * An exact, case-sensitive lookup, unlike Bukkit's getPlayer, which also matches the start of
     * a name.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }
}
