/*
 * Registers five boolean game rules in the MISC category, each defaulting to true, so each feature
 * can be switched per world with the gamerule command. The registration runs in the static field
 * initializers, so it happens when the class is first initialized.
 */
package com.dorvavio.neokerka.gamerule;

import net.minecraft.world.level.GameRules;

public class ModGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> EARRAPE_ENABLED =
            GameRules.register("earrapeEnabled", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
    public static final GameRules.Key<GameRules.BooleanValue> TABAKERKA_ENABLED =
            GameRules.register("tabakerkaEnabled", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
    public static final GameRules.Key<GameRules.BooleanValue> NEYASYT_ENABLED =
            GameRules.register("neyasytEnabled", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
    public static final GameRules.Key<GameRules.BooleanValue> TABAKERKA_UNDERGROUND =
            GameRules.register("tabakerkaUnderground", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
    public static final GameRules.Key<GameRules.BooleanValue> KOMAR_ENABLED =
            GameRules.register("komarEnabled", GameRules.Category.MISC, GameRules.BooleanValue.create(true));

    /**
     * The body does nothing; calling it initializes the class, which runs the five registrations
     * above.
     */
    public static void init() {}
}
