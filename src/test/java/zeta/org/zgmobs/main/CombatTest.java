/*
 * Tests the combat effects of germonium variants: damage and effect immunities, damage reflection,
 * attacker- and healer-side attributes, armor piercing, timed regeneration, one-time size bonuses,
 * enderman targeting, the celestium death roll and heart drops. Damage is measured as the health
 * lost around a hurt call, and effects, particles and sounds are read back from what addEffect
 * returns and from the level's recorded lists. Many tests change a config value midway and repeat
 * a check on the same mob, so each check depends on the settings and the hits made before it.
 */
package zeta.org.zgmobs.main;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.level.GameType;
import zeta.org.zgmobs.GameTest;
import zeta.org.zgmobs.germonium.Germonium;
import zeta.org.zgmobs.germonium.GermoniumUtils;
import zeta.org.zgmobs.germonium.attributes.ZGMobsAttributes;

class CombatTest extends GameTest {
    /**
     * Returns the health lost to one hit, which is 0 when the hit is refused, so immunity and
     * reduction can be checked alike.
     */
    private float lossFrom(LivingEntity entity, DamageSource source, float amount) {
        float before = entity.getHealth();
        entity.hurt(source, amount);
        return before - entity.getHealth();
    }

    @Test
    void variantMobsAreImmuneToSuffocationDrowningExplosionAndFire() {
        Zombie zombie = spawn(EntityType.ZOMBIE, Germonium.INFERNIUM);
        // Suffocation, drowning, an explosion with no source entity, and fire.
        List<DamageSource> sources = List.of(level.damageSources().inWall(), level.damageSources().drown(), level.damageSources().explosion(null, null), level.damageSources().inFire());
        for (DamageSource source : sources) assertEquals(0, lossFrom(zombie, source, 4), source.toString());
        // Each check spawns a fresh plain zombie, so damage from earlier sources does not carry
        // over between checks.
        for (DamageSource source : sources) assertTrue(lossFrom(spawn(EntityType.ZOMBIE, MobSpawnType.NATURAL), source, 4) > 0, source.toString());

        // With all four immunities switched off, the same infernium zombie now takes damage from
        // each source.
        ZGMobsConfig.GERMONIUM_IMMUNE_TO_SUFFOCATION.set(false);
        ZGMobsConfig.GERMONIUM_IMMUNE_TO_DROWNING.set(false);
        ZGMobsConfig.GERMONIUM_IMMUNE_TO_EXPLOSION.set(false);
        ZGMobsConfig.GERMONIUM_IMMUNE_TO_FIRE.set(false);
        for (DamageSource source : sources) assertTrue(lossFrom(zombie, source, 4) > 0, source.toString());
    }

