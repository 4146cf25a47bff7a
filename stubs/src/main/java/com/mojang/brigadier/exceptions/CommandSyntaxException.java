// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException (the message, with the game's context).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message, null, false, false);
    }

    /** Stand-in shorthand: a syntax error at the reader's cursor, as "message at position N: ...input<--[HERE]". */
    public static CommandSyntaxException create(String message, StringReader reader) {
        int cursor = Math.min(reader.getString().length(), reader.getCursor());
        String context = (cursor > 10 ? "..." : "") + reader.getString().substring(Math.max(0, cursor - 10), cursor);
        return new CommandSyntaxException(message + " at position " + cursor + ": " + context + "<--[HERE]");
    }
}
