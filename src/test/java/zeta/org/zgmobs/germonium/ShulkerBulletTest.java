/*
 * Tests the explosive bullets variant mobs fire: how often they fire, what a hit does, how many
 * hits a bullet takes and which variants a bullet may hit. bullet spawns a shooter of the chosen
 * variant and adds a bullet aimed at the target on the Y axis, and bullets counts the
 * ShulkerExplosiveBullet entities in the level. Explosions, particles and sounds are checked
 * through the lists the level records.
 */
package zeta.org.zgmobs.germonium;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.phys.EntityHitResult;
import zeta.org.zgmobs.GameTest;
import zeta.org.zgmobs.main.ZGMobsConfig;

class ShulkerBulletTest extends GameTest {
    private int bullets() { return all(ShulkerExplosiveBullet.class).size(); }

    @Test
    void variantMobsFireTheirBulletsThenWaitTheCooldown() {
        ZGMobsConfig.SHULKER_MIN_COOLDOWN.set(5);
        // Equal bounds fix the cooldown at 5 ticks, so the firing ticks are exact.
        ZGMobsConfig.SHULKER_MAX_COOLDOWN.set(5);
        ServerPlayer player = player(30);
        spawn(EntityType.ZOMBIE, Germonium.INFERNIUM).setTarget(player);
        tick(1);
        assertEquals(2, bullets());
        tick(5);
        assertEquals(2, bullets());
        tick(1);
        // The infernium zombie fires 2 bullets on the first tick, none during the next 5 cooldown
        // ticks, and 2 more on the seventh.
        assertEquals(4, bullets());

        spawn(EntityType.ZOMBIE, Germonium.CELESTIUM).setTarget(player);
        spawn(EntityType.ZOMBIE, MobSpawnType.NATURAL).setTarget(player);
        tick(1);
        assertEquals(8, bullets());
        ZGMobsConfig.ENABLE_SHULKER_BULLETS.set(false);
        tick(10);
        // With bullets disabled, ten more ticks add none and the count stays at 8.
        assertEquals(8, bullets());
    }

    private ShulkerExplosiveBullet bullet(Germonium variant, ServerPlayer target) {
        Zombie shooter = variant == Germonium.NORMAL ? spawn(EntityType.ZOMBIE, MobSpawnType.NATURAL) : spawn(EntityType.ZOMBIE, variant);
        // Built directly rather than fired, so each test picks the shooter's variant and the
        // target itself.
        ShulkerExplosiveBullet bullet = new ShulkerExplosiveBullet(level, shooter, target, Direction.Axis.Y);
        level.addFreshEntity(bullet);
        return bullet;
    }

    @Test
    void aBulletThatReachesItsTargetHitsWithItsEffects() {
        ZGMobsConfig.INFERNIUM_BULLET_NEGATIVE_EFFECTS_CHANCE.set(100.0);
        ZGMobsConfig.INFERNIUM_BULLET_EFFECTS.set(List.of("poison:100:1"));
        // Effects always apply, with the single listed effect, and explosions never happen.
        ZGMobsConfig.INFERNIUM_BULLET_EXPLOSION_CHANCE.set(0.0);
        ServerPlayer player = player(6);
        ShulkerExplosiveBullet bullet = bullet(Germonium.INFERNIUM, player);
        // Twenty ticks let the bullet travel to the player at x = 6 and hit, which removes it.
        tick(20);
        assertTrue(bullet.isRemoved());
        // 8 damage, raised by the shooter's projectile power and force (4, 1.1), then its magic force (1.1).
        assertEquals(20 - (8 * 1.1f + 4) * 1.1f, player.getHealth(), 1e-4);
        assertTrue(player.hasEffect(MobEffects.POISON));
        // With an explosion chance of 0 the level records no explosion.
        assertTrue(level.explosions.isEmpty());
    }

