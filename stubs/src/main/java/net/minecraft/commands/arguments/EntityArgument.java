// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityArgument (single player: a name, @s, @p, @r).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntitySelector> {
    private final boolean single;
    private final boolean playersOnly;

    protected EntityArgument(boolean single, boolean playersOnly) {
        this.single = single;
        this.playersOnly = playersOnly;
    }

    public static EntityArgument player() {
        return new EntityArgument(true, true);
    }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, EntitySelector.class).findSinglePlayer(context.getSource());
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            if (!reader.canRead()) throw CommandSyntaxException.create("Missing selector type", reader);
            char type = reader.read();
            if ("sprae".indexOf(type) < 0) {
                reader.setCursor(start);
                throw CommandSyntaxException.create("Unknown selector type '@" + type + "'", reader);
            }
            if (single && (type == 'a' || type == 'e')) {
                reader.setCursor(start);
                throw CommandSyntaxException.create("Only one player is allowed, but the provided selector allows more than one", reader);
            }
            return new EntitySelector(null, type);
        }
        String name = reader.readString();
        if (name.isEmpty()) throw CommandSyntaxException.create("Invalid name or UUID", reader);
        return new EntitySelector(name, (char) 0);
    }

}
