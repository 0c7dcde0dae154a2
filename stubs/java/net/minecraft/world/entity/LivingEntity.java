// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private InteractionHand usedHand;
    private Player lastHurtByPlayer;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(type.attributes);
        this.health = getMaxHealth();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    public AttributeMap getAttributes() { return attributes; }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public int getArmorValue() { return (int) Math.floor(getAttributeValue(Attributes.ARMOR)); }
    public float getScale() { return 1.0F; }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

    public void heal(float amount) {
        LivingHealEvent event = NeoForge.EVENT_BUS.post(new LivingHealEvent(this, amount));
        if (!event.isCanceled() && event.getAmount() > 0 && health > 0) setHealth(health + event.getAmount());
    }

    /** The damage pipeline: incoming event, armor with its reduction modifiers, health, then the post event and death. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isDeadOrDying() || isRemoved()) return false;
        // This has no hurt cooldown, shield blocking, difficulty scaling, resistance, enchantment
        // protection or absorption; in the game a second hit within the cooldown deals only what
        // exceeds the last hit.
        DamageContainer container = new DamageContainer(source, amount);
        if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, container)).isCanceled()) return false;
        if (source.getEntity() instanceof Player player) lastHurtByPlayer = player;
        float damage = container.getNewDamage();
        if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) {
            float absorbed = damage - CombatRules.getDamageAfterAbsorb(this, damage, source, getArmorValue(), (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS));
            damage -= container.modifyReduction(DamageContainer.Reduction.ARMOR, absorbed);
        }
        container.setNewDamage(Math.max(damage, 0));
        setHealth(health - container.getNewDamage());
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, container));
        if (isDeadOrDying()) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) return;
        if (level() instanceof ServerLevel level) {
            // The drop list starts empty, so nothing falls unless a handler adds items; the game
            // fills it from the loot table and equipment first.
            LivingDropsEvent drops = NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, new ArrayList<>(), lastHurtByPlayer != null));
            if (!drops.isCanceled()) drops.getDrops().forEach(level::addFreshEntity);
            if (lastHurtByPlayer != null && getExperienceReward() > 0) {
                LivingExperienceDropEvent xp = NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(this, lastHurtByPlayer, getExperienceReward()));
                // A single orb carries all the experience here, where the game splits it over
                // several orbs.
                if (!xp.isCanceled()) level.addFreshEntity(new ExperienceOrb(level, getX(), getY(), getZ(), xp.getDroppedExperience()));
            }
        }
        discard();
    }

    public int getExperienceReward() { return 0; }

    public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }
    public boolean addEffect(MobEffectInstance effect, Entity source) {
        if (!NeoForge.EVENT_BUS.post(new MobEffectEvent.Applicable(this, effect, source)).getApplicationResult()) return false;
        // This replaces any running instance of the effect and never calls canBeAffected; the game
        // checks that and merges with an existing instance, keeping the stronger or longer one.
        activeEffects.put(effect.getEffect().value(), effect);
        return true;
    }
    public boolean canBeAffected(MobEffectInstance effect) { return true; }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        useItemRemaining = stack.getUseDuration(this);
        usedHand = hand;
    }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public int getUseItemRemainingTicks() { return useItemRemaining; }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }

    /** Holding a used item counts down its use duration, then finishes it and puts the result in the hand. */
    @Override
    public void tick() {
        super.tick();
        if (!isUsingItem()) return;
        if (getItemInHand(usedHand) != useItem) stopUsingItem();
        else if (--useItemRemaining <= 0) {
            ItemStack used = useItem;
            stopUsingItem();
            setItemInHand(usedHand, used.finishUsingItem(level(), this));
        }
    }

    /** Sight is blocked by any solid block on the straight line between the two eyes. */
    public boolean hasLineOfSight(Entity entity) {
        double dx = entity.getX() - getX(), dy = entity.getEyeY() - getEyeY(), dz = entity.getZ() - getZ();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (entity.level() != level() || distance > 128) return false;
        for (double t = 0; t <= 1; t += 0.1 / Math.max(distance, 0.1)) {
            if (level().solidBlocks.contains(BlockPos.containing(getX() + dx * t, getEyeY() + dy * t, getZ() + dz * t))) return false;
        }
        return true;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", health);
        tag.put("attributes", attributes.save());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        attributes.load(tag.getCompound("attributes"));
        if (tag.contains("Health")) setHealth(tag.getFloat("Health"));
    }
}
