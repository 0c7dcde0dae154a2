// Stand-in for the game (stubs/, see README).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder.Reference<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(Holder.Reference<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity;
    }

    public Entity getEntity() { return causingEntity; }
    public Entity getDirectEntity() { return directEntity; }
    public Holder<DamageType> typeHolder() { return type; }
    public boolean is(ResourceKey<DamageType> key) { return type.is(key); }
    public boolean is(TagKey<DamageType> tag) { return type.is(tag); }
    @Override public String toString() { return "DamageSource (" + type.value().msgId() + ")"; }
}
