/*
 * Server-side NeoForge event handlers that give hostile mobs of the Infernium and Celestium
 * variants their behaviour, plus attribute-driven damage, healing and regeneration rules that
 * apply to any living entity. GermoniumUtils.getVariant is the shared gate: handlers return early
 * for NORMAL (or null), so a mob's variant must be assigned first, by onFinalizeSpawn for natural
 * and spawner spawns, by onJoinLevel for other spawns, and restored by onJoinLevel when loaded
 * from disk. Tick handlers keep state on the mob itself: the "sizeBonus" tag is consumed once, and
 * the shot cooldown lives in persistent data. Every config value is read from ZGMobsConfig at
 * event time, so changes take effect without restarting.
 */
package zeta.org.zgmobs.main;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import org.joml.Vector3f;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import zeta.org.zgmobs.germonium.Germonium;
import zeta.org.zgmobs.germonium.GermoniumUtils;
import zeta.org.zgmobs.germonium.ShulkerExplosiveBullet;
import zeta.org.zgmobs.germonium.attributes.ZGMobsAttributes;
import zeta.org.zgmobs.germonium.heart_crystals.ExtraHealthAttachment;
import zeta.org.zgmobs.germonium.heart_crystals.ExtraHealthAttachmentHelper;

@EventBusSubscriber
public class ZGMobsEvents {

	/**
	 * Shared by the reflect rolls; nextDouble(100.0) yields a value in [0, 100), compared directly
	 * against percentage configs.
	 */
	private static final Random RANDOM = new Random();

	/**
	 * On the server, a dying Celestium enemy spawns a random number of enemies chosen from the
	 * configured death-roll entries, each made Infernium.
	 */
	@SubscribeEvent
	public static void livingDeath(LivingDeathEvent event) {
		LivingEntity livingEntity = event.getEntity();
		if (!(livingEntity instanceof Enemy) ||
				GermoniumUtils.getVariant(livingEntity) != Germonium.CELESTIUM || livingEntity.level().isClientSide()) {
			return;
		}

		ServerLevel level = (ServerLevel) livingEntity.level();
		RegistryAccess registryAccess = level.registryAccess();

		// Config values
		List<? extends String> entityArray = ZGMobsConfig.CELESTIUM_DEATH_ROLL_ENTITIES.get();
		if (entityArray.isEmpty()) return;

		// Filter valid entities
		var registry = registryAccess.registryOrThrow(Registries.ENTITY_TYPE);
		List<EntityType<?>> validEntities = new ArrayList<>();

		// The whole entity registry is scanned on each such death; a type is kept if it is not
		// blacklisted and matches at least one entry, and the break stops one type being added
		// twice when several entries match it.
		for (EntityType<?> entityType : registry) {
			ResourceLocation id = registry.getKey(entityType);
			if (id == null || isBlacklisted(id.toString(), registryAccess)) continue;
			String entityId = id.toString();
			for (String entry : entityArray) {
				if (GermoniumUtils.matches(entityType, entityId, entry)) {
					validEntities.add(entityType);
					break;
				}
			}
		}

		if (validEntities.isEmpty()) return;

		int minRoll = ZGMobsConfig.CELESTIUM_DEATH_ROLL_MIN.get();
		int maxRoll = ZGMobsConfig.CELESTIUM_DEATH_ROLL_MAX.get();
		// Swapping lets a reversed config still work: min 3 and max 1 become 1 and 3.
		if (minRoll > maxRoll) {
			int tmp = minRoll;
			minRoll = maxRoll;
			maxRoll = tmp;
		}
		// The bound max - min + 1 makes both ends reachable: min 1, max 3 gives 1 + nextInt(3), so
		// 1, 2 or 3 spawns.
		int roll = minRoll + level.random.nextInt(maxRoll - minRoll + 1);

		// Spawn rolls
		for (int i = 0; i < roll; i++) {
			// Picked with replacement, so the same type can be spawned more than once in one roll.
			var entityType = validEntities.get(level.random.nextInt(validEntities.size()));

			// Spawned one block above the dead mob's block, with no item or player, as
			// MOB_SUMMONED, a type that onFinalizeSpawn's natural-or-spawner filter does not let
			// through.
			Entity spawned = entityType.spawn(
					level,
					ItemStack.EMPTY,
					null,
					livingEntity.blockPosition().above(),
					MobSpawnType.MOB_SUMMONED,
					false,
					false
			);

			// Spawns that are not enemies are left unchanged; health is set after the attributes
			// so the raised maximum is filled.
			if (spawned instanceof Mob mob && mob instanceof Enemy) {
				GermoniumUtils.setupInfernium(mob);
				Germonium.INFERNIUM.setAttributes(mob.getAttributes());
				mob.setHealth(mob.getMaxHealth());
			}
		}
	}