    @Test
    void effectAndExplosionBranches() {
        ZGMobsConfig.INFERNIUM_BULLET_NEGATIVE_EFFECTS_CHANCE.set(0.0);
        ZGMobsConfig.CELESTIUM_BULLET_NEGATIVE_EFFECTS_CHANCE.set(0.0);
        ZGMobsConfig.INFERNIUM_BULLET_EXPLOSION_CHANCE.set(100.0);
        ZGMobsConfig.INFERNIUM_BULLET_EXPLOSION_RADIUS.set(2.0);
        ZGMobsConfig.CELESTIUM_BULLET_EXPLOSION_CHANCE.set(100.0);
        ServerPlayer player = player(0);
        player.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH).setBaseValue(1000);
        // A thousand health points keep the player alive through three hits and two explosions
        // before the checks.
        player.setHealth(1000);
        bullet(Germonium.INFERNIUM, player).onHitEntity(new EntityHitResult(player));
        bullet(Germonium.CELESTIUM, player).onHitEntity(new EntityHitResult(player));
        // onHitEntity is called directly, skipping flight; the third bullet comes from a NORMAL
        // shooter.
        bullet(Germonium.NORMAL, player).onHitEntity(new EntityHitResult(player));
        // A 0 effect chance for both variants gives neither wither nor poison.
        assertFalse(player.hasEffect(MobEffects.WITHER) || player.hasEffect(MobEffects.POISON));
        List<Explosion> explosions = level.explosions;
        // Three hits give two explosions, so the NORMAL shooter's bullet does not explode.
        assertEquals(2, explosions.size());
        assertEquals(2.0f, explosions.get(0).radius());
        assertFalse(explosions.get(0).interactsWithBlocks());
        // The infernium explosion uses the configured radius 2 and leaves blocks alone; the
        // celestium one, with its radius left at default, is 6.0 and does affect blocks.
        assertEquals(6.0f, explosions.get(1).radius());
        assertTrue(explosions.get(1).interactsWithBlocks());
        assertTrue(level.particles.contains(ParticleTypes.EXPLOSION));
    }

    @Test
    void aBulletTakesItsToleranceOfHitsWhichSurviveSaving() {
        ServerPlayer player = player(30);
        ShulkerExplosiveBullet bullet = bullet(Germonium.INFERNIUM, player);
        // Explosion damage does not hurt the bullet; hurt returns false.
        assertFalse(bullet.hurt(level.damageSources().explosion(null, null), 5));
        bullet.hurt(level.damageSources().mobAttack(player), 1);
        bullet.hurt(level.damageSources().mobAttack(player), 1);
        assertFalse(bullet.isRemoved());
        CompoundTag saved = bullet.saveWithoutId(new CompoundTag());
        bullet.hurt(level.damageSources().mobAttack(player), 1);
        // The state is saved after two hits, and the third hit removes the bullet, so it takes
        // three.
        assertTrue(bullet.isRemoved());
        // Its removal shows a flash particle and plays the trident thunder sound.
        assertTrue(level.particles.contains(ParticleTypes.FLASH) && level.sounds.contains(SoundEvents.TRIDENT_THUNDER.value()));

        ShulkerExplosiveBullet loaded = bullet(Germonium.INFERNIUM, player);
        loaded.load(saved);
        loaded.hurt(level.damageSources().mobAttack(player), 1);
        // A new bullet loaded from the save taken after two hits dies on its first hit, so the hit
        // count is stored.
        assertTrue(loaded.isRemoved());
    }

    @Test
    void immunityTogglesDecideWhichVariantsABulletCanHit() {
        ServerPlayer player = player(30);
        ShulkerExplosiveBullet infernium = bullet(Germonium.INFERNIUM, player), celestium = bullet(Germonium.CELESTIUM, player);
        Mob inferniumMob = spawn(EntityType.ZOMBIE, Germonium.INFERNIUM), celestiumMob = spawn(EntityType.ZOMBIE, Germonium.CELESTIUM);
        assertTrue(bullet(Germonium.NORMAL, player).canHitEntity(inferniumMob));
        // A NORMAL shooter's bullet can hit a variant mob, and a variant's bullet can hit a NORMAL
        // mob or a player.
        assertTrue(infernium.canHitEntity(spawn(EntityType.ZOMBIE, MobSpawnType.NATURAL)) && infernium.canHitEntity(player));
        List<ShulkerExplosiveBullet> shooters = List.of(infernium, celestium, infernium, celestium);
        List<Mob> targets = List.of(inferniumMob, celestiumMob, celestiumMob, inferniumMob);
        // The pairs are infernium on infernium, celestium on celestium, infernium on celestium and
        // celestium on infernium; by default every one is immune.
        for (int i = 0; i < 4; i++) assertFalse(shooters.get(i).canHitEntity(targets.get(i)), "pair " + i);
        ZGMobsConfig.INFERNIUM_IMMUNE_TO_INFERNIUM_BULLETS.set(false);
        ZGMobsConfig.CELESTIUM_IMMUNE_TO_CELESTIUM_BULLETS.set(false);
        ZGMobsConfig.CELESTIUM_IMMUNE_TO_INFERNIUM_BULLETS.set(false);
        ZGMobsConfig.INFERNIUM_IMMUNE_TO_CELESTIUM_BULLETS.set(false);
        // Each toggle clears one of the four immunities; with all four off every pair can be hit.
        for (int i = 0; i < 4; i++) assertTrue(shooters.get(i).canHitEntity(targets.get(i)), "pair " + i);
    }
}
