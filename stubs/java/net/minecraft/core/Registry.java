// Stand-in for the game (stubs/, see README).
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** A registry of ids to values with tags; every registry made is listed in ALL, in creation order. */
public class Registry<T> implements Iterable<T> {
    public static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new LinkedHashMap<>();
    private final ResourceLocation defaultId;

    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
        ALL.put(key, this);
    }

    public static <T, V extends T> V register(Registry<T> registry, ResourceLocation id, V value) {
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(registry.key, id), value);
        // A second value under the same id replaces the first here, where the game's registry
        // rejects a duplicate key.
        registry.byId.put(id, holder);
        registry.byValue.put(value, holder);
        return value;
    }

    @SafeVarargs
    public final void bindTag(TagKey<T> tag, T... values) { for (T value : values) byValue.get(value).tags.add(tag); }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = id == null ? null : byId.get(id);
        return holder != null ? holder.value() : defaultId == null ? null : byId.get(defaultId).value();
    }
    public ResourceLocation getKey(T value) { Holder.Reference<T> h = byValue.get(value); return h == null ? defaultId : h.key().location(); }
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    /**
     * An unregistered value gives null here, whereas the game wraps it as a direct holder.
     */
    public Holder.Reference<T> wrapAsHolder(T value) { return byValue.get(value); }
    public Stream<Holder.Reference<T>> holders() { return byId.values().stream(); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public Iterator<T> iterator() { return byValue.keySet().iterator(); }
}
