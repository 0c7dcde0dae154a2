// Stand-in for NeoForge's ModConfigSpec, part of the plain stand-in under stubs/ (not the real NeoForge).
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import com.electronwill.nightconfig.core.CommentedConfig;

/** A list of config values with their file paths, defaults, checks and comments. */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Corrects the config against this spec (a missing or invalid value becomes its default, comments
     * are set), then makes it live so get() returns its values. Returns the number of changes made.
     */
    public int acceptConfig(CommentedConfig config) {
        int changes = 0;
        for (ConfigValue<?> value : values) changes += value.accept(config);
        return changes;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String... comment) {
            this.comment = String.join("\n", comment);
            return this;
        }

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            // Popping with nothing pushed throws IndexOutOfBoundsException here, where NeoForge
            // throws IllegalArgumentException.
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(this, path, defaultValue);
        }

        /**
         * An out-of-range number in the file goes back to the default here, for ints and doubles
         * alike, while NeoForge clamps it to the nearer bound.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(this, path, defaultValue, min, max);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(this, path, defaultValue, min, max);
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return new EnumValue<>(this, path, defaultValue);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return list(List.of(path), () -> defaultValue, elementValidator, false);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return list(List.of(path), defaultSupplier, elementValidator, true);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return list(path, defaultSupplier, elementValidator, true);
        }

        @SuppressWarnings("unchecked")
        private <T> ConfigValue<List<? extends T>> list(List<String> path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator, boolean allowEmpty) {
            // Any bad element sends the whole list back to its default, while NeoForge drops only
            // the bad elements.
            return new ConfigValue<>(this, path, defaultSupplier, o -> o instanceof List<?> l && (allowEmpty || !l.isEmpty())
                    && l.stream().allMatch(elementValidator) ? (List<? extends T>) List.copyOf(l) : null, "");
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final Supplier<T> defaultSupplier;
        private final Function<Object, T> reader; // file value -> live value, or null when it is not allowed
        private final String comment;
        private T value;
        private CommentedConfig config;

        ConfigValue(Builder builder, List<String> path, Supplier<T> defaultSupplier, Function<Object, T> reader, String rule) {
            List<String> full = new ArrayList<>(builder.currentPath);
            full.addAll(path);
            this.path = List.copyOf(full);
            this.defaultSupplier = defaultSupplier;
            this.reader = reader;
            this.comment = builder.comment.isEmpty() ? rule : rule.isEmpty() ? builder.comment : builder.comment + "\n" + rule;
            this.value = defaultSupplier.get();
            builder.comment = "";
            builder.values.add(this);
        }

        public List<String> getPath() {
            return path;
        }

        /**
         * Before any config is accepted this gives the default, where NeoForge's get() throws
         * while the config is not loaded.
         */
        @Override
        public T get() {
            return value;
        }

        public T getDefault() {
            return defaultSupplier.get();
        }

        public void set(T value) {
            this.value = value;
            if (config != null) config.set(path, toFile(value));
        }

        private int accept(CommentedConfig config) {
            int changes = 0;
            T read = reader.apply(config.get(path));
            if (read == null) {
                read = getDefault();
                config.set(path, toFile(read));
                changes++;
            }
            if (!comment.isEmpty() && !comment.equals(config.getComment(path))) {
                config.setComment(path, comment);
                changes++;
            }
            this.value = read;
            this.config = config;
            return changes;
        }

        private static Object toFile(Object value) {
            return value instanceof Enum<?> e ? e.name() : value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String path, boolean defaultValue) {
            super(builder, List.of(path), () -> defaultValue, o -> o instanceof Boolean b ? b : null, "");
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, String path, int defaultValue, int min, int max) {
            super(builder, List.of(path), () -> defaultValue, o -> (o instanceof Integer || o instanceof Long)
                    && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max ? ((Number) o).intValue() : null,
                    range(min, max, max == Integer.MAX_VALUE));
        }

        public int getAsInt() {
            return get();
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, String path, double defaultValue, double min, double max) {
            super(builder, List.of(path), () -> defaultValue, o -> o instanceof Number n
                    && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null,
                    range(min, max, max == Double.MAX_VALUE));
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(Builder builder, String path, T defaultValue) {
            super(builder, List.of(path), () -> defaultValue,
                    o -> Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants())
                            .filter(c -> o instanceof String s && c.name().equalsIgnoreCase(s)).findFirst().orElse(null),
                    "Allowed Values: " + Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants())
                            .map(Enum::name).collect(Collectors.joining(", ")));
        }
    }

    /**
     * Has no "Range: < max" form, which NeoForge writes for an int range whose min is
     * Integer.MIN_VALUE.
     */
    private static String range(Number min, Number max, boolean noMax) {
        return noMax ? "Range: > " + min : "Range: " + min + " ~ " + max;
    }
}
