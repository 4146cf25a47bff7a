/*
 * Item with no behaviour beyond the given properties.
 */
package com.dorvavio.neokerka.item.custom;

import net.minecraft.world.item.Item;

public class ZuckerDust extends Item {

    public ZuckerDust(Properties properties) {
        super(properties);
    }
}
