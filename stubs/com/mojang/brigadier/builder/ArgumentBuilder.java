// Stand-in for Brigadier (not the real library).
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    protected abstract T getThis();

    protected abstract boolean accepts(String word, Map<String, Object> arguments) throws CommandSyntaxException;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand() {
        return command;
    }

    public ArgumentBuilder<S, ?> child(String word, Map<String, Object> arguments) throws CommandSyntaxException {
        // Takes the first child that accepts, in the order added; Brigadier prefers a matching
        // literal over arguments.
        for (ArgumentBuilder<S, ?> child : children) {
            if (child.accepts(word, arguments)) return child;
        }
        return null;
    }
}
