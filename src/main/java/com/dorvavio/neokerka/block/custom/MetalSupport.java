/*
 * A horizontally facing block whose box is the full 0..16 cube, so both facing shapes are
 * identical.
 */
package com.dorvavio.neokerka.block.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class MetalSupport extends HorFacingBlock {
    public MetalSupport(BlockBehaviour.Properties properties) {
        super(properties, 0, 0, 0, 16, 16, 16);
    }
}
