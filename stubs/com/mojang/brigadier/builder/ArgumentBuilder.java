// Stand-in for Mojang's Brigadier (not its code).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;
    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand() { return command; }

    /** Reads the word into the arguments when this node takes it, else answers false. */
    public abstract boolean accepts(String word, Map<String, Object> arguments) throws CommandSyntaxException;

    /** The node that takes the word: a literal before an argument. */
    public ArgumentBuilder<S, ?> child(String word, Map<String, Object> arguments) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> c : children) if (c instanceof LiteralArgumentBuilder && c.accepts(word, arguments)) return c;
        for (ArgumentBuilder<S, ?> c : children) if (!(c instanceof LiteralArgumentBuilder) && c.accepts(word, arguments)) return c;
        return null;
    }
}
