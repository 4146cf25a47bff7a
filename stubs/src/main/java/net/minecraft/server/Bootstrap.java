// Stand-in for Minecraft's net.minecraft.server.Bootstrap: initializes the classes that fill the vanilla registries.
package net.minecraft.server;

public class Bootstrap {
    // In dependency order: each class's static initializer registers its minecraft: entries.
    private static final String[] VANILLA = {
            "net.minecraft.core.registries.BuiltInRegistries",
            "net.minecraft.sounds.SoundEvents",
            "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.world.effect.MobEffects",
            "net.minecraft.core.component.DataComponents",
            "net.minecraft.world.entity.ai.attributes.Attributes",
            "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.entity.EntityType",
            "net.minecraft.world.level.block.entity.BlockEntityType",
            "net.minecraft.world.item.Items",
            "net.minecraft.world.inventory.MenuType",
            "net.minecraft.world.item.CreativeModeTabs",
            "net.minecraft.world.level.storage.loot.predicates.LootItemConditions",
            "net.minecraft.world.level.levelgen.feature.Feature",
            "net.neoforged.neoforge.registries.NeoForgeRegistries",
            "net.neoforged.neoforge.common.NeoForgeMod",
    };

    private static volatile boolean isBootstrapped;

    public static void bootStrap() {
        if (isBootstrapped) {
            return;
        }
        isBootstrapped = true;
        ClassLoader loader = Bootstrap.class.getClassLoader();
        for (String name : VANILLA) {
            try {
                Class.forName(name, true, loader);
            } catch (ClassNotFoundException e) {
                // A vanilla class the stand-in doesn't carry has nothing to register.
            }
        }
    }

    public static boolean isBootstrapped() {
        return isBootstrapped;
    }
}
