// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private final Set<String> tags = new HashSet<>();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private CompoundTag persistentData = new CompoundTag();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private boolean removed;
    private int remainingFireTicks;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public RandomSource getRandom() { return random; }
    public SynchedEntityData getEntityData() { return entityData; }
    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    /**
     * Every type's eye height is 0.85 of its height here, players too, which gives 1.53 for a 1.8
     * tall player where the game uses 1.62.
     */
    public double getEyeY() { return y + type.height * 0.85; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public AABB getBoundingBox() { return new AABB(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2); }
    public double distanceToSqr(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.x, other.y, other.z); }

    public void tick() {
        tickCount++;
        if (remainingFireTicks > 0 && --remainingFireTicks % 20 == 0) hurt(damageSources().onFire(), 1.0F);
    }
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public boolean displayFireAnimation() { return isOnFire() && !isSpectator(); }
    public boolean isSpectator() { return false; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    /**
     * This only sets the flag, while the game's discard also takes the entity out of its level.
     */
    public void discard() { removed = true; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public DamageSources damageSources() { return level.damageSources(); }

    public Set<String> getTags() { return tags; }
    public boolean addTag(String tag) { return tags.add(tag); }
    public boolean removeTag(String tag) { return tags.remove(tag); }
    public CompoundTag getPersistentData() { return persistentData; }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch); }
    public ItemEntity spawnAtLocation(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, t -> t.defaultValue()); }
    @SuppressWarnings("unchecked")
    public <T> Optional<T> getExistingData(AttachmentType<T> type) { return Optional.ofNullable((T) attachments.get(type)); }
    public boolean hasData(AttachmentType<?> type) { return attachments.containsKey(type); }

    /** NeoForge's attachment copy on respawn: serializable attachments marked copyOnDeath, or all on a plain copy. */
    public void copyAttachmentsFrom(Entity other, boolean isDeath) {
        other.attachments.forEach((type, value) -> {
            if (type.isSerializable() && (!isDeath || type.copiesOnDeath())) attachments.put(type, copyOf(type, serialize(value)));
        });
    }

    /**
     * This always writes and returns true, where the game returns false and writes nothing for a
     * passenger or for a removed entity that should not be saved.
     */
    public boolean save(CompoundTag tag) {
        tag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
        saveWithoutId(tag);
        return true;
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Only these fields are written here, with position as X, Y and Z and tags as a compound
        // of flags; the game writes a Pos list, a Tags list of strings and many more fields.
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.putUUID("UUID", uuid);
        CompoundTag tagNames = new CompoundTag();
        tags.forEach(t -> tagNames.putBoolean(t, true));
        tag.put("Tags", tagNames);
        tag.put("NeoForgeData", persistentData.copy());
        CompoundTag saved = new CompoundTag();
        attachments.forEach((type, value) -> {
            if (type.isSerializable()) saved.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), serialize(value));
        });
        tag.put("neoforge:attachments", saved);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        tags.clear();
        tags.addAll(tag.getCompound("Tags").getAllKeys());
        persistentData = tag.getCompound("NeoForgeData").copy();
        CompoundTag saved = tag.getCompound("neoforge:attachments");
        for (String id : saved.getAllKeys()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(id));
            if (type != null) attachments.put(type, copyOf(type, saved.getCompound(id)));
        }
        readAdditionalSaveData(tag);
    }

    @SuppressWarnings("unchecked")
    private static Tag serialize(Object value) { return ((INBTSerializable<Tag>) value).serializeNBT(RegistryAccess.INSTANCE); }

    @SuppressWarnings("unchecked")
    private static Object copyOf(AttachmentType<?> type, Tag tag) {
        INBTSerializable<Tag> value = (INBTSerializable<Tag>) type.defaultValue();
        value.deserializeNBT(RegistryAccess.INSTANCE, tag);
        return value;
    }
}
