/*
 * Exercises the heart crystal item on server and client players, the extra health it leaves, and
 * the chest loot that can give heart items. crystals sets the player's levels and fills the main
 * hand; use calls the item and returns its result, and what follows is read after ticking the
 * level, which records sounds and particles. Later tests check that extra health survives saving,
 * loading and respawn, and how listed chest tables pick the item, its count and when they give
 * nothing.
 */
package zeta.org.zgmobs.germonium;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import zeta.org.zgmobs.GameTest;
import zeta.org.zgmobs.germonium.heart_crystals.ExtraHealthAttachmentHelper;
import zeta.org.zgmobs.germonium.items.ItemRegistry;
import zeta.org.zgmobs.main.ZGMobsConfig;

class HeartCrystalTest extends GameTest {
    private static final ResourceLocation DUNGEON = ResourceLocation.withDefaultNamespace("chests/simple_dungeon");

    private ItemStack crystals(Player player, int levels, int count) {
        player.experienceLevel = levels;
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegistry.HEART_CRYSTAL.get(), count));
        // Returns what the hand holds after setting it, so count checks read the stack the use
        // acts on.
        return player.getItemInHand(InteractionHand.MAIN_HAND);
    }

    private InteractionResult use(Player player, Level level) {
        return player.getItemInHand(InteractionHand.MAIN_HAND).use(level, player, InteractionHand.MAIN_HAND).getResult();
    }

    @Test
    void usingACrystalAddsExtraHealthForLevels() {
        ServerPlayer player = player(0);
        ItemStack stack = crystals(player, 12, 2);
        // CONSUME only starts the use; nothing is taken yet.
        assertEquals(InteractionResult.CONSUME, use(player, level));
        // After 29 ticks the stack is still at 2 and after the 30th it drops to 1, so the use
        // takes effect on tick 30.
        tick(29);
        assertEquals(2, stack.getCount());
        tick(1);
        assertEquals(1, stack.getCount());
        // One crystal gives 2 extra, takes 5 levels (12 to 7) and raises max health from 20 to 22.
        assertEquals(2, ExtraHealthAttachmentHelper.get(player).getExtraHearts());
        assertEquals(7, player.experienceLevel);
        assertEquals(22, player.getMaxHealth());
        assertEquals(1, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertTrue(level.sounds.contains(SoundEvents.PLAYER_LEVELUP));
        // Exactly 50 heart particles are recorded for one use.
        assertEquals(50, level.particles.stream().filter(ParticleTypes.HEART::equals).count());
    }

    @Test
    void refusalsAndCreativeUse() {
        LocalPlayer client = new LocalPlayer(new ClientLevel());
        ItemStack stack = crystals(client, 9, 1);
        // Nine levels is one short of the 10 the message names, so the use fails.
        assertEquals(InteractionResult.FAIL, use(client, client.level()));
        assertEquals("You need at least 10 experience levels to use a Heart Crystal.", client.messages.get(0).getString());
        // With 20 extra hearts the use fails even at 30 levels, so the refusal comes from the
        // health limit and not from levels.
        ExtraHealthAttachmentHelper.get(client).setExtraHearts(20);
        client.experienceLevel = 30;
        assertEquals(InteractionResult.FAIL, use(client, client.level()));
        assertEquals("You already have the most extra health Heart Crystals can give.", client.messages.get(1).getString());
        // Neither refusal takes a crystal from the stack.
        assertEquals(1, stack.getCount());

        ServerPlayer creative = player(0);
        creative.setGameMode(GameType.CREATIVE);
        stack = crystals(creative, 0, 1);
        use(creative, level);
        tick(30);
        // In creative a player with 0 levels still gets the 2 extra, loses no levels and keeps the
        // crystal.
        assertEquals(List.of(1, 0, 2), List.of(stack.getCount(), creative.experienceLevel, ExtraHealthAttachmentHelper.get(creative).getExtraHearts()));
    }

    @Test
    void extraHealthIsSavedAndCarriedThroughDeath() {
        ServerPlayer player = player(0);
        ExtraHealthAttachmentHelper.get(player).setExtraHearts(6);
        // The saved tag carries the extra hearts, and loading it into a second player gives that
        // player the same 6.
        CompoundTag saved = player.saveWithoutId(new CompoundTag());
        ServerPlayer loaded = player(0);
        loaded.load(saved);
        tick(1);
        // After a tick, max health is 20 plus the 6 extra.
        assertEquals(26, loaded.getMaxHealth());

        // With the default config a respawn keeps all extra health.
        ServerPlayer respawned = new PlayerList().respawn(loaded, false);
        tick(1);
        assertEquals(26, respawned.getMaxHealth());
        ZGMobsConfig.LOOSE_EXTRA_HEALTH_ON_DEATH.set(true);
        respawned = new PlayerList().respawn(respawned, false);
        tick(1);
        // With loss on death turned on, one respawn lowers max health by 2, from 26 to 24.
        assertEquals(24, respawned.getMaxHealth());
        ZGMobsConfig.EXTRA_HEALTH_LOST_PER_DEATH.set(10.0);
        // A loss of 10 per death with only 4 left leaves 0 rather than a negative count.
        assertEquals(0, ExtraHealthAttachmentHelper.get(new PlayerList().respawn(respawned, false)).getExtraHearts());
    }

    private List<ItemStack> fill(ResourceLocation table, int times) {
        LootTable loot = level.getLootTable(table);
        // Bones are filtered out of every roll's items before the results are checked.
        return java.util.stream.IntStream.range(0, times).boxed().flatMap(i -> loot.getRandomItems(level.random).stream())
                .filter(stack -> !stack.is(net.minecraft.world.item.Items.BONE)).toList();
    }

    @Test
    void listedChestTablesCanGiveHeartItems() {
        ZGMobsConfig.CHEST_LOOT_MIN.set(2);
        ZGMobsConfig.CHEST_LOOT_MAX.set(5);
        ZGMobsConfig.CHEST_LOOT_ITEM.set(ZGMobsConfig.ChestLootItem.SHARD);
        List<ItemStack> loot = fill(DUNGEON, 1000);
        // The bounds 180 to 320 sit around 250, a quarter of the 1000 rolls, with room for
        // randomness.
        assertTrue(loot.size() > 180 && loot.size() < 320, loot.size() + " of 1000");
        assertTrue(loot.stream().allMatch(stack -> stack.getItem() == ItemRegistry.HEART_CRYSTAL_SHARD.get() && stack.getCount() >= 2 && stack.getCount() <= 5));
        // Counts run from 2 to 5, so four distinct values show the whole range is used.
        assertEquals(4, loot.stream().map(ItemStack::getCount).distinct().count());
        // A table that is not listed gives no heart items at all.
        assertTrue(fill(ResourceLocation.withDefaultNamespace("chests/igloo_chest"), 200).isEmpty());
        level = new net.minecraft.server.level.ServerLevel();
        ZGMobsConfig.CHEST_LOOT_ENABLED.set(false);
        // With chest loot disabled, the listed dungeon table gives no heart items either.
        assertTrue(fill(DUNGEON, 200).isEmpty());
    }
}
