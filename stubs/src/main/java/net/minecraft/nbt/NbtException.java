// Stand-in for Minecraft's net.minecraft.nbt.NbtException.
package net.minecraft.nbt;

public class NbtException extends RuntimeException {
    public NbtException(String message) {
        super(message);
    }
}
