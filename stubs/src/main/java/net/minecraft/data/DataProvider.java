// Stand-in for Minecraft's net.minecraft.data.DataProvider.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public interface DataProvider {
    CompletableFuture<?> run(CachedOutput output);

    String getName();

    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            // Written at once, keeping the JSON's own key order; the game's saveStable writes on a
            // background executor with keys sorted.
            output.writeIfNeeded(path, (new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n").getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }

    // Stand-in helpers: a non-empty list as a JSON array under the key, and read back.
    static <T> void putList(JsonObject o, String key, List<T> list, Function<? super T, ? extends JsonElement> f) {
        if (list.isEmpty()) return;
        JsonArray a = new JsonArray();
        list.forEach(t -> a.add(f.apply(t)));
        o.add(key, a);
    }

    static <T> List<T> readList(JsonObject o, String key, Function<JsonObject, T> f) {
        return o.has(key) ? o.getAsJsonArray(key).asList().stream().map(e -> f.apply(e.getAsJsonObject())).toList() : List.of();
    }
}
