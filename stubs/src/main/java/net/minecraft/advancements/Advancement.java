// Stand-in for Minecraft's net.minecraft.advancements.Advancement.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

/** requirements: each inner list is an OR group, all groups must be met (the game's AdvancementRequirements). */
public record Advancement(Optional<ResourceLocation> parent, Optional<DisplayInfo> display, AdvancementRewards rewards,
                          Map<String, Criterion<?>> criteria, List<List<String>> requirements, boolean sendsTelemetryEvent) {

    /** Stand-in: the JSON form the game writes. */
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        parent.ifPresent(p -> o.addProperty("parent", p.toString()));
        display.ifPresent(d -> o.add("display", d.toJson()));
        if (!rewards.equals(AdvancementRewards.EMPTY)) o.add("rewards", rewards.toJson());
        JsonObject crit = new JsonObject();
        criteria.forEach((name, c) -> crit.add(name, c.toJson()));
        o.add("criteria", crit);
        JsonArray req = new JsonArray();
        for (List<String> group : requirements) {
            JsonArray g = new JsonArray();
            group.forEach(g::add);
            req.add(g);
        }
        o.add("requirements", req);
        o.addProperty("sends_telemetry_event", sendsTelemetryEvent);
        return o;
    }

    public static Advancement fromJson(JsonObject o) {
        Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        if (o.has("criteria")) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("criteria").entrySet()) {
                criteria.put(e.getKey(), Criterion.fromJson(e.getValue().getAsJsonObject()));
            }
        }
        List<List<String>> requirements = new ArrayList<>();
        if (o.has("requirements")) {
            for (JsonElement g : o.getAsJsonArray("requirements")) {
                List<String> group = new ArrayList<>();
                g.getAsJsonArray().forEach(x -> group.add(x.getAsString()));
                requirements.add(List.copyOf(group));
            }
        } else {
            criteria.keySet().forEach(k -> requirements.add(List.of(k)));
        }
        return new Advancement(
                o.has("parent") ? Optional.of(ResourceLocation.parse(o.get("parent").getAsString())) : Optional.empty(),
                o.has("display") ? Optional.of(DisplayInfo.fromJson(o.getAsJsonObject("display"))) : Optional.empty(),
                o.has("rewards") ? AdvancementRewards.fromJson(o.getAsJsonObject("rewards")) : AdvancementRewards.EMPTY,
                java.util.Collections.unmodifiableMap(new LinkedHashMap<>(criteria)), List.copyOf(requirements),
                o.has("sends_telemetry_event") && o.get("sends_telemetry_event").getAsBoolean());
    }

    public static class Builder {
        private Optional<ResourceLocation> parent = Optional.empty();
        private Optional<DisplayInfo> display = Optional.empty();
        private AdvancementRewards rewards = AdvancementRewards.EMPTY;
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        private boolean sendsTelemetryEvent;

        public static Builder advancement() {
            return new Builder().sendsTelemetryEvent();
        }


        public Builder parent(AdvancementHolder parent) {
            this.parent = Optional.of(parent.id());
            return this;
        }

        public Builder parent(ResourceLocation parent) {
            this.parent = Optional.of(parent);
            return this;
        }

        public Builder display(ItemStack icon, Component title, Component description, ResourceLocation background,
                               AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
            return display(new DisplayInfo(icon, title, description, Optional.ofNullable(background), type, showToast, announceChat, hidden));
        }

        public Builder display(ItemLike icon, Component title, Component description, ResourceLocation background,
                               AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
            return display(new ItemStack(icon.asItem()), title, description, background, type, showToast, announceChat, hidden);
        }

        public Builder display(DisplayInfo display) {
            this.display = Optional.of(display);
            return this;
        }

        public Builder rewards(AdvancementRewards.Builder rewards) {
            return rewards(rewards.build());
        }

        public Builder rewards(AdvancementRewards rewards) {
            this.rewards = rewards;
            return this;
        }

        public Builder addCriterion(String name, Criterion<?> criterion) {
            if (criteria.containsKey(name)) throw new IllegalArgumentException("Duplicate criterion " + name);
            criteria.put(name, criterion);
            return this;
        }

        public Builder sendsTelemetryEvent() {
            this.sendsTelemetryEvent = true;
            return this;
        }

        public AdvancementHolder build(ResourceLocation id) {
            if (criteria.isEmpty()) throw new IllegalStateException("Advancement " + id + " has no criteria");
            List<List<String>> requirements = new ArrayList<>();
            criteria.keySet().forEach(k -> requirements.add(List.of(k)));
            return new AdvancementHolder(id, new Advancement(parent, display, rewards, java.util.Collections.unmodifiableMap(new LinkedHashMap<>(criteria)), List.copyOf(requirements), sendsTelemetryEvent));
        }

        public AdvancementHolder save(Consumer<AdvancementHolder> output, ResourceLocation id) {
            AdvancementHolder holder = build(id);
            output.accept(holder);
            return holder;
        }

        public AdvancementHolder save(Consumer<AdvancementHolder> output, String id) {
            return save(output, ResourceLocation.parse(id));
        }
    }
}