	/**
	 * Matches a string id against the blacklist entries; an id that does not parse or is not a
	 * registered entity type counts as not blacklisted.
	 */
	public static boolean isBlacklisted(String entityId, RegistryAccess registryAccess) {
		List<? extends String> blacklist = ZGMobsConfig.ENTITY_BLACKLIST.get();
		ResourceLocation id = ResourceLocation.tryParse(entityId);
		if (id == null) return false;

		EntityType<?> entityType = registryAccess.registryOrThrow(Registries.ENTITY_TYPE).get(id);
		if (entityType == null) return false;

		for (String entry : blacklist) {
			if (GermoniumUtils.matches(entityType, entityId, entry)) return true;
		}

		return false;
	}

	/**
	 * After damage lands on a living Infernium or Celestium mob, a configured percentage of it may
	 * be reflected back to the living attacker.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingDamageEvent.Post event) {
		LivingEntity target = event.getEntity();
		DamageSource source = event.getSource();
		Entity attacker = source.getEntity();

		Germonium variant = GermoniumUtils.getVariant(target);
		Germonium variantAttacker = GermoniumUtils.getVariant(attacker);

		if (variant == null || variant == Germonium.NORMAL) return;
		if (target.level().isClientSide()) return;
		if (!(target.level() instanceof ServerLevel level)) return;
		if (!target.isAlive()) return;
		if (attacker == null) return;

		// Projectile hits are credited to their shooter; a projectile without a living owner
		// reflects nothing.
		if (attacker instanceof Projectile projectile) {
			Entity shooter = projectile.getOwner();
			if (!(shooter instanceof LivingEntity)) return;
			attacker = shooter;
		}

		if (!(attacker instanceof LivingEntity)) return;
		if (attacker instanceof ServerPlayer player) {
			if (player.isCreative() || player.isSpectator()) return;
		}

		if (!(attacker.level() instanceof ServerLevel attackerLevel)) return;
		// Attackers that are themselves Infernium or Celestium never receive reflected damage.
		if (variantAttacker == Germonium.INFERNIUM || variantAttacker == Germonium.CELESTIUM) return;

		// Reflect logic
		float damage = event.getNewDamage();
		double chance = RANDOM.nextDouble(100.0);

		double reflectChanceInfernium = ZGMobsConfig.INFERNIUM_REFLECT_CHANCE.get();
		double reflectChanceCelestium = ZGMobsConfig.CELESTIUM_REFLECT_CHANCE.get();

		if (variant == Germonium.INFERNIUM && chance <= reflectChanceInfernium) {
			double reflectDamageInfernium = ZGMobsConfig.INFERNIUM_REFLECT_DAMAGE.get() / 100.0;
			double reflectDamageCapInfernium = ZGMobsConfig.INFERNIUM_REFLECT_DAMAGE_CAP.get();

			// Example: 10 damage with a 50 percent reflect is 5, and a cap of 3 lowers it to 3.
			float reflectDamage = (float) Math.min(damage * reflectDamageInfernium, reflectDamageCapInfernium);

			// The reflected hit is indirect magic with the target as causing entity, so
			// onMagicDamage scales it by the target's magic attributes.
			attacker.hurt(target.level().damageSources().indirectMagic(attacker, target), reflectDamage);
			attackerLevel.playSound(null, target.getX(), target.getY(), target.getZ(),
					SoundEvents.THORNS_HIT, SoundSource.HOSTILE, 1.0F, 1.0F);
			attackerLevel.sendParticles(ParticleTypes.FLAME,
					target.getX(), target.getY() + 0.5, target.getZ(),
					20, 0.0, 0.0, 0.0, 0.05);

		} else if (variant == Germonium.CELESTIUM && chance <= reflectChanceCelestium) {
			double reflectDamageCelestium = ZGMobsConfig.CELESTIUM_REFLECT_DAMAGE.get() / 100.0;
			double reflectDamageCapCelestium = ZGMobsConfig.CELESTIUM_REFLECT_DAMAGE_CAP.get();

			float reflectDamage = (float) Math.min(damage * reflectDamageCelestium, reflectDamageCapCelestium);

			attacker.hurt(target.level().damageSources().indirectMagic(attacker, target), reflectDamage);
			attackerLevel.playSound(null, target.getX(), target.getY(), target.getZ(),
					SoundEvents.THORNS_HIT, SoundSource.HOSTILE, 1.0F, 1.0F);
			attackerLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
					target.getX(), target.getY() + 0.5, target.getZ(),
					20, 0.0, 0.0, 0.0, 0.05);
		}
	}

	/**
	 * Cancels incoming damage of the configured kinds for variant mobs.
	 */
	@SubscribeEvent
	public static void onMobDamagePrevention(LivingIncomingDamageEvent event) {
		LivingEntity entity = event.getEntity();

		if (entity.level().isClientSide()) return;
		if (!entity.isAlive()) return;

		Germonium variant = GermoniumUtils.getVariant(entity);
		if (variant == null || variant == Germonium.NORMAL) return;

		DamageSource source = event.getSource();

		if (ZGMobsConfig.GERMONIUM_IMMUNE_TO_SUFFOCATION.get()) {
			// Suffocation and drowning are matched by reference against the entity's DamageSources
			// instances, while explosion and fire are matched by damage type tag.
			if (source == entity.damageSources().inWall()) {
				event.setCanceled(true);
				return;
			}
		}

		if (ZGMobsConfig.GERMONIUM_IMMUNE_TO_DROWNING.get()) {
			if (source == entity.damageSources().drown()) {
				event.setCanceled(true);
			}
		}

		if (ZGMobsConfig.GERMONIUM_IMMUNE_TO_EXPLOSION.get()) {
			if (source.is(DamageTypeTags.IS_EXPLOSION)) {
				event.setCanceled(true);
			}
		}

		if (ZGMobsConfig.GERMONIUM_IMMUNE_TO_FIRE.get()) {
			if (source.is(DamageTypeTags.IS_FIRE)) {
				event.setCanceled(true);
			}
		}
	}

