// Stand-in for Minecraft's net.minecraft.nbt.EndTag.
package net.minecraft.nbt;

public final class EndTag implements Tag {
    public static final EndTag INSTANCE = new EndTag();
}
