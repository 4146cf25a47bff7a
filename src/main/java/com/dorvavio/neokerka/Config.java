package com.dorvavio.neokerka;

import net.neoforged.neoforge.common.ModConfigSpec;

// Neokerka's common config; it holds no values yet
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Built with no entries, so the spec has nothing to read.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