	/**
	 * Adds heart-crystal drops when a variant mob is killed by a player; the source entity is the
	 * owner, so a player's arrows count too.
	 */
	@SubscribeEvent
	public static void onMobDeath(LivingDropsEvent event) {
		LivingEntity entity = event.getEntity();
		if (entity.level().isClientSide()) return;

		Germonium variant = GermoniumUtils.getVariant(entity);
		if (variant == null || variant == Germonium.NORMAL) return;

		Entity killer = event.getSource().getEntity();
		if (!(killer instanceof Player)) return;

		// The other mod's item ids are used only when it is loaded and the compat option is on.
		boolean isLSOLoaded = ModList.get().isLoaded("legendarysurvivaloverhaul");
		boolean useLSO = ZGMobsConfig.LSO_COMPAT.get() && isLSOLoaded;

		double dropRate;
		int dropMin, dropMax;
		ZGMobsConfig.DropType dropType;

		if (variant == Germonium.INFERNIUM) {
			dropRate = ZGMobsConfig.INFERNIUM_DROP_RATE.get();
			dropMin = ZGMobsConfig.INFERNIUM_DROP_MIN.get();
			dropMax = ZGMobsConfig.INFERNIUM_DROP_MAX.get();
			dropType = ZGMobsConfig.INFERNIUM_DROP_TYPE.get();
		} else if (variant == Germonium.CELESTIUM) {
			dropRate = ZGMobsConfig.CELESTIUM_DROP_RATE.get();
			dropMin = ZGMobsConfig.CELESTIUM_DROP_MIN.get();
			dropMax = ZGMobsConfig.CELESTIUM_DROP_MAX.get();
			dropType = ZGMobsConfig.CELESTIUM_DROP_TYPE.get();
		} else {
			return;
		}

		// An item id that is not registered resolves to EMPTY and nothing drops.
		ItemStack drop = getDropItem(dropType, useLSO);
		if (drop.isEmpty()) return;

		// The drop rate is a percentage: 25 becomes a 0.25 chance.
		if (Math.random() <= (dropRate / 100.0)) {
			// The origin is inclusive and the bound exclusive, so counts run from dropMin to
			// dropMax inclusive; nextInt throws if dropMin is greater than dropMax.
			int dropCount = ThreadLocalRandom.current().nextInt(dropMin, dropMax + 1);
			for (int i = 0; i < dropCount; i++) {
				// A copy per drop keeps each spawned item entity's stack separate.
				entity.spawnAtLocation(drop.copy());
			}
		}
	}

	/**
	 * Rolls a variant for enemies spawning naturally or from a spawner, the latter only when the
	 * config allows it.
	 */
	@SubscribeEvent
	public static void onFinalizeSpawn(FinalizeSpawnEvent event) {
		Mob mob = event.getEntity();

		if (!(mob instanceof Enemy)) return;
		if (mob.level().isClientSide) return;

		MobSpawnType type = event.getSpawnType();
		if (type != MobSpawnType.NATURAL && !MobSpawnType.isSpawner(type)) return;

		if (MobSpawnType.isSpawner(type) && !ZGMobsConfig.ALLOW_GERMONIUM_FROM_SPAWNERS.get()) return;

		// A mob that already has a variant is not rolled again.
		if (GermoniumUtils.getVariant(mob) != Germonium.NORMAL) return;

		Germonium.finalizeSpawn(mob, null);
	}

	/**
	 * Enemies loaded from disk get their saved variant state restored rather than a new roll;
	 * fresh enemies with spawn types other than natural or spawner are rolled here, since
	 * onFinalizeSpawn skips them.
	 */
	@SubscribeEvent
	public static void onJoinLevel(EntityJoinLevelEvent event) {
		if (!(event.getEntity() instanceof Mob mob)) return;

		if (!(mob instanceof Enemy)) return;
		if (mob.level().isClientSide) return;
		if (event.loadedFromDisk()) {
			Germonium.restore(mob);
			return;
		}

		MobSpawnType type = mob.getSpawnType();
		if (type != MobSpawnType.NATURAL && !MobSpawnType.isSpawner(type)) {
			if (GermoniumUtils.getVariant(mob) != Germonium.NORMAL) return;
			Germonium.finalizeSpawn(mob, null);
		}
	}

