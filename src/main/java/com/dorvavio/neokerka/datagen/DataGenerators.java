/*
 * Registers the mod's data generation and spawn rules on the mod event bus. The constructor hands
 * the handler class to the bus, and its static methods then add providers when client data is
 * gathered and replace the Dorvavio spawn placement. The providers cover loot tables, block and
 * biome tags, advancements, worldgen registry entries, sounds and particles.
 */
package com.dorvavio.neokerka.datagen;

import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntity;
import com.dorvavio.neokerka.worldgen.ModBiomeModifiers;
import com.dorvavio.neokerka.worldgen.ModConfiguredFeatures;
import com.dorvavio.neokerka.worldgen.ModPlacedFeatures;

import java.util.List;
import java.util.Set;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.advancements.AdvancementProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod("neokerka")
public class DataGenerators {


	public DataGenerators(IEventBus bus){
		// Registering a class rather than an instance subscribes only its static @SubscribeEvent
		// methods, which is why both handlers are static.
		bus.register(DataEventHandler.class);

	}
	public class DataEventHandler {
		@SubscribeEvent
		public static void gatherData(GatherDataEvent.Client event) {

			// One loot table provider runs all three sub-providers, each checked against its own
			// context parameter set; the empty set requires no specific tables to exist.
			event.createProvider(
					(output, lookupProvider) -> new LootTableProvider(output, Set.of(), List.of(
																				new LootTableProvider.SubProviderEntry(ModBlockLootSubProvider::new, LootContextParamSets.BLOCK),
																				new LootTableProvider.SubProviderEntry(ModAdvancementLootSubProvider::new, LootContextParamSets.ADVANCEMENT_REWARD),
																				new LootTableProvider.SubProviderEntry(ChestLootSubProvider::new, LootContextParamSets.CHEST)), lookupProvider
															)
			);

			event.createProvider(
					ModBlockTagProvider::new
			);

			event.createProvider(
					ModBiomeTagProvider::new);

			event.createProvider(
					(output, lookupProvider) -> new AdvancementProvider(output, lookupProvider, List.of(new ModAdvancementProvider()))
			);

			// Collects the bootstrap methods for configured features, placed features and biome
			// modifiers into one registry set for the datapack provider below.
			var builder = new RegistrySetBuilder()
					.add(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures::bootstrap)
					.add(Registries.PLACED_FEATURE, ModPlacedFeatures::bootstrap)
					.add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap);

			// Writes the entries built by those bootstraps, limited to the neokerka namespace.
			event.createProvider(
					(output, lookupProvider) -> new DatapackBuiltinEntriesProvider(output, lookupProvider, builder, Set.of("neokerka"))
			);
            System.out.println("Client datagen");

			event.createProvider(
					ModSoundDefinitionsProvider::new
			);

			event.createProvider(
					ModParticleDescriptionProvider::new
			);
		}

		@SubscribeEvent
		public static void spawnConditions(RegisterSpawnPlacementsEvent event) {

			// REPLACE discards any placement predicate already registered for this entity type and
			// uses the Dorvavio spawn check on the ground, measured against the heightmap that
			// ignores leaves.
			event.register(
					ModEntityTypes.DORVAVIO_ENTITY.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
					DorvavioEntity::checkDorvavioSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE

			);
		}
	}
}
