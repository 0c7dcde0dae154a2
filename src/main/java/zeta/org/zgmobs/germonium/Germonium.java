package zeta.org.zgmobs.germonium;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Slime;
import net.neoforged.neoforge.common.ModConfigSpec;

import zeta.org.zgmobs.germonium.attributes.ZGMobsAttributes;
import zeta.org.zgmobs.main.ZGMobs;
import zeta.org.zgmobs.main.ZGMobsConfig;
import zeta.org.zgmobs.main.ZGMobsEvents;
import zeta.org.zgmobs.mixin.GhastMixin;

public enum Germonium {
    NORMAL, INFERNIUM, CELESTIUM;

    /**
     * One id for every bonus, so applying a variant again replaces its bonus rather than stacking it.
     */
    private static final ResourceLocation MODIFIER_ID = ZGMobs.id("germonium");

    /**
     * The form the variant is stored in: the constant's name. An unknown name gives null.
     */
    @Nullable
    public static Germonium byName(String name) {
        for (Germonium variant : values()) {
            if (variant.name().equalsIgnoreCase(name)) return variant;
        }
        return null;
    }

    /**
     * Gives a new hostile mob its variant: the forced one, else the one already stored in its persistent data, else
     * a roll. The result is stored (NORMAL too, so the later spawn hooks don't roll again), and a variant is applied
     * with full health. Mobs that already show a variant are left alone.
     */
    public static void finalizeSpawn(Mob mob, @Nullable Germonium forced) {
        if (!(mob instanceof Enemy) || ZGMobsConfig.DISABLE_GERMONIUM.get() || GermoniumUtils.getVariant(mob) != NORMAL) return;
        Germonium variant = forced != null ? forced : stored(mob);
        if (variant == null) variant = roll(mob);
        variant.setup(mob);
        if (variant == NORMAL) return;
        variant.setAttributes(mob.getAttributes());
        mob.setHealth(mob.getMaxHealth());
    }

    /**
     * A mob loaded from a save shows the variant stored with it again; its attribute bonuses were saved with it.
     */
    public static void restore(Mob mob) {
        Germonium variant = stored(mob);
        if (variant != null) mob.getEntityData().set(ZGMobs.DATA_GERMONIUM, variant.ordinal());
    }

    @Nullable
    private static Germonium stored(Mob mob) {
        return byName(mob.getPersistentData().getCompound("Germonium").getString("Germonium"));
    }

