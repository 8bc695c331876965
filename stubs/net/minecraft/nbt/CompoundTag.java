// Minecraft stand-in, not the real game: a named-value tag; a missing or mistyped key reads as 0,
// false or "".
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void putInt(String key, int value) {
        tags.put(key, value);
    }

    public void putLong(String key, long value) {
        tags.put(key, value);
    }

    public void putDouble(String key, double value) {
        tags.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public void putString(String key, String value) {
        tags.put(key, value);
    }

    public int getInt(String key) {
        return tags.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public long getLong(String key) {
        return tags.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public double getDouble(String key) {
        return tags.get(key) instanceof Number n ? n.doubleValue() : 0.0D;
    }

    public boolean getBoolean(String key) {
        return tags.get(key) instanceof Number n && n.byteValue() != 0;
    }

    public String getString(String key) {
        return tags.get(key) instanceof String s ? s : "";
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public void remove(String key) {
        tags.remove(key);
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.tags.putAll(tags);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag that && tags.equals(that.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // Prints Java map form such as {count=3}, not the game's SNBT form {count:3}.
        return tags.toString();
    }
}
