// Stand-in for FML's net.neoforged.fml.config.ModConfig (no config file is written).
package net.neoforged.fml.config;

public record ModConfig(Type getType, IConfigSpec spec) {
    public enum Type {
        COMMON
    }
}
