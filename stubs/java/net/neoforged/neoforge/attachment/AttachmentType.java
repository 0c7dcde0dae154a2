// Stand-in for NeoForge (stubs/, see README).
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.util.INBTSerializable;

public final class AttachmentType<T> {
    private final Supplier<T> defaultValueSupplier;
    private final boolean serializable;
    private final boolean copyOnDeath;

    private AttachmentType(Builder<T> builder) { defaultValueSupplier = builder.defaultValueSupplier; serializable = builder.serializable; copyOnDeath = builder.copyOnDeath; }

    /**
     * The only way to get a Builder, so serializable is always true and copyOnDeath never throws;
     * it records just a flag, where NeoForge builds a serializer.
     */
    public static <S extends INBTSerializable<?>> Builder<S> serializable(Supplier<S> defaultValueSupplier) { return new Builder<>(defaultValueSupplier, true); }

    public T defaultValue() { return defaultValueSupplier.get(); }
    public boolean isSerializable() { return serializable; }
    public boolean copiesOnDeath() { return copyOnDeath; }

    public static class Builder<T> {
        private final Supplier<T> defaultValueSupplier;
        private final boolean serializable;
        private boolean copyOnDeath;

        private Builder(Supplier<T> defaultValueSupplier, boolean serializable) { this.defaultValueSupplier = defaultValueSupplier; this.serializable = serializable; }

        public Builder<T> copyOnDeath() {
            if (!serializable) throw new IllegalStateException("copyOnDeath needs a serializer");
            copyOnDeath = true;
            return this;
        }
        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
