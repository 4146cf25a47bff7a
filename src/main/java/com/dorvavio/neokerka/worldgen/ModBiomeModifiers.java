/*
 * Registers the codecs that read and write three plant biome-modifier records, and for data
 * generation builds seven biome modifiers that add the mod's plants, two ores and one mob spawn to
 * biomes tagged as overworld or nether. The codecs let the game turn the JSON fields "biomes" and
 * "feature" back into those records. bootstrap resolves every biome tag and placed-feature key
 * through the lookups of the context it is given, so each referenced entry must already be present
 * there.
 */
package com.dorvavio.neokerka.worldgen;

import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.worldgen.borsh.AddPlantModifierBorsh;
import com.dorvavio.neokerka.worldgen.chertopoloh.AddPlantModifierChertopoloh;
import com.dorvavio.neokerka.worldgen.tabak.AddPlantModifierTabak;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Supplier;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModBiomeModifiers {
    /**
     * This is a registry of modifier types (codecs), not of modifier instances, so the names
     * passed to register below become type ids such as neokerka:add_plant_tabak.
     */
    public static final DeferredRegister<MapCodec<? extends BiomeModifier>> BIOME_MODIFIERS = DeferredRegister.create(NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "neokerka");

    /**
     * Reads a biome list from "biomes" and one placed feature from "feature" and builds the record
     * with its constructor, while the getters let the same codec write a record back out.
     */
    public static final Supplier<MapCodec<AddPlantModifierTabak>> ADD_PLANT_TABAK = BIOME_MODIFIERS.register("add_plant_tabak",
            () -> RecordCodecBuilder.mapCodec(inst -> inst.group(
                    Biome.LIST_CODEC.fieldOf("biomes").forGetter(AddPlantModifierTabak::biomes),
                    PlacedFeature.CODEC.fieldOf("feature").forGetter(AddPlantModifierTabak::feature)
            ).apply(inst, AddPlantModifierTabak::new)));

    public static final Supplier<MapCodec<AddPlantModifierChertopoloh>> ADD_PLANT_CHERTOPOLOH = BIOME_MODIFIERS.register("add_plant_chertopoloh",
            () -> RecordCodecBuilder.mapCodec(inst -> inst.group(
                    Biome.LIST_CODEC.fieldOf("biomes").forGetter(AddPlantModifierChertopoloh::biomes),
                    PlacedFeature.CODEC.fieldOf("feature").forGetter(AddPlantModifierChertopoloh::feature)
            ).apply(inst, AddPlantModifierChertopoloh::new)));

    /**
     * This one codec serves both borsh entries built in bootstrap, the overworld one and the
     * nether one.
     */
    public static final Supplier<MapCodec<AddPlantModifierBorsh>> ADD_PLANT_BORSH = BIOME_MODIFIERS.register("add_plant_borsh",
            () -> RecordCodecBuilder.mapCodec(inst -> inst.group(
                    Biome.LIST_CODEC.fieldOf("biomes").forGetter(AddPlantModifierBorsh::biomes),
                    PlacedFeature.CODEC.fieldOf("feature").forGetter(AddPlantModifierBorsh::feature)
            ).apply(inst, AddPlantModifierBorsh::new)));

    /**
     * These are keys of the modifier entries themselves. The tabak and chertopoloh ids match their
     * codec ids, while borsh has two entries that share one codec.
     */
    public static final ResourceKey<BiomeModifier> ADD_PLANT_MODIFIER_TABAK = ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("neokerka", "add_plant_tabak"));
    public static final ResourceKey<BiomeModifier> ADD_PLANT_MODIFIER_CHERTOPOLOH = ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("neokerka", "add_plant_chertopoloh"));
    public static final ResourceKey<BiomeModifier> ADD_PLANT_MODIFIER_BORSH_OVERWORLD = ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("neokerka", "add_plant_borsh_overworld"));
    public static final ResourceKey<BiomeModifier> ADD_PLANT_MODIFIER_BORSH_NETHER = ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("neokerka", "add_plant_borsh_nether"));
    public static final ResourceKey<BiomeModifier> ADD_SPAWNS_DORVAVIO = ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("neokerka", "add_spawns_dorvavio"));
    public static final ResourceKey<BiomeModifier> ADD_CHERTITRA_ORE_OVERWORLD = ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("neokerka", "add_chertitra_ore_overworld"));
    public static final ResourceKey<BiomeModifier> ADD_ZUKER_ORE_NETHER = ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("neokerka", "add_zuker_ore_nether"));

    /**
     * getOrThrow throws when a biome tag or a placed-feature key is absent from its lookup, so the
     * placed features named here must be in the same generated set.
     */
    public static void bootstrap(BootstrapContext<BiomeModifier> context) {
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);
        HolderGetter<PlacedFeature> placed = context.lookup(Registries.PLACED_FEATURE);

        context.register(ADD_PLANT_MODIFIER_TABAK, new AddPlantModifierTabak(
                biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
                placed.getOrThrow(ModConfiguredFeatures.PLANT_PLACED_TABAK))
        );

        context.register(ADD_PLANT_MODIFIER_CHERTOPOLOH, new AddPlantModifierChertopoloh(
                biomes.getOrThrow(BiomeTags.IS_NETHER),
                placed.getOrThrow(ModConfiguredFeatures.PLANT_PLACED_CHERTOPOLOH))
        );

        // The biome set comes only from the tag passed in, which is how one record type covers the
        // overworld here and the nether in the next entry.
        context.register(ADD_PLANT_MODIFIER_BORSH_OVERWORLD, new AddPlantModifierBorsh(
                biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
                placed.getOrThrow(ModConfiguredFeatures.PLANT_PLACED_BORSH_OVERWORLD))
        );

        context.register(ADD_PLANT_MODIFIER_BORSH_NETHER, new AddPlantModifierBorsh(
                biomes.getOrThrow(BiomeTags.IS_NETHER),
                placed.getOrThrow(ModConfiguredFeatures.PLANT_PLACED_BORSH_NETHER))
        );

        // The add-features modifier takes a holder set, so the single placed ore is wrapped with
        // HolderSet.direct, and it runs in the UNDERGROUND_ORES decoration step.
        context.register(ADD_CHERTITRA_ORE_OVERWORLD, new BiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
                HolderSet.direct(placed.getOrThrow(ModPlacedFeatures.OVERWORLD_CHERTITRA_ORE_PLACED)),
                GenerationStep.Decoration.UNDERGROUND_ORES)
        );

         context.register(ADD_ZUKER_ORE_NETHER, new BiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_NETHER),
                HolderSet.direct(placed.getOrThrow(ModPlacedFeatures.NETHER_ZUKER_ORE_PLACED)),
                GenerationStep.Decoration.UNDERGROUND_ORES)
        );

        // The spawn entry puts DORVAVIO_ENTITY in groups of 2 to 6 with weight 70, and that weight
        // is compared with the other entries of the same mob category in each biome.
        WeightedList.Builder<MobSpawnSettings.SpawnerData> builder = WeightedList.builder();
        builder.add(new MobSpawnSettings.SpawnerData(ModEntityTypes.DORVAVIO_ENTITY.get(), 2, 6), 70);

        // Only nether-tagged biomes get the spawn, and the list built above holds just this one
        // entry.
        context.register(ADD_SPAWNS_DORVAVIO, new BiomeModifiers.AddSpawnsBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_NETHER),
                builder.build())
        );
    }
}
