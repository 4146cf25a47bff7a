// Stand-in for Minecraft's net.minecraft.data.Main: the data generator (usage: --output <dir>).
package net.minecraft.data;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class Main {
    public static void main(String[] args) {
        Path out = Path.of(args.length > 1 && args[0].equals("--output") ? args[1] : "generated");
        System.out.println("Data generation wrote " + run(out) + " files to " + out.toAbsolutePath());
    }

    public static int run(Path out) {
        ModLoader loader = ModLoader.load(Dist.DEDICATED_SERVER);
        // Only empty biome and damage type registries are supplied, besides the built-in ones; the
        // game's lookup carries every vanilla registry with its entries.
        CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(new RegistryAccess.ImmutableRegistryAccess(List.of(
                new MappedRegistry<>(Registries.BIOME), new MappedRegistry<>(Registries.DAMAGE_TYPE))));
        PackOutput output = new PackOutput(out);
        int[] count = {0};
        for (ModContainer container : loader.getContainers().values()) {
            GatherDataEvent.Client event = new GatherDataEvent.Client(container, output, lookup);
            container.getEventBus().post(event);
            for (DataProvider provider : event.getProviders()) {
                int before = count[0];
                provider.run((path, data) -> {
                    CachedOutput.NO_CACHE.writeIfNeeded(path, data);
                    count[0]++;
                }).join();
                System.out.println(container.getModId() + ": " + provider.getName() + ": " + (count[0] - before) + " files");
            }
        }
        return count[0];
    }
}
