// Stand-in for Minecraft 1.21.1 (not the real game): a chat text; a translatable one reads as its
// key, as on a server.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(key);
    }
}
