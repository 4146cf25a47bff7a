// Stand-in for Minecraft's net.minecraft.advancements.DisplayInfo.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record DisplayInfo(ItemStack icon, Component title, Component description, AdvancementType type, boolean showToast,
                          boolean announceChat, boolean hidden) {

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        JsonObject iconJson = new JsonObject();
        iconJson.addProperty("id", BuiltInRegistries.ITEM.getKey(icon.getItem()).toString());
        o.add("icon", iconJson);
        o.add("title", componentJson(title));
        o.add("description", componentJson(description));
        o.addProperty("frame", type.name().toLowerCase(java.util.Locale.ROOT));
        o.addProperty("show_toast", showToast);
        o.addProperty("announce_to_chat", announceChat);
        o.addProperty("hidden", hidden);
        return o;
    }

    private static JsonObject componentJson(Component c) {
        JsonObject o = new JsonObject();
        o.addProperty("translate", ((MutableComponent) c).getKey());
        return o;
    }

    /**
     * The frame written by toJson is never read back: every decoded display gets
     * AdvancementType.TASK, unlike the game, whose codec restores the frame.
     */
    static DisplayInfo fromJson(JsonObject o) {
        return new DisplayInfo(new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(o.getAsJsonObject("icon").get("id").getAsString()))),
                Component.translatable(o.getAsJsonObject("title").get("translate").getAsString()),
                Component.translatable(o.getAsJsonObject("description").get("translate").getAsString()),
                AdvancementType.TASK, o.get("show_toast").getAsBoolean(), o.get("announce_to_chat").getAsBoolean(), o.get("hidden").getAsBoolean());
    }
}
