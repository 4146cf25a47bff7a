// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher: parses a typed line node by node and runs its command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final String UNKNOWN_COMMAND = "Unknown or incomplete command, see below for error";
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() {
        return root;
    }

    /** A matching literal is taken alone, else the first argument child that parses; refusals carry the game's texts. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) reader.skip();
            int start = reader.getCursor();
            int end = input.indexOf(' ', start);
            CommandNode<S> literal = node.getChild(input.substring(start, end < 0 ? input.length() : end));
            CommandNode<S> next = null;
            List<CommandSyntaxException> errors = new ArrayList<>();
            // An argument child that parses is taken at once and never revisited if later words
            // fail, unlike Brigadier, which follows every child that parses and keeps the attempt
            // reading the whole line, so a line only a later sibling could take fails here.
            for (CommandNode<S> child : literal != null && literal.getType() == null ? List.of(literal) : node.getChildren()) {
                if (child.getType() == null && child != literal || !child.canUse(source)) continue;
                try {
                    if (child.getType() == null) reader.setCursor(start + child.getName().length());
                    else arguments.put(child.getName(), child.getType().parse(reader));
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw CommandSyntaxException.create("Expected whitespace to end one argument, but found trailing data", reader);
                    }
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    errors.add(e);
                    reader.setCursor(start);
                }
            }
            if (next == null) {
                if (errors.size() == 1) throw errors.get(0);
                throw CommandSyntaxException.create(node == root ? UNKNOWN_COMMAND : "Incorrect argument for command", reader);
            }
            node = next;
        }
        if (node.getCommand() == null) throw CommandSyntaxException.create(UNKNOWN_COMMAND, reader);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
