// Stand-in for Minecraft's net.minecraft.server.ServerAdvancementManager.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

/** Holds the advancements under data/<namespace>/advancement/ on the classpath, and the two vanilla ones the mod asks for. */
public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

    public ServerAdvancementManager() {
        add(Advancement.Builder.advancement()
                .parent(ResourceLocation.withDefaultNamespace("story/mine_stone"))
                .display(Items.STONE_PICKAXE, Component.translatable("advancements.story.upgrade_tools.title"),
                        Component.translatable("advancements.story.upgrade_tools.description"), null, AdvancementType.TASK, true, true, false)
                .addCriterion("stone_pickaxe", InventoryChangeTrigger.TriggerInstance.hasItems(Items.STONE_PICKAXE))
                .build(ResourceLocation.withDefaultNamespace("story/upgrade_tools")));
        add(Advancement.Builder.advancement()
                .parent(ResourceLocation.withDefaultNamespace("story/obtain_armor"))
                .display(Items.SHIELD, Component.translatable("advancements.story.deflect_arrow.title"),
                        Component.translatable("advancements.story.deflect_arrow.description"), null, AdvancementType.TASK, true, true, false)
                .addCriterion("deflected_projectile", CriteriaTriggers.IMPOSSIBLE.createCriterion(new net.minecraft.advancements.critereon.ImpossibleTrigger.TriggerInstance()))
                .build(ResourceLocation.withDefaultNamespace("story/deflect_arrow")));
        readJson("advancement").forEach((id, json) -> add(new AdvancementHolder(id, Advancement.fromJson(json))));
    }

    public void add(AdvancementHolder holder) {
        advancements.put(holder.id(), holder);
    }

    public AdvancementHolder get(ResourceLocation id) {
        return advancements.get(id);
    }

    public Collection<AdvancementHolder> getAllAdvancements() {
        return Collections.unmodifiableCollection(advancements.values());
    }

    /** Every data/<namespace>/<dir>/**.json on the classpath, by id <namespace>:<path without .json>. */
    public static Map<ResourceLocation, JsonObject> readJson(String dir) {
        Map<ResourceLocation, JsonObject> out = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = ServerAdvancementManager.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("file")) {
                    Path data = Paths.get(url.toURI());
                    try (Stream<Path> namespaces = Files.list(data)) {
                        for (Path ns : namespaces.toList()) {
                            Path base = ns.resolve(dir);
                            if (!Files.isDirectory(base)) continue;
                            try (Stream<Path> files = Files.walk(base)) {
                                for (Path f : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                                    String rel = base.relativize(f).toString().replace('\\', '/');
                                    try (Reader r = Files.newBufferedReader(f, StandardCharsets.UTF_8)) {
                                        out.put(ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString(), rel.substring(0, rel.length() - 5)),
                                                JsonParser.parseReader(r).getAsJsonObject());
                                    }
                                }
                            }
                        }
                    }
                } else if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        String name = entry.getName();
                        String[] parts = name.split("/", 4);
                        if (parts.length == 4 && parts[0].equals("data") && parts[2].equals(dir) && name.endsWith(".json")) {
                            try (InputStream in = jar.getInputStream(entry); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                                out.put(ResourceLocation.fromNamespaceAndPath(parts[1], parts[3].substring(0, parts[3].length() - 5)),
                                        JsonParser.parseReader(r).getAsJsonObject());
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Couldn't read data/*/" + dir + " from the classpath", e);
        }
        return out;
    }
}