	/**
	 * Grows a slime, magma cube or phantom tagged "sizeBonus" by a random amount once, using the
	 * Infernium ranges for Infernium and the Celestium ranges for everything else.
	 */
	@SubscribeEvent
	public static void onBonusSizeTick(EntityTickEvent.Post event) {
		if (!(event.getEntity() instanceof LivingEntity livingEntity)) return;

		if (!livingEntity.getTags().contains("sizeBonus")) return;
		if (!(livingEntity.level() instanceof ServerLevel level)) return;
		if (!livingEntity.isAlive()) return;

		RandomSource rand = livingEntity.getRandom();
		boolean infernium = GermoniumUtils.getVariant(livingEntity) == Germonium.INFERNIUM;

		switch (livingEntity) {
			// MagmaCube extends Slime, so the class check leaves magma cubes for their own case;
			// children from a split are skipped.
			case Slime slime when slime.getClass() != MagmaCube.class -> {
				if (!slime.getTags().contains("child_slime_or_magma")) {
					double min = infernium ? ZGMobsConfig.INFERNIUM_SLIME_SIZE_MIN.get() : ZGMobsConfig.CELESTIUM_SLIME_SIZE_MIN.get();
					double max = infernium ? ZGMobsConfig.INFERNIUM_SLIME_SIZE_MAX.get() : ZGMobsConfig.CELESTIUM_SLIME_SIZE_MAX.get();
					double size = GermoniumUtils.randomMinMax(rand, min, max);
					// The cast truncates: size 2 plus a bonus of 1.7 gives 3.
					int newSize = (int) (slime.getSize() + size);
					slime.setSize(newSize, true);
				}
			}
			case MagmaCube magma -> {
				if (!magma.getTags().contains("child_slime_or_magma")) {
					double min = infernium ? ZGMobsConfig.INFERNIUM_MAGMA_SIZE_MIN.get() : ZGMobsConfig.CELESTIUM_MAGMA_SIZE_MIN.get();
					double max = infernium ? ZGMobsConfig.INFERNIUM_MAGMA_SIZE_MAX.get() : ZGMobsConfig.CELESTIUM_MAGMA_SIZE_MAX.get();
					double size = GermoniumUtils.randomMinMax(rand, min, max);
					int newSize = (int) (magma.getSize() + size);
					magma.setSize(newSize, true);
				}
			}
			case Phantom phantom -> {
				double min = infernium ? ZGMobsConfig.INFERNIUM_PHANTOM_SIZE_MIN.get() : ZGMobsConfig.CELESTIUM_PHANTOM_SIZE_MIN.get();
				double max = infernium ? ZGMobsConfig.INFERNIUM_PHANTOM_SIZE_MAX.get() : ZGMobsConfig.CELESTIUM_PHANTOM_SIZE_MAX.get();
				double size = GermoniumUtils.randomMinMax(rand, min, max);
				int newSize = (int) (phantom.getPhantomSize() + size);
				phantom.setPhantomSize(newSize);
			}
			default -> {
			}
		}

		// The tag is removed for every type, children included, so the bonus is applied at most
		// once.
		livingEntity.removeTag("sizeBonus");
	}

	/**
	 * Projectile damage is rescaled by the owner's attributes as damage × force + power: 6 damage,
	 * force 1.5, power 2 gives 11.
	 */
	@SubscribeEvent
	public static void onProjectileDamage(LivingIncomingDamageEvent event) {
		DamageSource source = event.getSource();
		double damage = event.getAmount();

		if (source.getDirectEntity() instanceof Projectile && source.getEntity() instanceof LivingEntity owner) {
			if (owner.level().isClientSide) return;

			double power = owner.getAttributeValue(ZGMobsAttributes.PROJECTILE_DAMAGE_POWER);
			double force = owner.getAttributeValue(ZGMobsAttributes.PROJECTILE_DAMAGE_FORCE);

			float newDamage = (float) ((damage * force) + power);
			event.setAmount(newDamage);
		}
	}

	/**
	 * Magic-like damage is rescaled by the attacker's magic attributes the same way; the attacker
	 * is the causing entity, else a projectile's living owner.
	 */
	@SubscribeEvent
	public static void onMagicDamage(LivingIncomingDamageEvent event) {
		DamageSource source = event.getSource();
		LivingEntity attacker = null;

		if (source.getEntity() instanceof LivingEntity entity) {
			attacker = entity;
		} else if (source.getDirectEntity() instanceof Projectile projectile) {
			if (projectile.getOwner() instanceof LivingEntity projectileOwner) {
				attacker = projectileOwner;
			}
		}

		if (attacker == null) return;
		if (attacker.level().isClientSide) return;

		if (source.is(DamageTypes.MAGIC) ||
				source.is(DamageTypes.INDIRECT_MAGIC) ||
				source.is(DamageTypes.SONIC_BOOM) ||
				source.is(DamageTypes.THORNS) ||
				source.is(DamageTypes.DRAGON_BREATH)) {

			double power = attacker.getAttributeValue(ZGMobsAttributes.MAGIC_DAMAGE_POWER);
			double force = attacker.getAttributeValue(ZGMobsAttributes.MAGIC_DAMAGE_FORCE);

			float newDamage = (float) ((event.getAmount() * force) + power);
			event.setAmount(newDamage);
		}
	}

