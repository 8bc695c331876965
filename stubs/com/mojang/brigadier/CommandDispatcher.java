// Stand-in for Brigadier (not the real library): a command tree that runs a typed line, word by
// word.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        // A second registration of the same literal replaces the first tree here; Brigadier merges
        // it into the existing node.
        roots.put(command.getLiteral(), command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split(" +");
        ArgumentBuilder<S, ?> node = roots.get(words[0]);
        if (node == null) throw new CommandSyntaxException("Unknown command: " + words[0]);
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 1; i < words.length; i++) {
            node = node.child(words[i], arguments);
            if (node == null) throw new CommandSyntaxException("Incorrect argument for command: " + words[i]);
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
