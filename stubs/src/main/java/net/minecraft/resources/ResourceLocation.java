// Stand-in for Minecraft's net.minecraft.resources.ResourceLocation.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public record ResourceLocation(String getNamespace, String getPath) {
    public static final Codec<ResourceLocation> CODEC = Codec.STRING.comapFlatMap(id -> {
        try {
            return DataResult.success(parse(id));
        } catch (IllegalArgumentException e) {
            return DataResult.error(() -> "Not a valid resource location: " + id);
        }
    }, ResourceLocation::toString);
    public static final String DEFAULT_NAMESPACE = "minecraft";

    public ResourceLocation {
        // A bad character throws IllegalArgumentException in this stub, where the game throws
        // ResourceLocationException.
        if (!validNamespace(getNamespace) || !validPath(getPath)) throw new IllegalArgumentException("Non [a-z0-9/._-] character in location: " + getNamespace + ":" + getPath);
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation(DEFAULT_NAMESPACE, path);
    }

    public static ResourceLocation parse(String id) {
        int i = id.indexOf(':');
        return new ResourceLocation(i < 1 ? DEFAULT_NAMESPACE : id.substring(0, i), id.substring(i + 1));
    }

    public static boolean validNamespace(String namespace) {
        return namespace.matches("[a-z0-9_.-]*");
    }

    public static boolean validPath(String path) {
        return path.matches("[a-z0-9/_.-]*");
    }

    @Override
    public String toString() {
        return getNamespace + ":" + getPath;
    }
}