	/**
	 * Every heal of a living entity, players included, is rescaled as amount × force + power: 4
	 * healed, force 1, power 0.5 gives 4.5.
	 */
	@SubscribeEvent
	public static void onMobHeal(LivingHealEvent event) {
		LivingEntity entity = event.getEntity();

		if (entity.isDeadOrDying()) return;
		if (entity.level().isClientSide) return;

		double power = entity.getAttributeValue(ZGMobsAttributes.HEALING_POWER);
		double force = entity.getAttributeValue(ZGMobsAttributes.HEALING_FORCE);

		float newHealing = (float) ((event.getAmount() * force) + power);
		event.setAmount(newHealing);
	}

	/**
	 * Periodically heals any damaged living entity by its REGENERATION attribute value, with
	 * optional effects chosen by variant.
	 */
	@SubscribeEvent
	public static void onMobRegeneration(EntityTickEvent.Post event) {
		if (!(event.getEntity() instanceof LivingEntity livingEntity)) return;
		if (!(livingEntity.level() instanceof ServerLevel level)) return;
		if (livingEntity.level().isClientSide) return;
		if (livingEntity.isDeadOrDying() || livingEntity.getHealth() <= 0) return;
		if (livingEntity.getHealth() >= livingEntity.getMaxHealth()) return;

		// Higher regeneration heals more often: 4 gives 205 - 20 = 185 ticks, while 30 gives 55,
		// raised to the floor of 60.
		int interval = Math.max(60, (int) Math.floor(205 - (livingEntity.getAttributeValue(ZGMobsAttributes.REGENERATION) * 5)));
		// Heals on ticks where the entity's own tick count divides evenly by the interval.
		if ((livingEntity.tickCount % interval) != 0) return;

		float heal = (float) livingEntity.getAttributeValue(ZGMobsAttributes.REGENERATION);
		Germonium variant = GermoniumUtils.getVariant(livingEntity);
		boolean infernium = variant == Germonium.INFERNIUM;
		boolean celestium = variant == Germonium.CELESTIUM;

		// Each toggle is read from the group the entity belongs to: Infernium, Celestium or
		// neither.
		boolean showFlashParticles = (infernium && ZGMobsConfig.INFERNIUM_REGEN_FLASH_PARTICLES.get()) ||
				(celestium && ZGMobsConfig.CELESTIUM_REGEN_FLASH_PARTICLES.get()) ||
				(!infernium && !celestium && ZGMobsConfig.NON_GERMONIUM_REGEN_FLASH_PARTICLES.get());

		boolean showHeartParticles = (infernium && ZGMobsConfig.INFERNIUM_REGEN_HEART_PARTICLES.get()) ||
				(celestium && ZGMobsConfig.CELESTIUM_REGEN_HEART_PARTICLES.get()) ||
				(!infernium && !celestium && ZGMobsConfig.NON_GERMONIUM_REGEN_HEART_PARTICLES.get());

		boolean playSounds = (infernium && ZGMobsConfig.INFERNIUM_REGEN_SOUND.get()) ||
				(celestium && ZGMobsConfig.CELESTIUM_REGEN_SOUND.get()) ||
				(!infernium && !celestium && ZGMobsConfig.NON_GERMONIUM_REGEN_SOUND.get());

		// With zero or negative regeneration nothing heals and no effects play.
		if (heal > 0) {
			// One heart particle per whole regeneration point plus one: 4 gives 5, never more than
			// 100.
			int particleCount = Math.min((int) livingEntity.getAttributeValue(ZGMobsAttributes.REGENERATION) + 1, 100);
			livingEntity.heal(heal);

			if (showFlashParticles) {
				level.sendParticles(ParticleTypes.FLASH,
						livingEntity.getX(), livingEntity.getY() + 1.25, livingEntity.getZ(),
						1, 0, 0, 0, 0);
			}

			if (showHeartParticles) {
				level.sendParticles(ParticleTypes.HEART,
						livingEntity.getX(), livingEntity.getY() + 2.0, livingEntity.getZ(),
						particleCount, 0.25, 0.25, 0.25, 0.5);
			}

			if (playSounds) {
				livingEntity.playSound(SoundEvents.TRIDENT_RETURN, 0.6f, 0.7f);
				livingEntity.playSound(SoundEvents.VEX_HURT, 0.8f, 0.8f);
			}
		}
	}

