// Stand-in for NeoForge's net.neoforged.neoforge.common.world.ModifiableBiomeInfo (the flat world has no biomes to modify).
package net.neoforged.neoforge.common.world;

public class ModifiableBiomeInfo {
}
