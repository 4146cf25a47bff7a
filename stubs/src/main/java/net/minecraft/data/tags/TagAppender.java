// Stand-in for Minecraft's net.minecraft.data.tags.TagAppender (with NeoForge's replace).
package net.minecraft.data.tags;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class TagAppender<E, T> {
    private final Function<E, ResourceLocation> idOf;
    private final List<String> values = new ArrayList<>();
    private boolean replace;

    TagAppender(Function<E, ResourceLocation> idOf) {
        this.idOf = idOf;
    }

    public TagAppender<E, T> add(E element) {
        values.add(idOf.apply(element).toString());
        return this;
    }

    public TagAppender<E, T> addTag(TagKey<T> tag) {
        values.add("#" + tag.location());
        return this;
    }

    public TagAppender<E, T> replace(boolean value) {
        replace = value;
        return this;
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        // Always written, while Minecraft omits replace when false.
        o.addProperty("replace", replace);
        o.add("values", new Gson().toJsonTree(values));
        return o;
    }
}