    /**
     * Blacklisted mobs stay NORMAL. A mob on the always list becomes the entry's variant, or one by the celestium
     * roll when the entry names none; any other mob first rolls the base chance.
     */
    private static Germonium roll(Mob mob) {
        String id = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).toString();
        if (ZGMobsEvents.isBlacklisted(id, mob.level().registryAccess())) return NORMAL;
        boolean always = false;
        for (String entry : ZGMobsConfig.ENTITY_ALWAYS_GERMONIUM.get()) {
            Germonium kind = entry.endsWith(":infernium") ? INFERNIUM : entry.endsWith(":celestium") ? CELESTIUM : null;
            if (!GermoniumUtils.matches(mob.getType(), id, kind == null ? entry : entry.substring(0, entry.lastIndexOf(':')))) continue;
            if (kind != null) return kind;
            always = true;
        }
        RandomSource random = mob.getRandom();
        if (!always && random.nextDouble() * 100.0 >= ZGMobsConfig.GERMONIUM_BASE_CHANCE.get()) return NORMAL;
        return random.nextDouble() * 100.0 < ZGMobsConfig.CELESTIUM_VARIANT.get() ? CELESTIUM : INFERNIUM;
    }

    /**
     * Stores the variant with the mob and shows it; a variant also gets its per-type extras: the size bonus tag for
     * slimes, magma cubes and phantoms, a ghast's explosion power and a creeper's charge and explosion radius.
     */
    void setup(Mob mob) {
        CompoundTag data = mob.getPersistentData().getCompound("Germonium");
        data.putString("Germonium", name());
        mob.getPersistentData().put("Germonium", data);
        mob.getEntityData().set(ZGMobs.DATA_GERMONIUM, ordinal());
        if (this == NORMAL) return;

        boolean infernium = this == INFERNIUM;
        RandomSource random = mob.getRandom();
        if (mob instanceof Slime || mob instanceof Phantom) mob.addTag("sizeBonus");
        if (mob instanceof Ghast ghast) {
            double min = infernium ? ZGMobsConfig.INFERNIUM_GHAST_EXPLOSION_POWER_MIN.get() : ZGMobsConfig.CELESTIUM_GHAST_EXPLOSION_POWER_MIN.get();
            double max = infernium ? ZGMobsConfig.INFERNIUM_GHAST_EXPLOSION_POWER_MAX.get() : ZGMobsConfig.CELESTIUM_GHAST_EXPLOSION_POWER_MAX.get();
            // Vanilla ghasts have an explosion power of 1.
            ((GhastMixin) ghast).accessor$setExplosionPower(1 + (int) GermoniumUtils.randomMinMax(random, min, max));
        }
        if (mob instanceof Creeper creeper) {
            double min = infernium ? ZGMobsConfig.INFERNIUM_CREEPER_EXPLOSION_POWER_MIN.get() : ZGMobsConfig.CELESTIUM_CREEPER_EXPLOSION_POWER_MIN.get();
            double max = infernium ? ZGMobsConfig.INFERNIUM_CREEPER_EXPLOSION_POWER_MAX.get() : ZGMobsConfig.CELESTIUM_CREEPER_EXPLOSION_POWER_MAX.get();
            double charged = infernium ? ZGMobsConfig.INFERNIUM_CHARGED_CREEPER_CHANCE.get() : ZGMobsConfig.CELESTIUM_CHARGED_CREEPER_CHANCE.get();
            // The creeper has no setters for these, so they go through its own save data. Vanilla radius is 3.
            CompoundTag save = new CompoundTag();
            creeper.addAdditionalSaveData(save);
            save.putByte("ExplosionRadius", (byte) (3 + (int) GermoniumUtils.randomMinMax(random, min, max)));
            if (random.nextDouble() * 100.0 < charged) save.putBoolean("powered", true);
            creeper.readAdditionalSaveData(save);
        }
    }

    /**
     * Adds this variant's configured bonuses to the attributes the entity has, as flat amounts or, where the
     * USE_PERCENTAGE flag is on, as a fraction of the base value.
     */
    public void setAttributes(AttributeMap attributes) {
        if (this == NORMAL) return;
        add(attributes, Attributes.MAX_HEALTH, ZGMobsConfig.INFERNIUM_ADDITIONAL_HEALTH, ZGMobsConfig.CELESTIUM_ADDITIONAL_HEALTH,
                ZGMobsConfig.INFERNIUM_USE_PERCENTAGE_HEALTH, ZGMobsConfig.CELESTIUM_USE_PERCENTAGE_HEALTH);
        add(attributes, Attributes.ATTACK_DAMAGE, ZGMobsConfig.INFERNIUM_ADDITIONAL_DAMAGE, ZGMobsConfig.CELESTIUM_ADDITIONAL_DAMAGE,
                ZGMobsConfig.INFERNIUM_USE_PERCENTAGE_DAMAGE, ZGMobsConfig.CELESTIUM_USE_PERCENTAGE_DAMAGE);
        add(attributes, Attributes.ARMOR, ZGMobsConfig.INFERNIUM_ADDITIONAL_ARMOR, ZGMobsConfig.CELESTIUM_ADDITIONAL_ARMOR,
                ZGMobsConfig.INFERNIUM_USE_PERCENTAGE_ARMOR, ZGMobsConfig.CELESTIUM_USE_PERCENTAGE_ARMOR);
        add(attributes, Attributes.ARMOR_TOUGHNESS, ZGMobsConfig.INFERNIUM_ADDITIONAL_AT, ZGMobsConfig.CELESTIUM_ADDITIONAL_AT,
                ZGMobsConfig.INFERNIUM_USE_PERCENTAGE_AT, ZGMobsConfig.CELESTIUM_USE_PERCENTAGE_AT);
        add(attributes, Attributes.MOVEMENT_SPEED, ZGMobsConfig.INFERNIUM_ADDITIONAL_SPEED, ZGMobsConfig.CELESTIUM_ADDITIONAL_SPEED,
                ZGMobsConfig.INFERNIUM_USE_PERCENTAGE_SPEED, ZGMobsConfig.CELESTIUM_USE_PERCENTAGE_SPEED);
        add(attributes, Attributes.KNOCKBACK_RESISTANCE, ZGMobsConfig.INFERNIUM_ADDITIONAL_KB, ZGMobsConfig.CELESTIUM_ADDITIONAL_KB, null, null);
        add(attributes, ZGMobsAttributes.ARMOR_PIERCING, ZGMobsConfig.INFERNIUM_ADDITIONAL_PIERCING, ZGMobsConfig.CELESTIUM_ADDITIONAL_PIERCING, null, null);
        add(attributes, ZGMobsAttributes.ARMOR_PENETRATION, ZGMobsConfig.INFERNIUM_ADDITIONAL_PENETRATION, ZGMobsConfig.CELESTIUM_ADDITIONAL_PENETRATION, null, null);
        add(attributes, ZGMobsAttributes.PROJECTILE_DAMAGE_POWER, ZGMobsConfig.INFERNIUM_ADDITIONAL_PROJECTILE_DAMAGE_POWER, ZGMobsConfig.CELESTIUM_ADDITIONAL_PROJECTILE_DAMAGE_POWER, null, null);
        add(attributes, ZGMobsAttributes.PROJECTILE_DAMAGE_FORCE, ZGMobsConfig.INFERNIUM_ADDITIONAL_PROJECTILE_DAMAGE_FORCE, ZGMobsConfig.CELESTIUM_ADDITIONAL_PROJECTILE_DAMAGE_FORCE, null, null);
        add(attributes, ZGMobsAttributes.MAGIC_DAMAGE_POWER, ZGMobsConfig.INFERNIUM_ADDITIONAL_MAGIC_DAMAGE_POWER, ZGMobsConfig.CELESTIUM_ADDITIONAL_MAGIC_DAMAGE_POWER, null, null);
        add(attributes, ZGMobsAttributes.MAGIC_DAMAGE_FORCE, ZGMobsConfig.INFERNIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE, ZGMobsConfig.CELESTIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE, null, null);
        add(attributes, ZGMobsAttributes.HEALING_POWER, ZGMobsConfig.INFERNIUM_ADDITIONAL_HEALING_POWER, ZGMobsConfig.CELESTIUM_ADDITIONAL_HEALING_POWER, null, null);
        add(attributes, ZGMobsAttributes.HEALING_FORCE, ZGMobsConfig.INFERNIUM_ADDITIONAL_HEALING_FORCE, ZGMobsConfig.CELESTIUM_ADDITIONAL_HEALING_FORCE, null, null);
        add(attributes, ZGMobsAttributes.REGENERATION, ZGMobsConfig.INFERNIUM_REGENERATION, ZGMobsConfig.CELESTIUM_REGENERATION, null, null);
    }

    private void add(AttributeMap attributes, Holder<Attribute> attribute, ModConfigSpec.DoubleValue infernium, ModConfigSpec.DoubleValue celestium,
                     @Nullable ModConfigSpec.BooleanValue inferniumPercentage, @Nullable ModConfigSpec.BooleanValue celestiumPercentage) {
        AttributeInstance instance = attributes.getInstance(attribute);
        if (instance == null) return;
        ModConfigSpec.BooleanValue percentage = this == INFERNIUM ? inferniumPercentage : celestiumPercentage;
        AttributeModifier.Operation operation = percentage != null && percentage.get() ? AttributeModifier.Operation.ADD_MULTIPLIED_BASE : AttributeModifier.Operation.ADD_VALUE;
        instance.addOrReplacePermanentModifier(new AttributeModifier(MODIFIER_ID, (this == INFERNIUM ? infernium : celestium).get(), operation));
    }
}