	/**
	 * Builds the immune set from entries that are plain effect ids, "#negative" or "#beneficial",
	 * where a category token may carry ids after a colon that stay excluded.
	 */
	public static Set<Holder<MobEffect>> parseImmuneEffects(List<? extends String> configList){
		Set<Holder<MobEffect>> effects = new HashSet<>();
		Set<ResourceLocation> negativeWhitelist = new HashSet<>();
		Set<ResourceLocation> beneficialWhitelist = new HashSet<>();

		boolean includeNegative = false;
		boolean includeBeneficial = false;

		for (String s : configList) {
			s = s.trim();

			// Everything after the first colon is a comma list:
			// "#negative:minecraft:poison,minecraft:slowness" excludes those two from the negative
			// set.
			if (s.startsWith("#negative")) {
				includeNegative = true;
				if (s.contains(":")) {
					String[] whitelist = s.substring(s.indexOf(":") + 1).split(",");
					for (String id : whitelist) {
						negativeWhitelist.add(ResourceLocation.tryParse(id.trim()));
					}
				}
			} else if (s.startsWith("#beneficial")) {
				includeBeneficial = true;
				if (s.contains(":")) {
					String[] whitelist = s.substring(s.indexOf(":") + 1).split(",");
					for (String id : whitelist) {
						beneficialWhitelist.add(ResourceLocation.tryParse(id.trim()));
					}
				}
			} else {
				// Plain ids are added only if they parse and are registered; others are skipped.
				try {
					ResourceLocation id = ResourceLocation.tryParse(s);
					if (id == null) continue;
					BuiltInRegistries.MOB_EFFECT.getHolder(id).ifPresent(effects::add);
				} catch (Exception ignored) {}
			}
		}

		// Category tokens expand over the whole effect registry; any effect whose isBeneficial is
		// false counts as negative, neutral effects included.
		if (includeNegative || includeBeneficial) {
			// Copied into effectively final locals so the lambda can read them.
			boolean finalIncludeNegative = includeNegative;
			boolean finalIncludeBeneficial = includeBeneficial;

			BuiltInRegistries.MOB_EFFECT.holders().forEach(holder -> {
				MobEffect effect = holder.value();
				ResourceLocation effectId = BuiltInRegistries.MOB_EFFECT.getKey(effect);
				if (effectId == null) return;

				if (finalIncludeNegative && !effect.isBeneficial() && !negativeWhitelist.contains(effectId)) {
					effects.add(holder);
				}

				if (finalIncludeBeneficial && effect.isBeneficial() && !beneficialWhitelist.contains(effectId)) {
					effects.add(holder);
				}
			});
		}

		return effects;
	}

	/**
	 * Blocks configured effects on variant mobs; the config list is parsed again on each
	 * application attempt.
	 */
	@SubscribeEvent
	public static void preventImmuneEffects(MobEffectEvent.Applicable event) {
		LivingEntity entity = event.getEntity();
		Germonium variant = GermoniumUtils.getVariant(entity);

		if (variant == null || variant == Germonium.NORMAL) return;

		final Set<Holder<MobEffect>> immuneEffects = parseImmuneEffects(ZGMobsConfig.GERMONIUM_IMMUNE_EFFECTS.get());
		if (immuneEffects.isEmpty()) return;

		MobEffect effect = event.getEffectInstance().getEffect().value();

		// Effects are compared by identity of their registered values.
		boolean isImmune = immuneEffects.stream()
				.anyMatch(holder -> holder.value() == effect);

		if (isImmune) {
			event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
		}
	}

