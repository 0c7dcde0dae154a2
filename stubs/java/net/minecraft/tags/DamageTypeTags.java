// Stand-in for the game (stubs/, see README).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public interface DamageTypeTags {
    TagKey<DamageType> IS_FIRE = create("is_fire");
    TagKey<DamageType> IS_EXPLOSION = create("is_explosion");
    TagKey<DamageType> BYPASSES_ARMOR = create("bypasses_armor");

    private static TagKey<DamageType> create(String name) { return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }
}
