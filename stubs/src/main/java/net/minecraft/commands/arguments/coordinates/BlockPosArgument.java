// Stand-in for Minecraft's net.minecraft.commands.arguments.coordinates.BlockPosArgument (x y z, `~` relative to the source).
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class BlockPosArgument implements ArgumentType<Coordinates> {
    public static BlockPosArgument blockPos() {
        return new BlockPosArgument();
    }

    public static BlockPos getBlockPos(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, Coordinates.class).getBlockPos(context.getSource());
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        double[] value = new double[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    throw CommandSyntaxException.create("Incomplete (expected 3 coordinates)", reader);
                }
                reader.skip();
            }
            // Only ~ is understood here, so local ^ coordinates, which the game also accepts, fail
            // to parse.
            if (reader.canRead() && reader.peek() == '~') {
                reader.skip();
                relative[i] = true;
                value[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0.0;
            } else {
                value[i] = reader.readInt();
            }
        }
        return source -> {
            Vec3 p = source.getPosition();
            return BlockPos.containing(value[0] + (relative[0] ? p.x : 0), value[1] + (relative[1] ? p.y : 0), value[2] + (relative[2] ? p.z : 0));
        };
    }
}
