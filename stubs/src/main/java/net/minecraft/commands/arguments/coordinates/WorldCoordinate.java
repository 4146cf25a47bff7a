// Stand-in for Minecraft's net.minecraft.commands.arguments.coordinates.WorldCoordinate: a number, or ~ / ~n relative.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record WorldCoordinate(boolean relative, double value) {
    public double get(double source) {
        return relative ? value + source : value;
    }


    public static WorldCoordinate parseInt(StringReader reader) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '^') throw CommandSyntaxException.create("Cannot mix world & local coordinates (everything must either use ^ or not)", reader);
        if (!reader.canRead()) throw CommandSyntaxException.create("Expected a block position", reader);
        if (reader.peek() == '~') {
            reader.skip();
            double value = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0.0;
            return new WorldCoordinate(true, value);
        }
        return new WorldCoordinate(false, reader.readInt());
    }
}
