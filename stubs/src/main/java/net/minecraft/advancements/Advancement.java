// Stand-in for Minecraft's net.minecraft.advancements.Advancement.
package net.minecraft.advancements;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

// requirements: each inner list is an OR group, all groups must be met.
public record Advancement(Optional<ResourceLocation> parent, Optional<DisplayInfo> display, AdvancementRewards rewards,
                          Map<String, Criterion<?>> criteria, List<List<String>> requirements) {

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        parent.ifPresent(p -> o.addProperty("parent", p.toString()));
        display.ifPresent(d -> o.add("display", d.toJson()));
        if (!rewards.loot().isEmpty()) o.add("rewards", rewards.toJson());
        JsonObject crit = new JsonObject();
        criteria.forEach((name, c) -> crit.add(name, c.toJson()));
        o.add("criteria", crit);
        o.add("requirements", new Gson().toJsonTree(requirements));
        // This is always true here, while Minecraft writes the advancement's own flag, which its
        // recipe advancements set to false.
        o.addProperty("sends_telemetry_event", true);
        return o;
    }

    @SuppressWarnings("unchecked")
    public static Advancement fromJson(JsonObject o) {
        Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        o.getAsJsonObject("criteria").entrySet().forEach(e -> criteria.put(e.getKey(), Criterion.fromJson(e.getValue().getAsJsonObject())));
        return new Advancement(o.has("parent") ? Optional.of(ResourceLocation.parse(o.get("parent").getAsString())) : Optional.empty(),
                o.has("display") ? Optional.of(DisplayInfo.fromJson(o.getAsJsonObject("display"))) : Optional.empty(),
                o.has("rewards") ? AdvancementRewards.fromJson(o.getAsJsonObject("rewards")) : AdvancementRewards.EMPTY,
                criteria, new Gson().fromJson(o.get("requirements"), List.class));
    }

    public static class Builder {
        private Optional<ResourceLocation> parent = Optional.empty();
        private Optional<DisplayInfo> display = Optional.empty();
        private AdvancementRewards rewards = AdvancementRewards.EMPTY;
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

        public static Builder advancement() {
            return new Builder();
        }

        public Builder parent(AdvancementHolder parent) {
            return parent(parent.id());
        }

        public Builder parent(ResourceLocation parent) {
            this.parent = Optional.of(parent);
            return this;
        }

        public Builder display(ItemLike icon, Component title, Component description, ResourceLocation background,
                               AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
            // The background argument is dropped here, while Minecraft's DisplayInfo keeps it.
            display = Optional.of(new DisplayInfo(new ItemStack(icon.asItem()), title, description, type, showToast, announceChat, hidden));
            return this;
        }

        public Builder rewards(AdvancementRewards.Builder rewards) {
            this.rewards = rewards.build();
            return this;
        }

        public Builder addCriterion(String name, Criterion<?> criterion) {
            criteria.put(name, criterion);
            return this;
        }

        public AdvancementHolder build(ResourceLocation id) {
            List<List<String>> requirements = new ArrayList<>();
            criteria.keySet().forEach(k -> requirements.add(List.of(k)));
            return new AdvancementHolder(id, new Advancement(parent, display, rewards, criteria, requirements));
        }

        public AdvancementHolder save(Consumer<AdvancementHolder> output, ResourceLocation id) {
            AdvancementHolder holder = build(id);
            output.accept(holder);
            return holder;
        }
    }
}
