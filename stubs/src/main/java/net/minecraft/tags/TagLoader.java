// Stand-in for Minecraft's net.minecraft.tags.TagLoader: reads data/<namespace>/tags/<registry path>/**.json from the
// classpath (the stand-in's vanilla tags and the mod's generated ones) and binds them on each registry's holders.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TagLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger(TagLoader.class);

    /** Loads the tags of every registry the access sees (built-in and its own). Call once the registries are filled. */
    public static void loadAll(RegistryAccess access) {
        access.registries().forEach(entry -> {
            if (entry.value() instanceof MappedRegistry<?> registry) load(registry);
        });
    }

    /** Reads the registry's tag files and binds them; unknown element ids are skipped. */
    public static <T> void load(MappedRegistry<T> registry) {
        String dir = Registries.tagsDirPath(registry.key());
        Map<ResourceLocation, List<JsonObject>> files = new LinkedHashMap<>();
        for (Map.Entry<String, List<URL>> e : listClasspath("data").entrySet()) {
            String path = e.getKey();
            int slash = path.indexOf('/');
            if (slash < 0 || !path.endsWith(".json")) continue;
            String namespace = path.substring(0, slash);
            String rest = path.substring(slash + 1);
            if (!rest.startsWith(dir + "/")) continue;
            String tagPath = rest.substring(dir.length() + 1, rest.length() - ".json".length());
            for (URL url : e.getValue()) {
                try (InputStream in = url.openStream()) {
                    JsonElement json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    files.computeIfAbsent(ResourceLocation.fromNamespaceAndPath(namespace, tagPath), k -> new ArrayList<>()).add(json.getAsJsonObject());
                } catch (IOException | RuntimeException ex) {
                    LOGGER.error("Couldn't read tag file {}", url, ex);
                }
            }
        }
        Map<ResourceLocation, List<String>> entries = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, List<JsonObject>> e : files.entrySet()) {
            List<String> values = new ArrayList<>();
            for (JsonObject json : e.getValue()) {
                if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
                if (!json.has("values")) continue;
                for (JsonElement v : json.getAsJsonArray("values")) {
                    values.add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString());
                }
            }
            entries.put(e.getKey(), values);
        }
        for (ResourceLocation tag : entries.keySet()) {
            Set<Holder<T>> members = new LinkedHashSet<>();
            resolve(registry, entries, tag, members, new HashSet<>());
            registry.bindTag(TagKey.create(registry.key(), tag), new ArrayList<>(members));
        }
    }

    private static <T> void resolve(Registry<T> registry, Map<ResourceLocation, List<String>> entries, ResourceLocation tag,
                                    Set<Holder<T>> out, Set<ResourceLocation> seen) {
        if (!seen.add(tag)) return;
        List<String> values = entries.get(tag);
        if (values == null) return;
        for (String value : values) {
            if (value.startsWith("#")) {
                resolve(registry, entries, ResourceLocation.parse(value.substring(1)), out, seen);
            } else {
                registry.get(ResourceLocation.parse(value)).ifPresent(out::add);
            }
        }
    }

    /**
     * Lists the classpath files under a folder (directories and jars), as "relative/path" -> its URLs in classpath order
     * (a path can be in several entries, e.g. data/minecraft/tags/block/dirt.json in the stand-in and in the mod).
     */
    public static Map<String, List<URL>> listClasspath(String folder) {
        Map<String, List<URL>> out = new TreeMap<>();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) loader = TagLoader.class.getClassLoader();
            Enumeration<URL> roots = loader.getResources(folder);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    Path base = Paths.get(root.toURI());
                    try (Stream<Path> walk = Files.walk(base)) {
                        for (Path p : walk.filter(Files::isRegularFile).toList()) {
                            add(out, base.relativize(p).toString().replace('\\', '/'), p.toUri().toURL());
                        }
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    JarURLConnection conn = (JarURLConnection) root.openConnection();
                    URL jarUrl = conn.getJarFileURL();
                    try (JarFile jar = new JarFile(Paths.get(jarUrl.toURI()).toFile())) {
                        String prefix = folder.endsWith("/") ? folder : folder + "/";
                        for (JarEntry entry : java.util.Collections.list(jar.entries())) {
                            if (entry.isDirectory() || !entry.getName().startsWith(prefix)) continue;
                            add(out, entry.getName().substring(prefix.length()), new URL("jar:" + jarUrl + "!/" + entry.getName()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static void add(Map<String, List<URL>> out, String path, URL url) {
        List<URL> urls = out.computeIfAbsent(path, k -> new ArrayList<>());
        if (!urls.contains(url)) urls.add(url);
    }
}
