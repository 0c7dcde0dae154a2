// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

/** The entity types of the stand-in; types this game has no class for use the plain Monster. */
public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6F, 1.95F, living(20, 3, 0.23, 2));
    public static final EntityType<Skeleton> SKELETON = register("skeleton", Skeleton::new, 0.6F, 1.99F, living(20, 2, 0.25, 0));
    public static final EntityType<Skeleton> STRAY = register("stray", Skeleton::new, 0.6F, 1.99F, living(20, 2, 0.25, 0));
    public static final EntityType<Creeper> CREEPER = register("creeper", Creeper::new, 0.6F, 1.7F, living(20, 2, 0.25, 0));
    public static final EntityType<Spider> SPIDER = register("spider", Spider::new, 1.4F, 0.9F, living(16, 2, 0.3, 0));
    public static final EntityType<CaveSpider> CAVE_SPIDER = register("cave_spider", CaveSpider::new, 0.7F, 0.5F, living(12, 2, 0.3, 0));
    public static final EntityType<EnderMan> ENDERMAN = register("enderman", EnderMan::new, 0.6F, 2.9F, living(40, 7, 0.3, 0));
    public static final EntityType<Ghast> GHAST = register("ghast", Ghast::new, 4.0F, 4.0F, living(10, -1, 0.7, 0));
    public static final EntityType<Slime> SLIME = register("slime", Slime::new, 0.52F, 0.52F, living(1, 0, 0.2, 0));
    public static final EntityType<MagmaCube> MAGMA_CUBE = register("magma_cube", MagmaCube::new, 0.52F, 0.52F, living(1, 0, 0.2, 0));
    public static final EntityType<Phantom> PHANTOM = register("phantom", Phantom::new, 0.9F, 0.5F, living(20, 6, 0.7, 0));
    /**
     * Both bosses are plain Monsters sized 0.6 by 1.95 here; in the game the dragon is 16 by 8 and
     * not a Monster, and the wither is 0.9 by 3.5.
     */
    public static final EntityType<Monster> ENDER_DRAGON = monster("ender_dragon", 200);
    public static final EntityType<Monster> WITHER = monster("wither", 300);
    public static final EntityType<IronGolem> IRON_GOLEM = register("iron_golem", IronGolem::new, 1.4F, 2.7F, living(100, 15, 0.25, 0));
    public static final EntityType<Player> PLAYER = register("player", null, 0.6F, 1.8F, living(20, 1, 0.1, 0));
    public static final EntityType<ShulkerBullet> SHULKER_BULLET = register("shulker_bullet", ShulkerBullet::new, 0.3125F, 0.3125F, null);
    /**
     * With no factory, create gives null for items and experience orbs here, so they cannot be
     * read back from save data; the game builds both through their own constructors.
     */
    public static final EntityType<ItemEntity> ITEM = register("item", null, 0.25F, 0.25F, null);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", null, 0.5F, 0.5F, null);

    static {
        // The game's skeletons tag holds more types, such as wither skeletons.
        tag(ResourceLocation.withDefaultNamespace("skeletons"), SKELETON, STRAY);
        tag(ResourceLocation.fromNamespaceAndPath("c", "bosses"), ENDER_DRAGON, WITHER);
    }

    private final EntityFactory<T> factory;
    final float width, height;
    /** Base values of the attributes this type's entities have; null for types that are not living. */
    public final Map<Holder<Attribute>, Double> attributes;

    private EntityType(EntityFactory<T> factory, float width, float height, Map<Holder<Attribute>, Double> attributes) {
        this.factory = factory; this.width = width; this.height = height; this.attributes = attributes;
    }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, float width, float height, Map<Holder<Attribute>, Double> attributes) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), new EntityType<>(factory, width, height, attributes));
    }
    private static EntityType<Monster> monster(String name, double health) { return register(name, Monster::new, 0.6F, 1.95F, living(health, 2, 0.25, 0)); }
    private static Map<Holder<Attribute>, Double> living(double health, double damage, double speed, double armor) {
        Map<Holder<Attribute>, Double> map = new LinkedHashMap<>();
        map.put(Attributes.MAX_HEALTH, health);
        map.put(Attributes.KNOCKBACK_RESISTANCE, 0.0);
        map.put(Attributes.MOVEMENT_SPEED, speed);
        map.put(Attributes.ARMOR, armor);
        map.put(Attributes.ARMOR_TOUGHNESS, 0.0);
        if (damage >= 0) map.put(Attributes.ATTACK_DAMAGE, damage);
        return map;
    }
    private static void tag(ResourceLocation id, EntityType<?>... types) { BuiltInRegistries.ENTITY_TYPE.bindTag(TagKey.create(Registries.ENTITY_TYPE, id), types); }

    public boolean is(TagKey<EntityType<?>> tag) { return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this).is(tag); }

    @Nullable
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    /** An entity read back from its save data (the tag's "id" names its type). */
    public static Optional<Entity> create(CompoundTag tag, Level level) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.tryParse(tag.getString("id")));
        Entity entity = type == null ? null : type.create(level);
        if (entity != null) entity.load(tag);
        return Optional.ofNullable(entity);
    }

    @Nullable
    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType spawnType) { return spawn(level, ItemStack.EMPTY, null, pos, spawnType, false, false); }

    /** Creates the entity at pos; a mob gets its spawn type, the FinalizeSpawnEvent and finalizeSpawn, then joins the level. */
    @Nullable
    public T spawn(ServerLevel level, @Nullable ItemStack stack, @Nullable Player player, BlockPos pos, MobSpawnType spawnType, boolean shouldOffsetY, boolean shouldOffsetYMore) {
        // The stack, the player and both offset flags are ignored here; the game copies the
        // stack's entity data and name onto the entity and, with the flags set, raises its spawn
        // height by the block's shape.
        T entity = create(level);
        if (entity == null) return null;
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        if (entity instanceof Mob mob) {
            mob.spawnType = spawnType;
            if (!NeoForge.EVENT_BUS.post(new FinalizeSpawnEvent(mob, level, spawnType)).isCanceled())
                mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), spawnType, null);
        }
        return level.addFreshEntity(entity) ? entity : null;
    }
}
