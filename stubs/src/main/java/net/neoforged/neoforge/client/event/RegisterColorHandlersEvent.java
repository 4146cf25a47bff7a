// Stand-in for NeoForge's net.neoforged.neoforge.client.event.RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
    // Block colours go to the client's BlockColors.
    public static class Block extends RegisterColorHandlersEvent {
        private final Map<net.minecraft.world.level.block.Block, BlockColor> registered = new LinkedHashMap<>();

        public Block() {
        }

        public BlockColors getBlockColors() {
            return Minecraft.getInstance().getBlockColors();
        }

        public void register(BlockColor blockColor, net.minecraft.world.level.block.Block... blocks) {
            for (net.minecraft.world.level.block.Block block : blocks) {
                registered.put(block, blockColor);
            }
            getBlockColors().register(blockColor, blocks);
        }

        public Map<net.minecraft.world.level.block.Block, BlockColor> getRegistered() {
            return registered;
        }
    }
}