	@SubscribeEvent
	public static void germoniumEndermanHostility(EntityTickEvent.Post event) {
		// Returns before any entity checks when all four hostility toggles are off.
		if (!ZGMobsConfig.INFERNIUM_ENDERMAN_ALWAYS_HOSTILE_TO_PLAYER.get() &&
				!ZGMobsConfig.INFERNIUM_ENDERMAN_ALWAYS_HOSTILE_TO_GOLEM.get() &&
				!ZGMobsConfig.CELESTIUM_ENDERMAN_ALWAYS_HOSTILE_TO_PLAYER.get() &&
				!ZGMobsConfig.CELESTIUM_ENDERMAN_ALWAYS_HOSTILE_TO_GOLEM.get()) return;

		if (!(event.getEntity() instanceof EnderMan enderman)) return;
		if (!(enderman.level() instanceof ServerLevel level)) return;
		if (!enderman.isAlive()) return;

		Germonium variant = GermoniumUtils.getVariant(enderman);
		if (variant == Germonium.NORMAL) return;
		// Scans once a second, on ticks divisible by 20.
		if ((enderman.tickCount % 20) != 0) return;

		boolean infernium = variant == Germonium.INFERNIUM;
		boolean attackPlayers = infernium ? ZGMobsConfig.INFERNIUM_ENDERMAN_ALWAYS_HOSTILE_TO_PLAYER.get() : ZGMobsConfig.CELESTIUM_ENDERMAN_ALWAYS_HOSTILE_TO_PLAYER.get();
		boolean attackGolems = infernium ? ZGMobsConfig.INFERNIUM_ENDERMAN_ALWAYS_HOSTILE_TO_GOLEM.get() : ZGMobsConfig.CELESTIUM_ENDERMAN_ALWAYS_HOSTILE_TO_GOLEM.get();

		double range = 32.0;
		// The search box reaches 32 blocks beyond the enderman's bounding box in each direction.
		AABB box = enderman.getBoundingBox().inflate(range);

		LivingEntity target = null;
		double closestDist = Double.MAX_VALUE;

		if (attackPlayers) {
			for (ServerPlayer player : level.getEntitiesOfClass(ServerPlayer.class, box)) {
				if (player.isCreative() || player.isSpectator() || !player.isAlive()) continue;
				if (!enderman.hasLineOfSight(player)) continue;
				double dist = enderman.distanceToSqr(player);
				if (dist < closestDist) {
					closestDist = dist;
					target = player;
				}
			}
		}

		// closestDist carries over from the player scan, so the nearest of both lists wins and a
		// golem replaces a player only when strictly closer.
		if (attackGolems) {
			for (IronGolem golem : level.getEntitiesOfClass(IronGolem.class, box)) {
				if (!golem.isAlive()) continue;
				if (!enderman.hasLineOfSight(golem)) continue;
				double dist = enderman.distanceToSqr(golem);
				if (dist < closestDist) {
					closestDist = dist;
					target = golem;
				}
			}
		}

		if (target == null) return;

		enderman.setTarget(target);

		// Persistent anger is set only for players; a golem target only gets setTarget.
		if (target instanceof ServerPlayer player) {
			enderman.setPersistentAngerTarget(player.getUUID());
			enderman.startPersistentAngerTimer();
		}

	}


	/**
	 * The attacker's armor piercing (flat points) and armor penetration (a fraction, 1.0 = all) lower the target's
	 * armor that counts against this hit.
	 */
	@SubscribeEvent
	public static void onArmorPiercing(LivingIncomingDamageEvent event) {
		// Projectile hits also count, since the causing entity is the owner.
		if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;
		double piercing = attacker.getAttributeValue(ZGMobsAttributes.ARMOR_PIERCING);
		double penetration = attacker.getAttributeValue(ZGMobsAttributes.ARMOR_PENETRATION);
		if (piercing <= 0 && penetration <= 0) return;

		LivingEntity target = event.getEntity();
		// The armor reduction is recomputed with lowered armor, and the min keeps piercing from
		// ever increasing it. Example: 20 armor, penetration 0.5, piercing 4 gives 20 × 0.5 - 4 =
		// 6 effective armor.
		event.addReductionModifier(DamageContainer.Reduction.ARMOR, (container, reduction) -> {
			float armor = (float) Math.max(0, target.getArmorValue() * (1 - Math.min(penetration, 1)) - piercing);
			float damage = container.getNewDamage();
			float toughness = (float) target.getAttributeValue(Attributes.ARMOR_TOUGHNESS);
			return Math.min(reduction, damage - CombatRules.getDamageAfterAbsorb(target, damage, container.getSource(), armor, toughness));
		});
	}

	/**
	 * A variant mob's dropped experience is multiplied by its variant's XP multiplier.
	 */
	@SubscribeEvent
	public static void onExperienceDrop(LivingExperienceDropEvent event) {
		Germonium variant = GermoniumUtils.getVariant(event.getEntity());
		if (variant == null || variant == Germonium.NORMAL) return;

		double multiplier = variant == Germonium.INFERNIUM ? ZGMobsConfig.INFERNIUM_XP_MULTIPLIER.get() : ZGMobsConfig.CELESTIUM_XP_MULTIPLIER.get();
		// The product is truncated: 7 experience × 1.5 gives 10.
		event.setDroppedExperience((int) (event.getDroppedExperience() * multiplier));
	}

