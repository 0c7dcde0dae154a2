// Stand-in for NeoForge (stubs/, see README).
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** A registry entry known by its id before the registry event fills it. */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }

    /**
     * In this stub the registry is looked up again on every call, whereas NeoForge's
     * DeferredHolder binds once and keeps the registry holder.
     */
    private Registry<R> registry() { return RegistryAccess.INSTANCE.registryOrThrow(ResourceKey.createRegistryKey(key.registry())); }

    public ResourceLocation getId() { return key.location(); }
    public boolean isBound() { return registry().containsKey(key.location()); }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        if (!isBound()) throw new NullPointerException("Trying to access unbound value: " + key);
        return (T) registry().get(key.location());
    }
    @Override public R value() { return get(); }
    @Override public boolean is(TagKey<R> tag) { return registry().getHolder(key.location()).map(h -> h.is(tag)).orElse(false); }
}
