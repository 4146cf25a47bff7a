// Stand-in for Minecraft's net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public final class ListTag extends ArrayList<Tag> implements Tag {
    public int getIntOr(int index, int def) {
        // A negative index throws here; the game returns def.
        return index < size() && get(index) instanceof NumericTag n ? n.box().intValue() : def;
    }
}