	/**
	 * Variant mobs give off one dust particle a tick, its colour running through the rainbow every three seconds.
	 */
	@SubscribeEvent
	public static void onRainbowParticles(EntityTickEvent.Post event) {
		if (!ZGMobsConfig.GERMONIUM_RAINBOW_PARTICLES.get()) return;
		if (!(event.getEntity() instanceof Mob mob) || !(mob.level() instanceof ServerLevel level) || !mob.isAlive()) return;

		Germonium variant = GermoniumUtils.getVariant(mob);
		if (variant == null || variant == Germonium.NORMAL) return;

		// The hue cycles every 60 ticks: tick 30 gives hue 0.5, which is cyan, becoming colour
		// components (0, 1, 1).
		int rgb = Mth.hsvToRgb((mob.tickCount % 60) / 60f, 1f, 1f);
		Vector3f color = new Vector3f(((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f);
		level.sendParticles(new DustParticleOptions(color, 1.0F),
				mob.getX(), mob.getY() + mob.getBoundingBox().getYsize() / 2, mob.getZ(),
				1, 0.3, 0.5, 0.3, 0.0);
	}

	/**
	 * A variant mob with a living target fires its variant's amount of explosive shulker bullets at it, then waits
	 * a cooldown drawn between SHULKER_MIN_COOLDOWN and SHULKER_MAX_COOLDOWN ticks before it fires again.
	 */
	@SubscribeEvent
	public static void shulkerBulletAbility(EntityTickEvent.Post event) {
		if (!ZGMobsConfig.ENABLE_SHULKER_BULLETS.get()) return;
		if (!(event.getEntity() instanceof Mob mob) || !(mob.level() instanceof ServerLevel level) || !mob.isAlive()) return;

		Germonium variant = GermoniumUtils.getVariant(mob);
		if (variant == null || variant == Germonium.NORMAL) return;

		// The cooldown is kept in the mob's persistent data, so it is saved with the mob.
		CompoundTag data = mob.getPersistentData();
		// getInt returns 0 for a missing key, so a new mob may fire on its first tick with a
		// target.
		int cooldown = data.getInt("ShulkerBulletCooldown");
		if (cooldown > 0) {
			data.putInt("ShulkerBulletCooldown", cooldown - 1);
			return;
		}
		// The cooldown is reset only after firing, so a mob without a target fires as soon as it
		// gets one.
		if (!(mob.getTarget() instanceof LivingEntity target) || !target.isAlive()) return;

		int amount = variant == Germonium.INFERNIUM ? ZGMobsConfig.INFERNIUM_BULLET_AMOUNT.get() : ZGMobsConfig.CELESTIUM_BULLET_AMOUNT.get();
		if (amount <= 0) return;

		for (int i = 0; i < amount; i++) {
			// Each bullet starts on a random axis from the three in Direction.Axis.
			level.addFreshEntity(new ShulkerExplosiveBullet(level, mob, target, Direction.Axis.values()[mob.getRandom().nextInt(3)]));
		}
		// The drawn cooldown is truncated to whole ticks.
		data.putInt("ShulkerBulletCooldown", (int) GermoniumUtils.randomMinMax(mob.getRandom(),
				ZGMobsConfig.SHULKER_MIN_COOLDOWN.get(), ZGMobsConfig.SHULKER_MAX_COOLDOWN.get()));
	}

	/**
	 * Whenever a player's extra health changed (a crystal, a respawn, a load), max health is set again from it:
	 * the vanilla 20 plus the total.
	 */
	@SubscribeEvent
	public static void onExtraHealthUpdate(EntityTickEvent.Post event) {
		if (!(event.getEntity() instanceof Player player)) return;

		// The dirty flag limits the attribute write to ticks after a change: 6 extra gives a base
		// max health of 26.
		ExtraHealthAttachmentHelper.getExisting(player).filter(ExtraHealthAttachment::isDirty).ifPresent(attach -> {
			Objects.requireNonNull(player.getAttribute(Attributes.MAX_HEALTH)).setBaseValue(20 + attach.getExtraHearts());
			attach.setClean();
		});
	}

	/**
	 * The extra health is copied to the respawned player; with LOOSE_EXTRA_HEALTH_ON_DEATH on, each death costs
	 * EXTRA_HEALTH_LOST_PER_DEATH of it, down to 0.
	 */
	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		// Nothing changes unless the clone follows a death and the option is on.
		if (!event.isWasDeath() || !ZGMobsConfig.LOOSE_EXTRA_HEALTH_ON_DEATH.get()) return;

		// Example: 10 extra with 4 lost per death leaves 6, and 3 extra drops to 0.
		ExtraHealthAttachmentHelper.getExisting(event.getEntity()).ifPresent(attach ->
				attach.setExtraHearts((int) Math.max(0, attach.getExtraHearts() - ZGMobsConfig.EXTRA_HEALTH_LOST_PER_DEATH.get())));
	}

	/**
	 * Maps the configured drop type to an item id; the other mod's ids are used for hearts and
	 * shards only, while dust always uses this mod's item.
	 */
	private static ItemStack getDropItem(ZGMobsConfig.DropType dropType, boolean useLSO) {
		String id = switch (dropType) {
			case HEART -> useLSO
					? "legendarysurvivaloverhaul:heart_container"
					: "zgmobs:heart_crystal";
			case SHARD -> useLSO
					? "legendarysurvivaloverhaul:heart_fragment"
					: "zgmobs:heart_crystal_shard";
			case DUST -> "zgmobs:heart_crystal_dust";
		};

		return safeItem(id);
	}

	/**
	 * An unregistered id resolves to air in the item registry and is returned as EMPTY.
	 */
	private static ItemStack safeItem(String id) {
		ResourceLocation rl = ResourceLocation.tryParse(id);
		var item = BuiltInRegistries.ITEM.get(rl);
		if (item == Items.AIR) return ItemStack.EMPTY;
		return new ItemStack(item);
	}
}
