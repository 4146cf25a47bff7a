// Stand-in for Minecraft's net.minecraft.server.Bootstrap: initializes, in dependency order, the classes whose static
// initializers fill the vanilla registries.
package net.minecraft.server;

public class Bootstrap {
    private static boolean isBootstrapped;

    public static void bootStrap() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        // Only loads classes; the game also freezes registries and sets dispenser behaviours.
        for (String name : new String[] {"net.minecraft.core.registries.BuiltInRegistries", "net.minecraft.sounds.SoundEvents",
                "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.effect.MobEffects", "net.minecraft.core.component.DataComponents",
                "net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.world.level.block.Blocks", "net.minecraft.world.entity.EntityType",
                "net.minecraft.world.level.block.entity.BlockEntityType", "net.minecraft.world.item.Items", "net.minecraft.world.inventory.MenuType",
                "net.minecraft.world.level.levelgen.feature.Feature", "net.neoforged.neoforge.registries.NeoForgeRegistries",
                "net.neoforged.neoforge.common.NeoForgeMod"}) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
