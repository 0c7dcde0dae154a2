// Stand-in for the game (stubs/, see README).
package net.minecraft.nbt;

import java.util.*;

/** Named values: numbers, strings, booleans and nested compounds. */
public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean contains(String key) { return tags.containsKey(key); }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public Tag put(String key, Tag value) { tags.put(key, value); return value; }
    public void putString(String key, String value) { tags.put(key, value); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public void putByte(String key, byte value) { tags.put(key, value); }
    public void putFloat(String key, float value) { tags.put(key, value); }
    public void putDouble(String key, double value) { tags.put(key, value); }
    public void putBoolean(String key, boolean value) { tags.put(key, value ? (byte) 1 : (byte) 0); }
    /**
     * The UUID is stored here as a string, where the game stores an array of four ints, so hasUUID
     * is true for any string entry.
     */
    public void putUUID(String key, UUID value) { tags.put(key, value.toString()); }
    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public int getInt(String key) { return number(key).intValue(); }
    public byte getByte(String key) { return number(key).byteValue(); }
    public float getFloat(String key) { return number(key).floatValue(); }
    public double getDouble(String key) { return number(key).doubleValue(); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }
    public boolean hasUUID(String key) { return tags.get(key) instanceof String; }
    public UUID getUUID(String key) { return UUID.fromString(getString(key)); }
    /** A missing or non-compound entry gives a new empty compound, as in the game. */
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    private Number number(String key) { return tags.get(key) instanceof Number n ? n : 0; }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }
    @Override public String toString() { return tags.toString(); }
}
