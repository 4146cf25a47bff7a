/*
 * Keeps one persistent counter, cnt, as world saved data under the name
 * resupply_drop_list_saved_data. The codec in ID writes and reads only cnt, and a fresh instance
 * starts at zero. setCnt does not mark the data for saving, so markDirty must be called after a
 * change for the new value to be written.
 */
package com.dorvavio.neokerka.server_data;

import com.dorvavio.neokerka.item.ModItems;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class GlobalResupplyDropListSavedData extends SavedData {

    private int cnt;
    private ItemStack[] items;

    /**
     * Fixed item stacks, built once when the class loads and not part of the saved state.
     */
    public static final ItemStack[] DROP_POOL = {
        new ItemStack(ModItems.ZUCKER_DUST.get(), 20),
        new ItemStack(ModItems.VORKUTA_TYPEWRITER.get(), 1),
        new ItemStack(Items.IRON_PICKAXE, 1),
        new ItemStack(ModItems.SNUS.get(), 2),
        new ItemStack(ModItems.COMPRESSED_TABAK.get(), 5),
        new ItemStack(ModItems.GRENADE.get(), 5),
        new ItemStack(ModItems.DEFUSE.get(), 1),
        new ItemStack(ModItems.EFV.get(), 1),
        new ItemStack(ModItems.PENO_BLAST.get(), 7)
    };

    /**
     * Pairs the factory for fresh data with the codec used to load saved data.
     */
    public static final SavedDataType<GlobalResupplyDropListSavedData> ID =
            new SavedDataType<>("resupply_drop_list_saved_data", GlobalResupplyDropListSavedData::new,
                    RecordCodecBuilder.create(instance -> instance.group(
                            Codec.INT.fieldOf("cnt").forGetter(g -> g.cnt)
                    ).apply(instance, GlobalResupplyDropListSavedData::new)));


    public GlobalResupplyDropListSavedData() {
        this.cnt = 0;
    }

    public GlobalResupplyDropListSavedData(int cnt) {
        this.cnt = cnt;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void markDirty(){
        setDirty();
    }
}
