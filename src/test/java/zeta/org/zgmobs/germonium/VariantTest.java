/*
 * Tests how a mob comes to hold a germonium variant and what that variant then gives it. Each test
 * sets ZGMobsConfig values and spawns entities through the GameTest helpers, either with a spawn
 * type so the variant is rolled or with a fixed Germonium value. It then checks the result through
 * GermoniumUtils.getVariant, the synced entity data, the persistent data, attributes, tags,
 * experience orbs and the level's recorded particles. Several tests change a setting partway
 * through, so later assertions in a method depend on the settings made above them.
 */
package zeta.org.zgmobs.germonium;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.*;
import zeta.org.zgmobs.GameTest;
import zeta.org.zgmobs.germonium.attributes.ZGMobsAttributes;
import zeta.org.zgmobs.main.ZGMobs;
import zeta.org.zgmobs.main.ZGMobsConfig;

class VariantTest extends GameTest {
    /**
     * Spawns the type as a NATURAL spawn and returns the variant reported for it, so a roll can be
     * checked in one line.
     */
    private Germonium natural(EntityType<? extends Mob> type) { return GermoniumUtils.getVariant(spawn(type, MobSpawnType.NATURAL)); }

    @Test
    void aNaturalHostileSpawnRollsItsVariantAndKeepsIt() {
        // A 100% base chance with a 0% celestium share leaves infernium as the only possible roll.
        ZGMobsConfig.GERMONIUM_BASE_CHANCE.set(100.0);
        ZGMobsConfig.CELESTIUM_VARIANT.set(0.0);
        Zombie zombie = spawn(EntityType.ZOMBIE, MobSpawnType.NATURAL);
        assertEquals(Germonium.INFERNIUM, GermoniumUtils.getVariant(zombie));
        // The rolled variant is kept two ways: its ordinal in the synced DATA_GERMONIUM entry, and
        // its enum name in a "Germonium" compound inside the persistent data.
        assertEquals(Germonium.INFERNIUM.ordinal(), zombie.getEntityData().get(ZGMobs.DATA_GERMONIUM));
        assertEquals("INFERNIUM", zombie.getPersistentData().getCompound("Germonium").getString("Germonium"));
        // With the celestium share at 100 the next roll gives celestium, so this share picks
        // between the two variants once a mob has become a variant at all.
        ZGMobsConfig.CELESTIUM_VARIANT.set(100.0);
        assertEquals(Germonium.CELESTIUM, natural(EntityType.ZOMBIE));
        // Even at a 100% chance an iron golem stays NORMAL, while a player holds no variant and
        // gives null.
        assertEquals(Germonium.NORMAL, GermoniumUtils.getVariant(spawn(EntityType.IRON_GOLEM, MobSpawnType.NATURAL)));
        assertNull(GermoniumUtils.getVariant(player(0)));
    }

    @Test
    void spawnTypesDisableAndForcedVariants() {
        ZGMobsConfig.GERMONIUM_BASE_CHANCE.set(100.0);
        // A SPAWNER spawn stays NORMAL until spawners are allowed; MOB_SUMMONED spawns and cave
        // spiders can roll without that switch.
        assertEquals(Germonium.NORMAL, GermoniumUtils.getVariant(spawn(EntityType.ZOMBIE, MobSpawnType.SPAWNER)));
        ZGMobsConfig.ALLOW_GERMONIUM_FROM_SPAWNERS.set(true);
        assertNotEquals(Germonium.NORMAL, GermoniumUtils.getVariant(spawn(EntityType.ZOMBIE, MobSpawnType.SPAWNER)));
        assertNotEquals(Germonium.NORMAL, GermoniumUtils.getVariant(spawn(EntityType.ZOMBIE, MobSpawnType.MOB_SUMMONED)));
        assertNotEquals(Germonium.NORMAL, natural(EntityType.CAVE_SPIDER));
        // DISABLE_GERMONIUM wins over the 100% chance set above.
        ZGMobsConfig.DISABLE_GERMONIUM.set(true);
        assertEquals(Germonium.NORMAL, natural(EntityType.ZOMBIE));

        // A variant put in the persistent data beforehand is applied as given, also on a cave spider.
        ZGMobsConfig.DISABLE_GERMONIUM.set(false);
        // With the base chance at 0 and a COMMAND spawn type, only the preset compound can make
        // these mobs variants.
        ZGMobsConfig.GERMONIUM_BASE_CHANCE.set(0.0);
        for (EntityType<? extends Mob> type : List.of(EntityType.ZOMBIE, EntityType.CAVE_SPIDER)) {
            Mob mob = type.create(level);
            CompoundTag forced = new CompoundTag();
            forced.putString("Germonium", "CELESTIUM");
            mob.getPersistentData().put("Germonium", forced);
            mob.finalizeSpawn(level, new DifficultyInstance(), MobSpawnType.COMMAND, null);
            assertEquals(Germonium.CELESTIUM, GermoniumUtils.getVariant(mob));
            // The health check shows that the forced variant's stats were applied, not only its
            // name stored.
            assertTrue(mob.getMaxHealth() > 100);
        }
    }

