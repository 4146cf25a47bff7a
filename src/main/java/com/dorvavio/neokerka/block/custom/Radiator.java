/*
 * A horizontally facing block whose box bounds come entirely from its caller, passed unchanged to
 * HorFacingBlock.
 */
package com.dorvavio.neokerka.block.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Radiator extends HorFacingBlock {
    public Radiator(BlockBehaviour.Properties properties, int x1, int y1, int z1, int x2, int y2, int z2) {
        super(properties, x1, y1, z1, x2, y2, z2);
    }
}
