// Stand-in for the game (stubs/, see README).
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;

public interface DamageTypes {
    ResourceKey<DamageType> IN_FIRE = key("in_fire");
    ResourceKey<DamageType> ON_FIRE = key("on_fire");
    ResourceKey<DamageType> IN_WALL = key("in_wall");
    ResourceKey<DamageType> DROWN = key("drown");
    ResourceKey<DamageType> MAGIC = key("magic");
    ResourceKey<DamageType> INDIRECT_MAGIC = key("indirect_magic");
    ResourceKey<DamageType> SONIC_BOOM = key("sonic_boom");
    ResourceKey<DamageType> THORNS = key("thorns");
    ResourceKey<DamageType> DRAGON_BREATH = key("dragon_breath");
    ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    ResourceKey<DamageType> MOB_PROJECTILE = key("mob_projectile");
    ResourceKey<DamageType> EXPLOSION = key("explosion");
    ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");
    Registry<DamageType> REGISTRY = bootstrap();

    private static ResourceKey<DamageType> key(String name) { return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }

    /** The game's damage_type data: one type per key, with the vanilla tags the mod and the damage rules read. */
    private static Registry<DamageType> bootstrap() {
        Registry<DamageType> registry = new Registry<>(Registries.DAMAGE_TYPE, null);
        for (var field : DamageTypes.class.getFields()) {
            try {
                // Here the msgId is the key's path, while the game gives many types other ids,
                // such as inFire for in_fire. The game's types also carry exhaustion and scaling
                // values, which these lack.
                if (field.get(null) instanceof ResourceKey<?> key) Registry.register(registry, key.location(), new DamageType(key.location().getPath()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        tag(registry, DamageTypeTags.IS_FIRE, IN_FIRE, ON_FIRE);
        tag(registry, DamageTypeTags.IS_EXPLOSION, EXPLOSION, PLAYER_EXPLOSION);
        tag(registry, DamageTypeTags.BYPASSES_ARMOR, ON_FIRE, IN_WALL, DROWN, MAGIC, INDIRECT_MAGIC, SONIC_BOOM, THORNS, DRAGON_BREATH);
        return registry;
    }

    @SafeVarargs
    private static void tag(Registry<DamageType> registry, net.minecraft.tags.TagKey<DamageType> tag, ResourceKey<DamageType>... keys) {
        for (ResourceKey<DamageType> key : keys) registry.bindTag(tag, registry.get(key.location()));
    }
}
