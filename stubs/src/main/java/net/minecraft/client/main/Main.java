// Stand-in for Minecraft's net.minecraft.client.main.Main: the start of the single-player game.
// Loads the mod, prints what it registered, starts the integrated server with the player Dev and the client,
// then answers typed lines: `/<command>` runs a command as Dev, `tick [N]` runs N game ticks, `respawn` brings a dead
// Dev back, an empty line quits.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import com.mojang.brigadier.tree.CommandNode;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class Main {
    private static final String PLAYER = "Dev";

    private final PrintStream out;
    private final MinecraftServer server;
    private final ServerPlayer dev;
    private Map<Integer, String> lastEntities = new LinkedHashMap<>();
    private String lastHealth = "";
    private String lastEffects = "";
    private String lastItems = "";
    private String lastLook = "";
    private String lastClient = "";
    private int recordSeen;

    private Main(PrintStream out, MinecraftServer server, ServerPlayer dev) {
        this.out = out;
        this.server = server;
        this.dev = dev;
    }

    /**
     * Ignores its arguments, unlike the game's main, which parses the launch options and opens a
     * window.
     */
    public static void main(String[] args) throws IOException {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        ModLoader loader = ModLoader.load(Dist.CLIENT);
        printLoaded(loader, out);

        MinecraftServer server = MinecraftServer.start();
        ServerPlayer dev = server.getPlayerList().getPlayerByName(PLAYER);
        Minecraft.start(server, dev);
        out.println("commands: " + server.getCommandDispatcher().getRoot().getChildren().stream()
                .map(CommandNode::getName).collect(Collectors.joining(", ")));
        out.println(String.format(Locale.ROOT, "started: flat overworld, %s (%s) at %.2f %.2f %.2f",
                PLAYER, dev.gameMode().getName(), dev.getX(), dev.getY(), dev.getZ()));

        Main main = new Main(out, server, dev);
        main.printChanges();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // At a terminal a prompt is shown; with piped input each line is echoed after it instead.
        boolean console = System.console() != null;
        while (true) {
            if (console) {
                out.print("> ");
                out.flush();
            }
            String line = in.readLine();
            if (line == null || line.trim().isEmpty()) {
                break;
            }
            line = line.trim();
            if (!console) {
                out.println("> " + line);
            }
            main.run(line);
            main.printChanges();
        }
        out.println("bye");
    }

    private static void printLoaded(ModLoader loader, PrintStream out) {
        for (ModContainer container : loader.getContainers().values()) {
            out.println("loaded mod " + container.getModId() + " (" + loader.getModInstances(container.getModId()).stream()
                    .map(o -> o.getClass().getSimpleName()).collect(Collectors.joining(", ")) + ") for " + loader.getDist());
            for (ModConfig config : container.getConfigs()) {
                out.println("  config " + config.getType());
            }
        }
        out.println("subscribers: " + loader.getSubscribers().stream().map(Class::getSimpleName).collect(Collectors.joining(", ")));
        for (Map.Entry<ResourceLocation, List<ResourceLocation>> e : loader.getRegistered().entrySet()) {
            out.println("registered " + e.getKey() + " (" + e.getValue().size() + "): " + join(e.getValue()));
        }
        out.println("entity attributes " + ids(BuiltInRegistries.ENTITY_TYPE,
                net.minecraft.world.entity.ai.attributes.DefaultAttributes.NEOFORGE_ATTRIBUTES.keySet()));
        out.println("spawn placements " + ids(BuiltInRegistries.ENTITY_TYPE, loader.getSpawnPlacementsEvent().getPlacements().keySet()));
        List<ResourceLocation> payloads = NetworkRegistry.getRegistrations().stream().map(NetworkRegistry.PayloadRegistration::id).toList();
        out.println("payloads (" + payloads.size() + "): " + join(payloads));
        if (loader.getDist().isClient()) {
            out.println("key mappings (" + loader.getKeyMappingsEvent().getKeyMappings().size() + "): "
                    + loader.getKeyMappingsEvent().getKeyMappings().stream().map(k -> k.getName()).collect(Collectors.joining(", ")));
            out.println("entity renderers " + ids(BuiltInRegistries.ENTITY_TYPE, loader.getRenderersEvent().getEntityRenderers().keySet()));
            out.println("block entity renderers "
                    + ids(BuiltInRegistries.BLOCK_ENTITY_TYPE, loader.getRenderersEvent().getBlockEntityRenderers().keySet()));
            out.println("layer definitions (" + loader.getLayerDefinitionsEvent().getLayerDefinitions().size() + "): "
                    + loader.getLayerDefinitionsEvent().getLayerDefinitions().keySet().stream()
                    .map(String::valueOf).collect(Collectors.joining(", ")));
            out.println("particle providers " + ids(BuiltInRegistries.PARTICLE_TYPE, loader.getParticleProvidersEvent().getRegistered()));
            out.println("block colors " + ids(BuiltInRegistries.BLOCK, loader.getBlockColorsEvent().getRegistered().keySet()));
            out.println("reload listeners (" + loader.getReloadListenersEvent().getListeners().size() + "): "
                    + join(new ArrayList<>(loader.getReloadListenersEvent().getListeners().keySet())));
        }
    }

    private static String join(List<ResourceLocation> ids) {
        return ids.stream().map(ResourceLocation::toString).collect(Collectors.joining(", "));
    }

    // "(<count>): <id>, <id>, ..." for entries of the registry, in the collection's order.
    private static <T> String ids(Registry<T> registry, Collection<? extends T> entries) {
        return "(" + entries.size() + "): " + entries.stream().map(e -> String.valueOf(registry.getKey(e))).collect(Collectors.joining(", "));
    }

    private void run(String line) {
        if (line.startsWith("/")) {
            int result = server.runCommand(dev, line);
            out.println("ran " + line + " -> " + result);
            return;
        }
        if (line.equals("respawn")) {
            // As the game's death screen: the player list respawns the dead player.
            if (dev.isDeadOrDying()) {
                server.getPlayerList().respawn(dev, false, Entity.RemovalReason.KILLED);
                out.println("respawned " + PLAYER);
            } else {
                out.println(PLAYER + " is alive: nothing to respawn");
            }
            return;
        }
        String[] words = line.split("\\s+");
        if (words[0].equals("tick") && words.length <= 2) {
            int n;
            try {
                n = words.length == 2 ? Integer.parseInt(words[1]) : 1;
            } catch (NumberFormatException e) {
                out.println("tick wants a whole number of ticks, not '" + words[1] + "'");
                return;
            }
            // Each server tick is followed at once by one client tick on the same thread; the game
            // runs the integrated server on its own thread, so the two are not kept in step.
            for (int i = 0; i < n; i++) {
                server.tickServer();
                Minecraft.getInstance().tick();
            }
            out.println("ticked " + n + " (game time " + server.overworld().getGameTime() + ")");
            return;
        }
        out.println("unknown line: type /<command>, tick [N], respawn, or an empty line to quit");
    }

    // What changed since the last line: entities, Dev's health, effects and items, and the new record lines.
    private void printChanges() {
        Map<Integer, String> entities = new LinkedHashMap<>();
        for (ServerLevel level : server.getAllLevels()) {
            for (Entity entity : level.getAllEntities()) {
                if (entity.isRemoved()) {
                    continue;
                }
                entities.put(entity.getId(), String.format(Locale.ROOT, "%s #%d at %.2f %.2f %.2f",
                        BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()), entity.getId(),
                        entity.getX(), entity.getY(), entity.getZ()));
            }
        }
        for (Map.Entry<Integer, String> e : lastEntities.entrySet()) {
            if (!entities.containsKey(e.getKey())) {
                out.println("  - " + e.getValue());
            }
        }
        for (Map.Entry<Integer, String> e : entities.entrySet()) {
            String before = lastEntities.get(e.getKey());
            if (before == null) {
                out.println("  + " + e.getValue());
            } else if (!before.equals(e.getValue())) {
                out.println("  ~ " + e.getValue());
            }
        }
        lastEntities = entities;

        String health = String.format(Locale.ROOT, "%.2f/%.2f", dev.getHealth(), dev.getMaxHealth());
        if (!health.equals(lastHealth)) {
            out.println("  " + PLAYER + " health " + health);
            lastHealth = health;
        }
        List<String> effects = new ArrayList<>();
        for (MobEffectInstance effect : dev.getActiveEffects()) {
            effects.add(effect.getEffect().getRegisteredName() + " " + (effect.getAmplifier() + 1) + " (" + effect.getDuration() + " ticks)");
        }
        String effectLine = effects.isEmpty() ? "none" : String.join(", ", effects);
        if (!effectLine.equals(lastEffects)) {
            out.println("  " + PLAYER + " effects: " + effectLine);
            lastEffects = effectLine;
        }
        List<String> items = new ArrayList<>();
        for (int slot = 0; slot < dev.getInventory().getContainerSize(); slot++) {
            ItemStack stack = dev.getInventory().getItem(slot);
            if (!stack.isEmpty()) {
                items.add(slot + ": " + stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
            }
        }
        String itemLine = items.isEmpty() ? "none" : String.join(", ", items);
        if (!itemLine.equals(lastItems)) {
            out.println("  " + PLAYER + " items: " + itemLine);
            lastItems = itemLine;
        }
        String look = String.format(Locale.ROOT, "%.2f %.2f", dev.getYRot(), dev.getXRot());
        if (!look.equals(lastLook)) {
            out.println("  " + PLAYER + " looks " + look);
            lastLook = look;
        }

        Options o = Minecraft.getInstance().options;
        String client = String.format(Locale.ROOT, "auto jump %s, invert mouse %s, sensitivity %.2f, framerate limit %d, fov %d, narrator %s; keys ",
                o.autoJump().get(), o.invertYMouse().get(), o.sensitivity().get(), o.framerateLimit().get(), o.fov().get(), o.narrator().get())
                + Arrays.stream(o.keyMappings).map(k -> k.getName() + "=" + k.getKey().getValue()).collect(Collectors.joining(", "));
        if (!client.equals(lastClient)) {
            out.println("  client: " + client);
            lastClient = client;
        }

        List<String> record = MinecraftServer.RECORD;
        if (recordSeen > record.size()) {
            recordSeen = 0;
        }
        for (int i = recordSeen; i < record.size(); i++) {
            out.println("  " + record.get(i));
        }
        recordSeen = record.size();
    }
}
