// Stand-in for the game (stubs/, see README).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    public Item(Properties properties) {}

    /**
     * These use hooks act as for an item without food, while the game's versions eat when the
     * stack has food properties.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) { return stack; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public String getDescriptionId() {
        var id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }
    @Override public Item asItem() { return this; }
    @Override public String toString() { return BuiltInRegistries.ITEM.getKey(this).toString(); }

    /** Rarity and stack size only show in the game's screens, which the stand-in doesn't have. */
    public static class Properties {
        public Properties rarity(Rarity rarity) { return this; }
        public Properties stacksTo(int maxStackSize) { return this; }
    }
}