    @Test
    void blacklistAndAlwaysListForms() {
        ZGMobsConfig.GERMONIUM_BASE_CHANCE.set(100.0);
        // The blacklist accepts a /regex/ matched against the entity id and a #tag matched against
        // entity type tags; the stray is caught through the skeletons tag.
        ZGMobsConfig.ENTITY_BLACKLIST.set(List.of("/^minecraft:zomb.*$/", "#minecraft:skeletons"));
        assertEquals(Germonium.NORMAL, natural(EntityType.ZOMBIE));
        assertEquals(Germonium.NORMAL, natural(EntityType.STRAY));
        assertNotEquals(Germonium.NORMAL, natural(EntityType.CREEPER));

        ZGMobsConfig.ENTITY_BLACKLIST.set(List.of());
        ZGMobsConfig.GERMONIUM_BASE_CHANCE.set(0.0);
        ZGMobsConfig.CELESTIUM_VARIANT.set(100.0);
        // A bare id in the always list still uses the celestium share (100 here, so celestium), a
        // :infernium or :celestium suffix forces that variant, and the tag and regex forms take
        // the same suffix.
        ZGMobsConfig.ENTITY_ALWAYS_GERMONIUM.set(List.of("minecraft:zombie", "minecraft:creeper:infernium", "#minecraft:skeletons:celestium", "/^minecraft:ender.*$/:infernium"));
        assertEquals(Germonium.CELESTIUM, natural(EntityType.ZOMBIE));
        assertEquals(Germonium.INFERNIUM, natural(EntityType.CREEPER));
        assertEquals(Germonium.CELESTIUM, natural(EntityType.SKELETON));
        assertEquals(Germonium.INFERNIUM, natural(EntityType.ENDERMAN));
        // The spider is in no list, and with the base chance at 0 it stays NORMAL.
        assertEquals(Germonium.NORMAL, natural(EntityType.SPIDER));
    }

    @Test
    void theVariantSurvivesSaveAndLoad() {
        Zombie zombie = spawn(EntityType.ZOMBIE, Germonium.CELESTIUM);
        CompoundTag saved = new CompoundTag();
        // The zombie is written to a tag and rebuilt from it, then added to the level as chunk
        // entities are, so the variant has to come back from the saved data.
        zombie.save(saved);
        Mob loaded = (Mob) EntityType.create(saved, level).orElseThrow();
        level.addWorldGenChunkEntities(Stream.of(loaded));
        assertEquals(Germonium.CELESTIUM, GermoniumUtils.getVariant(loaded));
        // Equal max health shows the variant's health bonus comes back once after loading, neither
        // lost nor added a second time.
        assertEquals(zombie.getMaxHealth(), loaded.getMaxHealth());
    }

