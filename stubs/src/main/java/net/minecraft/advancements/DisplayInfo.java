// Stand-in for Minecraft's net.minecraft.advancements.DisplayInfo.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record DisplayInfo(ItemStack icon, Component title, Component description, Optional<ResourceLocation> background,
                          AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        JsonObject iconJson = new JsonObject();
        iconJson.addProperty("id", String.valueOf(BuiltInRegistries.ITEM.getKey(icon.getItem())));
        o.add("icon", iconJson);
        o.add("title", componentJson(title));
        o.add("description", componentJson(description));
        background.ifPresent(b -> o.addProperty("background", b.toString()));
        o.addProperty("frame", type.getSerializedName());
        o.addProperty("show_toast", showToast);
        o.addProperty("announce_to_chat", announceChat);
        o.addProperty("hidden", hidden);
        return o;
    }

    static JsonObject componentJson(Component c) {
        JsonObject o = new JsonObject();
        if (c instanceof MutableComponent m && m.getKey() != null) o.addProperty("translate", m.getKey());
        else o.addProperty("text", c.getString());
        return o;
    }

    static Component componentFromJson(JsonObject o) {
        return o.has("translate") ? Component.translatable(o.get("translate").getAsString())
                : Component.literal(o.has("text") ? o.get("text").getAsString() : "");
    }

    public static DisplayInfo fromJson(JsonObject o) {
        ResourceLocation iconId = ResourceLocation.parse(o.getAsJsonObject("icon").get("id").getAsString());
        ItemStack icon = new ItemStack(BuiltInRegistries.ITEM.getValue(iconId));
        AdvancementType type = o.has("frame") ? AdvancementType.valueOf(o.get("frame").getAsString().toUpperCase(java.util.Locale.ROOT)) : AdvancementType.TASK;
        return new DisplayInfo(icon, componentFromJson(o.getAsJsonObject("title")), componentFromJson(o.getAsJsonObject("description")),
                o.has("background") ? Optional.of(ResourceLocation.parse(o.get("background").getAsString())) : Optional.empty(),
                type, !o.has("show_toast") || o.get("show_toast").getAsBoolean(),
                !o.has("announce_to_chat") || o.get("announce_to_chat").getAsBoolean(),
                o.has("hidden") && o.get("hidden").getAsBoolean());
    }
}
