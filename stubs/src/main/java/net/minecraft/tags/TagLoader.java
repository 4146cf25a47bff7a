// Stand-in for Minecraft's net.minecraft.tags.TagLoader: binds the classpath's data/*/tags/<registry>/**.json on the holders.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class TagLoader {
    public static void loadAll(RegistryAccess access) {
        Map<String, List<URL>> files = listClasspath("data");
        access.registries().forEach(r -> load((MappedRegistry<?>) r, files));
    }

    private static <T> void load(MappedRegistry<T> registry, Map<String, List<URL>> files) {
        String dir = Registries.tagsDirPath(registry.key()) + "/";
        Map<ResourceLocation, List<String>> entries = new LinkedHashMap<>();
        files.forEach((path, urls) -> {
            int slash = path.indexOf('/');
            if (slash < 0 || !path.startsWith(dir, slash + 1) || !path.endsWith(".json")) {
                return;
            }
            List<String> values = entries.computeIfAbsent(ResourceLocation.fromNamespaceAndPath(path.substring(0, slash),
                    path.substring(slash + 1 + dir.length(), path.length() - 5)), k -> new ArrayList<>());
            for (URL url : urls) {
                try (InputStreamReader in = new InputStreamReader(url.openStream())) {
                    JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                    // A true replace clears what earlier classpath copies of the same file added,
                    // as a higher pack does in the game.
                    if (json.has("replace") && json.get("replace").getAsBoolean()) {
                        values.clear();
                    }
                    for (JsonElement v : json.getAsJsonArray("values")) {
                        // An object entry's required flag is ignored, so ids not in the registry
                        // are dropped quietly at resolve, while the game fails a tag whose
                        // required entry is missing.
                        values.add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString());
                    }
                } catch (java.io.IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        });
        for (ResourceLocation tag : entries.keySet()) {
            Set<Holder<T>> members = new LinkedHashSet<>();
            resolve(registry, entries, tag, members, new LinkedHashSet<>());
            registry.bindTag(TagKey.create(registry.key(), tag), new ArrayList<>(members));
        }
    }

    private static <T> void resolve(MappedRegistry<T> registry, Map<ResourceLocation, List<String>> entries, ResourceLocation tag,
                                    Set<Holder<T>> out, Set<ResourceLocation> seen) {
        // The seen set makes reference cycles and missing referenced tags add nothing without
        // error, where the game reports both as errors.
        if (seen.add(tag) && entries.containsKey(tag)) {
            for (String value : entries.get(tag)) {
                if (value.startsWith("#")) {
                    resolve(registry, entries, ResourceLocation.parse(value.substring(1)), out, seen);
                } else {
                    registry.get(ResourceLocation.parse(value)).ifPresent(out::add);
                }
            }
        }
    }

    // The classpath files under a folder (directories and jars), as "relative/path" -> its URLs in classpath order.
    public static Map<String, List<URL>> listClasspath(String folder) {
        Map<String, List<URL>> out = new TreeMap<>();
        try {
            for (URL root : java.util.Collections.list(TagLoader.class.getClassLoader().getResources(folder))) {
                if (root.getProtocol().equals("jar")) {
                    for (var entry : java.util.Collections.list(((JarURLConnection) root.openConnection()).getJarFile().entries())) {
                        if (!entry.isDirectory() && entry.getName().startsWith(folder + "/")) {
                            out.computeIfAbsent(entry.getName().substring(folder.length() + 1), k -> new ArrayList<>())
                                    .add(new URL(root, "/" + entry.getName()));
                        }
                    }
                } else {
                    Path base = Path.of(root.toURI());
                    try (Stream<Path> walk = Files.walk(base)) {
                        for (Path p : walk.filter(Files::isRegularFile).toList()) {
                            out.computeIfAbsent(base.relativize(p).toString(), k -> new ArrayList<>()).add(p.toUri().toURL());
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
