/*
 * Registers the mod's items in a deferred item register under the "neokerka" namespace. Each
 * static field is a DeferredItem handle whose factory only runs when the register fires, and that
 * happens only after register(eventBus) has attached ITEMS to the mod event bus. Entries are built
 * in two ways. The registerItem helper hands the factory a ResourceLocation, and the factory
 * builds its own Properties with setId. ITEMS.registerItem instead passes ready-made
 * Item.Properties for the factory to extend. Several items start with default NUM_BULLETS,
 * SHOOTING or TICK_COUNT components, which their custom item classes later read and update on the
 * stack.
 */
package com.dorvavio.neokerka.item;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.effect.ModEffects;
import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.item.custom.Detector;
import com.dorvavio.neokerka.item.custom.EFV;
import com.dorvavio.neokerka.item.custom.GrenadeItem;
import com.dorvavio.neokerka.item.custom.Oscilogram;
import com.dorvavio.neokerka.item.custom.PenoBlast;
import com.dorvavio.neokerka.item.custom.RPG;
import com.dorvavio.neokerka.item.custom.TypeWriterDrum;
import com.dorvavio.neokerka.item.custom.VorkutaTypewriter;
import com.dorvavio.neokerka.item.custom.ZuckerDust;
import com.dorvavio.neokerka.item_data_components.ModDataComponents;
import com.dorvavio.neokerka.sound.ModSounds;
import com.dorvavio.neokerka.spawn_eggs.UltimateSpawnEgg;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Every entry's id falls under the "neokerka" namespace, for example neokerka:snus.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("neokerka");

    /**
     * Drunk in 0.67 seconds. On finishing, it applies SNUS_INVINCIBILITY for 400*2 = 800 ticks (40
     * seconds at 20 ticks per second) at amplifier 0. The trailing 1 is the chance of applying the
     * effect, so it is applied on every use.
     */
    public static final DeferredItem<Item> SNUS = registerItem("snus",
            (registryName) -> new Item(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, registryName))
                    .component(DataComponents.CONSUMABLE, Consumable.builder()
                                    .consumeSeconds(0.67f)
                                    .animation(ItemUseAnimation.DRINK)
                                    .sound(SoundEvents.GENERIC_DRINK)
                                    .soundAfterConsume(Holder.direct(SoundEvents.PLAYER_BURP))
                                    .hasConsumeParticles(false)
                                    .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(ModEffects.SNUS_INVINCIBILITY, 400*2, 0), 1))
                            .build())));

    /**
     * Does not stack, takes a 2-second brush animation, and grants SUNSCREEN_EFFECT for 2400
     * ticks, which is 2 minutes.
     */
    public static final DeferredItem<Item> SUNSCREEN = registerItem("sunscreen_item",
            (registryName) -> new Item(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, registryName))
                    .stacksTo(1)
                    .component(DataComponents.CONSUMABLE, Consumable.builder()
                                    .consumeSeconds(2f)
                                    .animation(ItemUseAnimation.BRUSH)
                                    .sound(ModSounds.SUNSCREEN_SOUND)
                                    .hasConsumeParticles(false)
                                    .onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(ModEffects.SUNSCREEN_EFFECT, 2400, 0), 1))
                            .build())));

    /**
     * Plain item with default properties and no extra components; CHERTITRA and FRIED_TABAK are
     * built the same way.
     */
    public static final DeferredItem<Item> COMPRESSED_TABAK = registerItem("compressed_tabak",
            (registryName) -> new Item(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, registryName))));

    public static final DeferredItem<Item> CHERTITRA = registerItem("chertitra",
            (registryName) -> new Item(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, registryName))));

    /**
     * Unlike most custom items here, this one can stack up to 16.
     */
    public static final DeferredItem<PenoBlast> PENO_BLAST = ITEMS.registerItem("peno_blast",
        properties -> new PenoBlast(properties.stacksTo(16)));

    public static final DeferredItem<Item> DURACELL = ITEMS.registerItem("duracell",
            properties -> new Item(properties));

    public static final DeferredItem<Oscilogram> OSCILOGRAM = ITEMS.registerItem("oscilogram",
            properties -> new Oscilogram(properties.stacksTo(1)));

    public static final DeferredItem<Item> FRIED_TABAK = registerItem("fried_tabak",
            (registryName) -> new Item(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, registryName))));

    /**
     * The Tool component has a single rule: razor wire, chainlink and chainlink pole blocks mine
     * at speed 15 and drop themselves. Every other block uses the default speed 1.0, and each
     * block broken costs 1 durability, so the 25 durability lasts 25 blocks. The block get() calls
     * run inside the factory during item registration, which comes after block registration, so
     * the blocks already exist by then.
     */
    public static final DeferredItem<Item> DEFUSE = registerItem("defuse",
        (registryName) -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, registryName))
            .stacksTo(1)
            .durability(25)
            .component(DataComponents.TOOL,
                new Tool(
                    List.of(
                        Tool.Rule.minesAndDrops(
                            HolderSet.direct(
                                ModBlocks.RAZOR_WIRE.get().builtInRegistryHolder(),
                                ModBlocks.CHAINLINK.get().builtInRegistryHolder(),
                                ModBlocks.CHAINLINK_POLE.get().builtInRegistryHolder()
                            ), 15.0F)), 1.0F, 1, true))));



    /**
     * Starts loaded with 71 rounds in NUM_BULLETS and with SHOOTING set to false.
     */
    public static final DeferredItem<VorkutaTypewriter> VORKUTA_TYPEWRITER = ITEMS.registerItem("vorkuta_typewriter",
            properties -> new VorkutaTypewriter(properties.stacksTo(1)
                    .component(ModDataComponents.NUM_BULLETS.get(), 71)
                    .component(ModDataComponents.SHOOTING.get(), false)
            ));

    public static final DeferredItem<TypeWriterDrum> VORKUTA_TYPEWRITER_DRUM = ITEMS.registerItem("vorkuta_typewriter_drum",
            properties -> new TypeWriterDrum(properties.stacksTo(1)
                    .component(ModDataComponents.NUM_BULLETS.get(), 71)
            ));

    /**
     * Three charges, matching the divisor 3 that EFV.getBarWidth uses to scale its bar.
     */
    public static final DeferredItem<EFV> EFV = ITEMS.registerItem("efv",
            properties -> new EFV(properties.stacksTo(1)
                    .component(ModDataComponents.NUM_BULLETS.get(), 3)
            ));

    /**
     * The 100 charges match the divisor 100 in Detector.getBarWidth. SHOOTING starts false (off),
     * and TICK_COUNT starts at 0 so the first warm-up counts from zero.
     */
    public static final DeferredItem<Detector> DETECTOR = ITEMS.registerItem("detector",
            properties -> new Detector(properties.stacksTo(1)
                    .component(ModDataComponents.NUM_BULLETS.get(), 100)
                    .component(ModDataComponents.SHOOTING.get(), false)
                    .component(ModDataComponents.TICK_COUNT.get(), 0)
            ));

    public static final DeferredItem<GrenadeItem> GRENADE = ITEMS.registerItem("grenade",
            properties -> new GrenadeItem(properties.stacksTo(1)
                    .component(ModDataComponents.NUM_BULLETS.get(), 71)
            ));

    /**
     * Starts from sword properties for the iron material with attack values 12 and -3.5F, and
     * holds a single round. The Weapon component costs 1 durability per attack and disables a
     * struck shield for 4 seconds.
     */
    public static final DeferredItem<RPG> RPG = ITEMS.registerItem("rpg",
            properties -> new RPG(properties.sword(ToolMaterial.IRON, 12, -3.5F)
                    .stacksTo(1)
                    .component(ModDataComponents.NUM_BULLETS.get(), 1)
                    .durability(25)
                    .component(DataComponents.WEAPON, new Weapon(1, 4.0f))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
            ));

    /**
     * Uses the vanilla SpawnEggItem, while the tripod, komar and tabakerka eggs below use
     * UltimateSpawnEgg.
     */
    public static final DeferredItem<SpawnEggItem> DORVAVIO_ENTITY_SPAWN_EGG = ITEMS.registerItem("dorvavio_entity_spawn_egg",
            properties -> new SpawnEggItem(ModEntityTypes.DORVAVIO_ENTITY.get(), properties));

    public static final DeferredItem<UltimateSpawnEgg> TRIPOD_SPAWN_EGG = ITEMS.registerItem("tripod_spawn_egg",
            properties -> new UltimateSpawnEgg(ModEntityTypes.TRIPOD.get(),properties));

    public static final DeferredItem<UltimateSpawnEgg> KOMAR_SPAWN_EGG = ITEMS.registerItem("komar_spawn_egg",
            properties -> new UltimateSpawnEgg(ModEntityTypes.KOMAR.get(),properties));

    public static final DeferredItem<UltimateSpawnEgg> TABAKERKA = ITEMS.registerItem("tabakerka",
            properties -> new UltimateSpawnEgg(ModEntityTypes.TABAKERKA.get(),properties));

    /**
     * Builds fresh Properties, taking the id from the supplied properties' effectiveModel(). The
     * food gives 2 nutrition and, with modifier 0.2, 2 × 0.2 × 2 = 0.8 saturation. It can be eaten
     * even at full hunger, takes 0.8 seconds to eat, and shows particles.
     */
    public static final DeferredItem<ZuckerDust> ZUCKER_DUST = ITEMS.registerItem("zucker_dust",
            (properties) -> new ZuckerDust(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, properties.effectiveModel()))
                    .food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.2F).alwaysEdible().build())
                    .component(DataComponents.CONSUMABLE, Consumable.builder()
                            .consumeSeconds(0.8f)
                            .animation(ItemUseAnimation.EAT)
                            .sound(SoundEvents.GENERIC_EAT)
                            .soundAfterConsume(Holder.direct(SoundEvents.PLAYER_BURP))
                            .hasConsumeParticles(true)
                            .build())));

    /**
     * Passes the ResourceLocation-taking factory straight to ITEMS.register. The factory receives
     * the full id (for example neokerka:snus), which callers feed into setId. The return type is
     * widened to DeferredItem<Item>, so fields created this way are typed as plain Item.
     */
    public static <I extends Item> DeferredItem<Item> registerItem(String name, Function<ResourceLocation, I> item) {
        return ITEMS.register(name,item);
    }

    /**
     * Attaches the register to the given event bus. Until that happens and registration fires,
     * none of the DeferredItem handles above can resolve.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
