// Stand-in for NeoForge (stubs/, see README).
package net.neoforged.neoforge.event.entity;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.Event;

/** Posted on the mod bus after registration, so mods add attributes to the living entity types. */
public class EntityAttributeModificationEvent extends Event {
    @SuppressWarnings("unchecked")
    public List<EntityType<? extends LivingEntity>> getTypes() {
        return StreamSupport.stream(BuiltInRegistries.ENTITY_TYPE.spliterator(), false).filter(t -> t.attributes != null).<EntityType<? extends LivingEntity>>map(t -> (EntityType<? extends LivingEntity>) t).toList();
    }
    public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute) { add(type, attribute, attribute.value().getDefaultValue()); }
    public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute, double value) {
        type.attributes.keySet().removeIf(a -> a.value() == attribute.value());
        type.attributes.put(attribute, value);
    }
}
