// Stand-in for the game (stubs/, see README).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

/** An entity's synced values; the client copies them from the server with assignValues. */
public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values;

    private SynchedEntityData(Map<Integer, Object> values) { this.values = values; }

    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        // The owner class is ignored here, and ids come from one counter shared by every class;
        // the game numbers ids separately for each entity class.
        return new EntityDataAccessor<>(nextId++, serializer);
    }
    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unknown data id " + key.id());
        return (T) values.get(key.id());
    }
    public <T> void set(EntityDataAccessor<T> key, T value) { get(key); values.put(key.id(), value); }
    public void assignValues(SynchedEntityData from) { values.putAll(from.values); }

    public static class Builder {
        private final Map<Integer, Object> values = new HashMap<>();

        public Builder(Object entity) {}
        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            if (values.putIfAbsent(key.id(), value) != null) throw new IllegalArgumentException("Duplicate data id " + key.id());
            return this;
        }
        public SynchedEntityData build() { return new SynchedEntityData(values); }
    }
}
