/*
 * Tabak bush, a plain BushBlock with no behaviour added beyond the given properties.
 */
package com.dorvavio.neokerka.block.custom;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TabakBush extends BushBlock {
    public TabakBush(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
