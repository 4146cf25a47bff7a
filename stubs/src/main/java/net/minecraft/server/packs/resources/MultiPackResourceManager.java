// Stand-in for Minecraft's net.minecraft.server.packs.resources.MultiPackResourceManager: one pack, the classpath, read under
// assets/ or data/ by the pack type.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.tags.TagLoader;

public class MultiPackResourceManager implements ResourceManager {
    private final String root;

    public MultiPackResourceManager(PackType type) {
        this.root = type.getDirectory();
    }

    @Override
    public Optional<Resource> getResource(ResourceLocation location) {
        // Reads only the classpath, unlike the game, which searches each of its loaded packs.
        URL url = MultiPackResourceManager.class.getClassLoader().getResource(root + "/" + location.getNamespace() + "/" + location.getPath());
        return url == null ? Optional.empty() : Optional.of(new Resource(url));
    }

    @Override
    public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new LinkedHashMap<>();
        TagLoader.listClasspath(root).forEach((file, urls) -> {
            int slash = file.indexOf('/');
            if (slash <= 0 || !file.startsWith(path + "/", slash + 1)) return;
            String namespace = file.substring(0, slash), rest = file.substring(slash + 1);
            if (!ResourceLocation.validNamespace(namespace) || !ResourceLocation.validPath(rest)) return;
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, rest);
            // Keeps just the first classpath copy of each file.
            if (filter.test(id)) found.put(id, new Resource(urls.get(0)));
        });
        return found;
    }
}
