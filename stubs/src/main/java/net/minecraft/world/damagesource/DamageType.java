// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType.
package net.minecraft.world.damagesource;

import com.google.gson.JsonObject;

public record DamageType(String msgId, DamageScaling scaling, float exhaustion, DamageEffects effects) {
    public DamageType(String msgId, DamageScaling scaling, float exhaustion) {
        this(msgId, scaling, exhaustion, DamageEffects.HURT);
    }

    public DamageType(String msgId, float exhaustion, DamageEffects effects) {
        this(msgId, DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, exhaustion, effects);
    }

    public DamageType(String msgId, float exhaustion) {
        this(msgId, DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, exhaustion, DamageEffects.HURT);
    }

    /** Reads the game's damage type JSON (data/<ns>/damage_type/<name>.json): message_id, exhaustion, scaling, effects. */
    public static DamageType fromJson(JsonObject json) {
        String msgId = json.get("message_id").getAsString();
        float exhaustion = json.get("exhaustion").getAsFloat();
        DamageScaling scaling = DamageScaling.byName(json.get("scaling").getAsString());
        DamageEffects effects = json.has("effects") ? DamageEffects.byName(json.get("effects").getAsString()) : DamageEffects.HURT;
        return new DamageType(msgId, scaling, exhaustion, effects);
    }
}
