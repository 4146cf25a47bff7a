// Stand-in for Minecraft's net.minecraft.data.tags.TagAppender (with NeoForge's replace).
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** Collects a tag's entries: element ids and "#tag" references. */
public class TagAppender<E, T> {
    private final Function<E, ResourceLocation> idOf;
    private final List<String> values = new ArrayList<>();
    private boolean replace;

    public TagAppender(Function<E, ResourceLocation> idOf) {
        this.idOf = idOf;
    }

    public TagAppender<E, T> add(E element) {
        values.add(idOf.apply(element).toString());
        return this;
    }

    @SafeVarargs
    public final TagAppender<E, T> add(E... elements) {
        for (E e : elements) add(e);
        return this;
    }

    public TagAppender<E, T> addAll(Iterable<E> elements) {
        for (E e : elements) add(e);
        return this;
    }

    public TagAppender<E, T> addTag(TagKey<T> tag) {
        values.add("#" + tag.location());
        return this;
    }

    public TagAppender<E, T> replace() {
        return replace(true);
    }

    public TagAppender<E, T> replace(boolean value) {
        this.replace = value;
        return this;
    }

    public List<String> values() {
        return values;
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("replace", replace);
        JsonArray arr = new JsonArray();
        values.forEach(arr::add);
        o.add("values", arr);
        return o;
    }
}