    @Test
    void variantMobsRefuseTheirImmuneEffects() {
        Zombie zombie = spawn(EntityType.ZOMBIE, Germonium.INFERNIUM);
        // addEffect returns false for an effect the variant refuses; the default list covers
        // poison and glowing but not speed.
        assertFalse(zombie.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0)));
        assertFalse(zombie.addEffect(new MobEffectInstance(MobEffects.GLOWING, 100, 0)));
        assertTrue(zombie.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100, 0)));
        assertTrue(spawn(EntityType.ZOMBIE, MobSpawnType.NATURAL).addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0)));

        // A #category entry refuses every effect of that kind and a plain id refuses one effect;
        // poison is no longer listed, so it is now accepted.
        ZGMobsConfig.GERMONIUM_IMMUNE_EFFECTS.set(List.of("#beneficial", "minecraft:wither"));
        assertFalse(zombie.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 100, 0)));
        assertFalse(zombie.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 0)));
        assertTrue(zombie.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0)));

        // A #category entry can end in a comma-separated list of exceptions: weakness is negative
        // but excepted, so it is accepted, while wither is still refused.
        ZGMobsConfig.GERMONIUM_IMMUNE_EFFECTS.set(List.of("#negative:minecraft:poison,minecraft:weakness"));
        assertTrue(zombie.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 0)));
        assertFalse(zombie.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 0)));
    }

    @Test
    void variantMobsReflectPartOfTheDamage() {
        ZGMobsConfig.INFERNIUM_REFLECT_CHANCE.set(100.0);
        Zombie zombie = spawn(EntityType.ZOMBIE, Germonium.INFERNIUM);
        ServerPlayer player = player(2);
        // The zombie's real loss is measured first, because reflection is based on the damage
        // dealt after its armor, not on the 20 asked for.
        float dealt = lossFrom(zombie, level.damageSources().mobAttack(player), 20);
        // 30% of the damage dealt, then raised by the reflecting mob's magic damage force (1.1).
        assertEquals(dealt * 0.3f * 1.1f, 20 - player.getHealth(), 1e-4);
        // Reflection is marked with flame particles and the thorns hit sound.
        assertTrue(level.particles.contains(ParticleTypes.FLAME) && level.sounds.contains(SoundEvents.THORNS_HIT));

        // With a cap of 1.0 the player loses 1.1, so the cap is applied first and the force
        // multiplier after it.
        ZGMobsConfig.INFERNIUM_REFLECT_DAMAGE_CAP.set(1.0);
        assertEquals(1.1f, reflected(zombie, player, level.damageSources().mobAttack(player)), 1e-4);
        ShulkerBullet bullet = EntityType.SHULKER_BULLET.create(level);
        bullet.setOwner(player);
        // A shulker bullet owned by the player sends the reflection to its owner, just as a direct
        // hit does.
        assertEquals(1.1f, reflected(zombie, player, level.damageSources().source(DamageTypes.MOB_PROJECTILE, bullet, bullet)), 1e-4);
        player.setGameMode(GameType.CREATIVE);
        // A creative player takes no reflected damage.
        assertEquals(0, reflected(zombie, player, level.damageSources().mobAttack(player)));
        player.setGameMode(GameType.SURVIVAL);
        ZGMobsConfig.INFERNIUM_REFLECT_CHANCE.set(0.0);
        assertEquals(0, reflected(zombie, player, level.damageSources().mobAttack(player)));
    }

    private float reflected(Mob target, ServerPlayer attacker, DamageSource source) {
        // The attacker is reset to 20 health first, so the return value counts only the reflection
        // from this one hit.
        attacker.setHealth(20);
        target.hurt(source, 20);
        return 20 - attacker.getHealth();
    }

    @Test
    void attackerAttributesScaleProjectileMagicAndHealing() {
        Skeleton skeleton = spawn(EntityType.SKELETON, Germonium.INFERNIUM);
        ShulkerBullet bullet = EntityType.SHULKER_BULLET.create(level);
        bullet.setOwner(skeleton);
        ServerPlayer player = player(2);
        // The player's health is raised to 100 so the two hits can be measured in full.
        player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
        player.setHealth(100);
        // The skeleton's projectile force 1.1 multiplies the 10 and its projectile power 4 is then
        // added: 11 + 4 = 15.
        assertEquals(10 * 1.1f + 4, lossFrom(player, level.damageSources().mobProjectile(bullet, skeleton), 10), 1e-4);
        // Magic power is 0 for infernium, so only the force applies: 10 times 1.1 is 11.
        assertEquals(10 * 1.1f, lossFrom(player, level.damageSources().indirectMagic(skeleton, skeleton), 10), 1e-4);

        player.getAttribute(ZGMobsAttributes.HEALING_POWER).setBaseValue(3);
        player.setHealth(50);
        player.heal(2);
        // The player's healing power 3 is added to the 2 healed, with force 1.0: 50 + 5 = 55.
        assertEquals(55, player.getHealth());
        skeleton.setHealth(10);
        skeleton.heal(10);
        // The skeleton heals 10 times its healing force 1.1, 11, which brings it from 10 to 21.
        assertEquals(21, skeleton.getHealth(), 1e-4);
    }

    @Test
    void armorPiercingAndPenetrationLowerTheArmorCounted() {
        IronGolem golem = spawn(EntityType.IRON_GOLEM, MobSpawnType.NATURAL);
        // The golem is a plain spawn, so only the attacker's attributes change between the two
        // hits.
        golem.getAttribute(Attributes.ARMOR).setBaseValue(20);
        // Armor 20 takes 60% of a 10 damage hit; piercing 3 and penetration 0.1 leave 20 * 0.9 - 3 = 15, which takes 40%.
        assertEquals(4, lossFrom(golem, level.damageSources().mobAttack(spawn(EntityType.ZOMBIE, MobSpawnType.NATURAL)), 10), 1e-4);
        assertEquals(6, lossFrom(golem, level.damageSources().mobAttack(spawn(EntityType.ZOMBIE, Germonium.INFERNIUM)), 10), 1e-4);
    }

    @Test
    void regenerationHealsOnItsIntervalWithParticlesAndSounds() {
        // Shulker bullets and rainbow particles are turned off, so only the regeneration's own
        // particles and sounds are recorded.
        ZGMobsConfig.ENABLE_SHULKER_BULLETS.set(false);
        ZGMobsConfig.GERMONIUM_RAINBOW_PARTICLES.set(false);
        ZGMobsConfig.CELESTIUM_REGENERATION.set(29.0);
        Zombie zombie = spawn(EntityType.ZOMBIE, Germonium.CELESTIUM);
        zombie.setHealth(10);
        tick(59);
        // No heal has come after 59 ticks.
        assertEquals(10, zombie.getHealth());
        tick(1);
        // The heal lands on tick 60 and is the configured 29 scaled by 1.2, so the amount is
        // multiplied before it is applied.
        assertEquals(10 + 29 * 1.2f, zombie.getHealth(), 1e-3);
        // One heal records a flash then hearts, and a trident return sound then a vex hurt sound,
        // in that order.
        assertEquals(List.of(ParticleTypes.FLASH, ParticleTypes.HEART), level.particles);
        assertEquals(List.of(SoundEvents.TRIDENT_RETURN, SoundEvents.VEX_HURT), level.sounds);

        ZGMobsConfig.CELESTIUM_REGEN_FLASH_PARTICLES.set(false);
        ZGMobsConfig.CELESTIUM_REGEN_SOUND.set(false);
        level.particles.clear();
        level.sounds.clear();
        zombie.setHealth(10);
        // Another 60 ticks heal again, so the interval repeats; with flash and sound off, only the
        // hearts remain.
        tick(60);
        assertTrue(zombie.getHealth() > 10);
        assertEquals(List.of(ParticleTypes.HEART), level.particles);
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void sizeBonusIsAppliedOnce() {
        ZGMobsConfig.INFERNIUM_SLIME_SIZE_MIN.set(4.0);
        ZGMobsConfig.INFERNIUM_SLIME_SIZE_MAX.set(4.0);
        ZGMobsConfig.CELESTIUM_PHANTOM_SIZE_MIN.set(3.0);
        ZGMobsConfig.CELESTIUM_PHANTOM_SIZE_MAX.set(3.0);
        Slime slime = spawn(EntityType.SLIME, Germonium.INFERNIUM);
        Phantom phantom = spawn(EntityType.PHANTOM, Germonium.CELESTIUM);
        // The phantom's size is changed after spawning, yet it ends at 2 + 3 = 5, so the bonus is
        // added to the size found when the mob ticks.
        phantom.setPhantomSize(2);
        int size = slime.getSize();
        tick(5);
        // The slime grows by exactly 4 over five ticks, and the removed "sizeBonus" tag keeps the
        // bonus from being added again.
        assertEquals(size + 4, slime.getSize());
        assertEquals(5, phantom.getPhantomSize());
        assertFalse(slime.getTags().contains("sizeBonus"));
    }

    @Test
    void variantEndermenTargetTheNearestVisiblePlayerOrGolem() {
        ZGMobsConfig.ENABLE_SHULKER_BULLETS.set(false);
        EnderMan enderman = spawn(EntityType.ENDERMAN, Germonium.INFERNIUM);
        ServerPlayer creative = player(3);
        // The creative player is skipped as a target, so the survival player is chosen and is also
        // stored as the persistent anger target.
        creative.setGameMode(GameType.CREATIVE);
        ServerPlayer player = player(10);
        IronGolem golem = spawn(EntityType.IRON_GOLEM, MobSpawnType.NATURAL);
        golem.setPos(-20, 64, 0);
        tick(20);
        assertSame(player, enderman.getTarget());
        assertEquals(player.getUUID(), enderman.getPersistentAngerTarget());

        // A column of solid blocks at x 5, y 60 to 69 hides the player, and the target moves to
        // the golem.
        for (int y = 60; y < 70; y++) level.solidBlocks.add(new BlockPos(5, y, 0));
        tick(20);
        assertSame(golem, enderman.getTarget());
        // A plain enderman spawned now picks no target.
        assertNull(spawn(EntityType.ENDERMAN, MobSpawnType.NATURAL).getTarget());
    }

    @Test
    void aDyingCelestiumSpawnsInferniumMobs() {
        // The stray is blacklisted, so it is left out of the death roll even though the skeletons
        // tag matches it.
        ZGMobsConfig.ENTITY_BLACKLIST.set(List.of("minecraft:stray"));
        // The roll list accepts a plain id, a #tag and a /regex/, which here match spider,
        // skeleton and creeper.
        ZGMobsConfig.CELESTIUM_DEATH_ROLL_ENTITIES.set(List.of("minecraft:spider", "#minecraft:skeletons", "/^minecraft:cree.*$/"));
        ZGMobsConfig.CELESTIUM_DEATH_ROLL_MIN.set(40);
        // Min and max are given reversed, and the test still expects a count between 30 and 40.
        ZGMobsConfig.CELESTIUM_DEATH_ROLL_MAX.set(30);
        Zombie zombie = spawn(EntityType.ZOMBIE, Germonium.CELESTIUM);
        zombie.hurt(level.damageSources().mobAttack(player(1)), 1000);
        List<Mob> spawned = all(Mob.class);
        assertTrue(spawned.size() >= 30 && spawned.size() <= 40, spawned.toString());
        // Exactly these three types appear among the mobs spawned on death.
        assertEquals(java.util.Set.of("minecraft:spider", "minecraft:skeleton", "minecraft:creeper"),
                spawned.stream().map(mob -> BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).toString()).collect(java.util.stream.Collectors.toSet()));
        for (Mob mob : spawned) {
            assertEquals(Germonium.INFERNIUM, GermoniumUtils.getVariant(mob));
            // Each mob spawned is infernium at full health: a spider's 16 plus 50 is 66, and 20
            // plus 50 is 70 for the others.
            assertEquals(mob.getType() == EntityType.SPIDER ? 66 : 70, mob.getMaxHealth());
            assertEquals(mob.getMaxHealth(), mob.getHealth());
        }
    }

    @Test
    void aVariantKilledByAPlayerDropsHeartItems() {
        ZGMobsConfig.INFERNIUM_DROP_RATE.set(100.0);
        ZGMobsConfig.INFERNIUM_DROP_MIN.set(3);
        ZGMobsConfig.INFERNIUM_DROP_MAX.set(3);
        ZGMobsConfig.LSO_COMPAT.set(true);
        // The infernium zombie killed by a player drops 3 single heart crystal shards, with the
        // rate at 100% and the min and max at 3.
        spawn(EntityType.ZOMBIE, Germonium.INFERNIUM).hurt(level.damageSources().mobAttack(player(1)), 1000);
        spawn(EntityType.ZOMBIE, Germonium.CELESTIUM).hurt(level.damageSources().mobAttack(player(1)), 1000);
        // A mob killed by fire and a plain mob killed by a player add no hearts, so only variants
        // killed by players drop them.
        spawn(EntityType.ZOMBIE, Germonium.INFERNIUM).hurt(level.damageSources().inFire(), 1000);
        spawn(EntityType.ZOMBIE, MobSpawnType.NATURAL).hurt(level.damageSources().mobAttack(player(1)), 1000);
        List<String> drops = all(ItemEntity.class).stream().map(item -> item.getItem().toString()).toList();
        assertEquals(List.of("1 zgmobs:heart_crystal_shard", "1 zgmobs:heart_crystal_shard", "1 zgmobs:heart_crystal_shard"), drops.subList(0, 3));
        // The celestium zombie, with its own unchanged drop settings, adds one to three whole
        // heart crystals after the shards.
        assertTrue(drops.size() >= 4 && drops.size() <= 6 && drops.subList(3, drops.size()).stream().allMatch("1 zgmobs:heart_crystal"::equals), drops.toString());
    }
}
