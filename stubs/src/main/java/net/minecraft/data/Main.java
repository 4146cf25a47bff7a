// Stand-in for Minecraft's net.minecraft.data.Main: the data generator.
package net.minecraft.data;

import java.nio.file.Path;
import java.nio.file.Paths;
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

/**
 * Usage: {@code net.minecraft.data.Main --output <dir>}. Loads the mods (their registries filled, as FML does for a data run),
 * fires GatherDataEvent.Client on each mod's bus and runs every provider made there, in order, writing plain JSON files
 * in the game's layout under the output folder (data/... and assets/...).
 */
public class Main {
    public static void main(String[] args) {
        Path out = Paths.get("generated");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--output") && i + 1 < args.length) out = Paths.get(args[++i]);
            else if (args[i].startsWith("--output=")) out = Paths.get(args[i].substring("--output=".length()));
        }
        int written = run(out);
        System.out.println("Data generation wrote " + written + " files to " + out.toAbsolutePath());
    }

    /** Runs the data generation into the folder; returns the number of files written. */
    public static int run(Path out) {
        // Registries are what the providers read; the server dist keeps the client's setup out of a data run.
        ModLoader loader = ModLoader.get() != null ? ModLoader.get() : ModLoader.load(Dist.DEDICATED_SERVER);
        RegistryAccess.ImmutableRegistryAccess registries = new RegistryAccess.ImmutableRegistryAccess(List.of(
                new MappedRegistry<>(Registries.BIOME), new MappedRegistry<>(Registries.DAMAGE_TYPE)));
        CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(registries);
        PackOutput output = new PackOutput(out);
        int[] count = {0};
        CachedOutput cache = (path, data) -> {
            CachedOutput.NO_CACHE.writeIfNeeded(path, data);
            count[0]++;
        };
        for (ModContainer container : loader.getContainers().values()) {
            GatherDataEvent.Client event = new GatherDataEvent.Client(container, output, lookup);
            container.getEventBus().post(event);
            for (DataProvider provider : event.getProviders()) {
                int before = count[0];
                provider.run(cache).join();
                System.out.println(container.getModId() + ": " + provider.getName() + ": " + (count[0] - before) + " files");
            }
        }
        return count[0];
    }
}