    @Test
    void variantStatsAddTheConfiguredAmounts() {
        Zombie zombie = spawn(EntityType.ZOMBIE, Germonium.INFERNIUM);
        // Against the zombie's base 20 health, 3 attack and 2 armor, infernium gives +50 health
        // (70), +6 attack (9), +20 armor (22), 20 toughness and 0.5 knockback resistance, and
        // health starts full at the new maximum.
        assertEquals(70.0, zombie.getMaxHealth());
        assertEquals(70.0, zombie.getHealth());
        assertEquals(9.0, zombie.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(22.0, zombie.getAttributeValue(Attributes.ARMOR));
        assertEquals(20.0, zombie.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
        // Speed is raised by a percentage here, 0.23 times 1.5.
        assertEquals(0.23 * 1.5, zombie.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(0.5, zombie.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
        // In this order: armor piercing, armor penetration, then power and force pairs for
        // projectile, magic and healing, then regeneration; CombatTest uses the forces as
        // multipliers and the powers as flat additions.
        assertEquals(List.of(3.0, 0.1, 4.0, 1.1, 0.0, 1.1, 0.0, 1.1, 2.0), Stream.of(ZGMobsAttributes.ARMOR_PIERCING, ZGMobsAttributes.ARMOR_PENETRATION,
                ZGMobsAttributes.PROJECTILE_DAMAGE_POWER, ZGMobsAttributes.PROJECTILE_DAMAGE_FORCE, ZGMobsAttributes.MAGIC_DAMAGE_POWER, ZGMobsAttributes.MAGIC_DAMAGE_FORCE,
                ZGMobsAttributes.HEALING_POWER, ZGMobsAttributes.HEALING_FORCE, ZGMobsAttributes.REGENERATION).map(zombie::getAttributeValue).toList());

        // With percentage health on, 0.5 raises the base 20 to 30; with percentage speed off, the
        // celestium speed amount is added flat, 0.23 + 1.0 = 1.23.
        ZGMobsConfig.CELESTIUM_ADDITIONAL_HEALTH.set(0.5);
        ZGMobsConfig.CELESTIUM_USE_PERCENTAGE_HEALTH.set(true);
        ZGMobsConfig.CELESTIUM_USE_PERCENTAGE_SPEED.set(false);
        Zombie celestium = spawn(EntityType.ZOMBIE, Germonium.CELESTIUM);
        assertEquals(30.0, celestium.getMaxHealth());
        assertEquals(1.23, celestium.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
    }

    @Test
    void slimesGhastsAndCreepersGetTheirExtras() {
        // Variant slimes and phantoms carry a "sizeBonus" tag; CombatTest shows the tag is removed
        // once the bonus is applied.
        assertTrue(spawn(EntityType.SLIME, Germonium.INFERNIUM).getTags().contains("sizeBonus"));
        assertTrue(spawn(EntityType.PHANTOM, Germonium.CELESTIUM).getTags().contains("sizeBonus"));
        assertFalse(spawn(EntityType.SLIME, MobSpawnType.NATURAL).getTags().contains("sizeBonus"));

        ZGMobsConfig.INFERNIUM_GHAST_EXPLOSION_POWER_MIN.set(3.0);
        ZGMobsConfig.INFERNIUM_GHAST_EXPLOSION_POWER_MAX.set(3.0);
        // The rolled bonus of 3 is added to the ghast's base explosion power of 1, giving 4.
        assertEquals(4, spawn(EntityType.GHAST, Germonium.INFERNIUM).getExplosionPower());

        ZGMobsConfig.CELESTIUM_CHARGED_CREEPER_CHANCE.set(100.0);
        ZGMobsConfig.CELESTIUM_CREEPER_EXPLOSION_POWER_MIN.set(2.0);
        ZGMobsConfig.CELESTIUM_CREEPER_EXPLOSION_POWER_MAX.set(2.0);
        Creeper creeper = spawn(EntityType.CREEPER, Germonium.CELESTIUM);
        CompoundTag saved = new CompoundTag();
        // The creeper's radius is read back from its save data, where 5 is its base radius of 3
        // plus the rolled bonus of 2.
        creeper.addAdditionalSaveData(saved);
        assertTrue(creeper.isPowered());
        assertEquals(5, saved.getByte("ExplosionRadius"));
        // Each variant has its own charged creeper chance, so infernium at 0 stays unpowered while
        // celestium is at 100.
        ZGMobsConfig.INFERNIUM_CHARGED_CREEPER_CHANCE.set(0.0);
        assertFalse(spawn(EntityType.CREEPER, Germonium.INFERNIUM).isPowered());
    }

    @Test
    void everyLivingEntityHasTheModAttributes() {
        // A player and a plain golem both carry the mod attributes at their defaults: a force of
        // 1.0 leaves amounts unchanged and piercing 0 removes no armor.
        for (LivingEntity entity : List.of(player(0), spawn(EntityType.IRON_GOLEM, MobSpawnType.NATURAL))) {
            assertEquals(1.0, entity.getAttributeValue(ZGMobsAttributes.HEALING_FORCE));
            assertEquals(0.0, entity.getAttributeValue(ZGMobsAttributes.ARMOR_PIERCING));
        }
    }

    @Test
    void aVariantDropsMultipliedExperience() {
        var player = player(2);
        Zombie zombie = spawn(EntityType.ZOMBIE, Germonium.INFERNIUM);
        zombie.hurt(level.damageSources().mobAttack(player), 1000);
        Zombie normal = spawn(EntityType.ZOMBIE, MobSpawnType.NATURAL);
        normal.hurt(level.damageSources().mobAttack(player), 1000);
        // Orbs come in kill order: the infernium zombie drops 200, forty times the plain zombie's
        // 5.
        assertEquals(List.of(200, 5), all(ExperienceOrb.class).stream().map(ExperienceOrb::getValue).toList());
    }

    @Test
    void variantMobsEmitRainbowParticlesWhileEnabled() {
        spawn(EntityType.ZOMBIE, Germonium.INFERNIUM);
        tick(3);
        // Three ticks give three different dust colors, so the color changes as the mob ticks.
        assertEquals(3, level.particles.stream().filter(DustParticleOptions.class::isInstance).map(p -> ((DustParticleOptions) p).getColor()).distinct().count());
        level.particles.clear();
        ZGMobsConfig.GERMONIUM_RAINBOW_PARTICLES.set(false);
        tick(3);
        // With the setting off, the same mob adds no particles at all.
        assertTrue(level.particles.isEmpty());
    }
}
