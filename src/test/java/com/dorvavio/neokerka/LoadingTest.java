/*
 * Loads the mod for the client dist, then checks exact entry counts in every registry the mod adds
 * to, that each block has a block item under the same id, and that default attributes exist only
 * for the mod's own entity types. It then starts a server and checks the command tree, network
 * registrations, key mappings, renderers and model layer definitions. Because the counts are
 * exact, adding or removing any content means updating the matching number.
 */
package com.dorvavio.neokerka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.tree.CommandNode;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void loadingTheModRegistersItsContent() {
        ModLoader loader = ModLoader.load(Dist.CLIENT);

        List<ResourceLocation> blocks = registered(loader, Registries.BLOCK);
        List<ResourceLocation> items = registered(loader, Registries.ITEM);
        assertEquals(41, blocks.size());
        for (ResourceLocation id : blocks) {
            // The cast fails if a block's item is not a BlockItem. The key check makes sure that
            // item is registered under the block's own id.
            BlockItem item = (BlockItem) BuiltInRegistries.BLOCK.getValue(id).asItem();
            assertEquals(id, BuiltInRegistries.ITEM.getKey(item));
        }
        // Item ids that are not block ids: 20 items exist without a block.
        assertEquals(20, items.stream().filter(id -> !blocks.contains(id)).count());

        List<ResourceLocation> entityTypes = registered(loader, Registries.ENTITY_TYPE);
        assertEquals(11, entityTypes.size());
        assertEquals(7, DefaultAttributes.NEOFORGE_ATTRIBUTES.size());
        // Every entity type given default attributes must be one the mod registered.
        assertTrue(DefaultAttributes.NEOFORGE_ATTRIBUTES.keySet().stream().allMatch(t -> entityTypes.contains(BuiltInRegistries.ENTITY_TYPE.getKey(t))));
        assertEquals(4, registered(loader, Registries.MOB_EFFECT).size());
        assertEquals(20, registered(loader, Registries.SOUND_EVENT).size());
        assertEquals(5, registered(loader, Registries.PARTICLE_TYPE).size());
        assertEquals(3, registered(loader, Registries.BLOCK_ENTITY_TYPE).size());
        assertEquals(3, registered(loader, Registries.DATA_COMPONENT_TYPE).size());
        assertEquals(3, registered(loader, NeoForgeRegistries.Keys.ATTACHMENT_TYPES).size());
        assertEquals(List.of(ResourceLocation.fromNamespaceAndPath("neokerka", "neokerka_blocks_tab")), registered(loader, Registries.CREATIVE_MODE_TAB));

        MinecraftServer server = MinecraftServer.start();
        Set<String> commands = server.getCommandDispatcher().getRoot().getChildren().stream().map(CommandNode::getName).collect(Collectors.toSet());
        // Set equality: the root command tree holds exactly these names, including the vanilla tp
        // and gamerule.
        assertEquals(Set.of("tp", "gamerule", "turururu", "prank", "neyasyt_prank", "resupply_player"), commands);
        assertEquals(10, NetworkRegistry.getRegistrations().size());
        assertEquals(2, loader.getKeyMappingsEvent().getKeyMappings().size());
        // Entity renderers and block-entity renderers are counted together.
        assertEquals(14, loader.getRenderersEvent().getEntityRenderers().size() + loader.getRenderersEvent().getBlockEntityRenderers().size());
        assertEquals(13, loader.getLayerDefinitionsEvent().getLayerDefinitions().size());
    }

    private static List<ResourceLocation> registered(ModLoader loader, ResourceKey<?> registry) {
        // Looks up ids by registry location and falls back to an empty list, so a registry with no
        // entries counts as 0 instead of failing.
        return loader.getRegistered().getOrDefault(registry.location(), List.of());
    }
}
