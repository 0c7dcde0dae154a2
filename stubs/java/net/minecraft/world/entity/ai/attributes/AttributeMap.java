// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

/** The attributes one entity has: those of its type, with their base values. */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(Map<Holder<Attribute>, Double> supplier) {
        supplier.forEach((attribute, base) -> instances.put(attribute.value(), new AttributeInstance(attribute, base)));
    }

    public AttributeInstance getInstance(Holder<Attribute> attribute) { return instances.get(attribute.value()); }
    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + BuiltInRegistries.ATTRIBUTE.getKey(attribute.value()));
        return instance.getValue();
    }

    /**
     * Writes a compound keyed by attribute id, each entry holding base and one entry per modifier
     * id; the game writes a list of entries with id, base and a modifiers list, so the two formats
     * differ.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        instances.forEach((attribute, instance) -> {
            CompoundTag entry = new CompoundTag();
            entry.putDouble("base", instance.getBaseValue());
            for (AttributeModifier m : instance.getModifiers()) {
                CompoundTag modifier = new CompoundTag();
                modifier.putDouble("amount", m.amount());
                modifier.putInt("operation", m.operation().ordinal());
                entry.put(m.id().toString(), modifier);
            }
            tag.put(BuiltInRegistries.ATTRIBUTE.getKey(attribute).toString(), entry);
        });
        return tag;
    }

    public void load(CompoundTag tag) {
        instances.forEach((attribute, instance) -> {
            String key = BuiltInRegistries.ATTRIBUTE.getKey(attribute).toString();
            if (!tag.contains(key)) return;
            CompoundTag entry = tag.getCompound(key);
            instance.setBaseValue(entry.getDouble("base"));
            instance.getModifiers().clear();
            for (String id : entry.getAllKeys()) {
                if (id.equals("base")) continue;
                CompoundTag m = entry.getCompound(id);
                instance.addPermanentModifier(new AttributeModifier(ResourceLocation.parse(id), m.getDouble("amount"), AttributeModifier.Operation.values()[m.getInt("operation")]));
            }
        });
    }
}
