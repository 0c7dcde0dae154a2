/*
 * Defines a hold-to-use item that raises a player's max health. use only gates the start: it
 * refuses when the experience level is too low or the stored bonus already reaches the configured
 * cap, and otherwise begins holding. After the configured time, finishUsingItem checks the level
 * again, adds the configured bonus, takes experience levels, rewrites the max-health base value
 * and uses up one item. It runs on both sides, with sound, particles and regeneration on the
 * server and the activation animation on the client. Creative players skip the level check, the
 * experience cost and the item cost.
 */
package zeta.org.zgmobs.germonium.items;

import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

import zeta.org.zgmobs.germonium.heart_crystals.ExtraHealthAttachmentHelper;
import zeta.org.zgmobs.main.ZGMobsConfig;

public class ItemHeartCrystal extends Item
{
    public ItemHeartCrystal(Item.Properties properties) { super(properties); }

    @Override
    public int getUseDuration(@NotNull ItemStack stack, @NotNull LivingEntity livingEntity) {
        // The value is in ticks, and finishUsingItem runs only once the item has been held this
        // long.
        return ZGMobsConfig.HEART_CRYSTAL_USE_DURATION.get();
    }

    @Override
    public @NotNull UseAnim getUseAnimation(@NotNull ItemStack stack) { return UseAnim.BOW; }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, Player player, @NotNull InteractionHand hand)
    {
        ItemStack stack = player.getItemInHand(hand);

        // Both sides return fail, but the message only shows on the client, where the action-bar
        // flag puts it above the hotbar instead of in chat.
        if(player.experienceLevel < ZGMobsConfig.MIN_LEVEL_REQUIRED.get() && !player.isCreative()) {
            if(level.isClientSide) player.displayClientMessage(Component.translatable("zgmobs.texts.min_level_message", ZGMobsConfig.MIN_LEVEL_REQUIRED.get()).withStyle(ChatFormatting.YELLOW), true);
            return InteractionResultHolder.fail(stack);
        }

        var attach = ExtraHealthAttachmentHelper.get(player);
        if(attach.getExtraHearts() >= ZGMobsConfig.MAX_EXTRA_HEALTH.get()) {
            if(level.isClientSide) player.displayClientMessage(Component.translatable("zgmobs.texts.extra_hearts_maximum_message").withStyle(ChatFormatting.RED), true);
            return InteractionResultHolder.fail(stack);
        }

        // consume starts the hold without shrinking the stack, so the item is only taken in
        // finishUsingItem.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public @NotNull ItemStack finishUsingItem(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity) {
        // Any other living entity finishes with the stack unchanged and no effect.
        if(entity instanceof Player player)
        {
            var attach = ExtraHealthAttachmentHelper.get(player);
            var toAdd = ZGMobsConfig.EXTRA_HEALTH_PER_HEART.get();
            // The level is checked again here because it can drop while the item is held; then the
            // crystal gives nothing and is kept.
            if(player.experienceLevel < ZGMobsConfig.MIN_LEVEL_REQUIRED.get() && !player.isCreative()) return stack;
            // Example: a bonus of 4 with 2.0 per crystal becomes 6, so the base value set below is
            // 26.
            attach.addExtraHearts(toAdd);
            // Creative players lose nothing.
            if(!player.isCreative()){ player.giveExperienceLevels(-ZGMobsConfig.XP_LEVELS_CONSUMED.get()); }

            // Vanilla base max health of 20 plus the accumulated bonus
            Objects.requireNonNull(player.getAttribute(Attributes.MAX_HEALTH)).setBaseValue(20 + attach.getExtraHearts());

            // Passing null as the excluded player lets everyone nearby hear the sound, the user
            // included. The loop sends 50 single-particle packets one block above the feet. The
            // client branch instead plays the item-activation animation with this stack.
            if(!level.isClientSide)
            {
                level.playSound(null, player, SoundEvents.PLAYER_LEVELUP, SoundSource.NEUTRAL, 1f, 1f);
                for(int i = 0; i < 50; i++) { ((ServerLevel)level).sendParticles(ParticleTypes.HEART, player.getX(), player.getY() + 1.0D, player.getZ(),1, 0.1D, 0.1D, 0.1D, 0.1D); }
                if(ZGMobsConfig.ALLOW_HEART_CRYSTAL_REGEN.get())
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, ZGMobsConfig.HEART_CRYSTAL_REGEN_DURATION.get(), ZGMobsConfig.HEART_CRYSTAL_REGEN_AMPLIFIER.get()));
            }
            else { Minecraft.getInstance().gameRenderer.displayItemActivation(stack); }

            if(!player.isCreative()) stack.shrink(1);
            return stack;
        }
        return stack;
    }
}
