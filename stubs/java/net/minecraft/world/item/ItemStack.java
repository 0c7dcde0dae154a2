// Stand-in for the game (stubs/, see README).
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int amount) { count -= amount; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
    /**
     * Always the item's name, while the game's stack shows a custom name first when it has one.
     */
    public Component getHoverName() { return getItem().getName(this); }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public ItemStack finishUsingItem(Level level, LivingEntity livingEntity) { return getItem().finishUsingItem(this, level, livingEntity); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    @Override public String toString() { return getCount() + " " + getItem(); }
}
