// Stand-in for the game (stubs/, see README).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder builder) {
        displayName = builder.displayName;
        iconGenerator = builder.iconGenerator;
        displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return displayName; }
    /**
     * Calls the supplier on every call, while the game keeps the first icon.
     */
    public ItemStack getIconItem() { return iconGenerator.get(); }
    public Collection<ItemStack> getDisplayItems() { return displayItems; }

    /** Fills the tab as the game does when the creative screen opens. */
    public void buildContents(ItemDisplayParameters parameters) {
        displayItems.clear();
        // Unlike the game, nothing throws on a duplicate stack or on a count other than 1.
        displayItemsGenerator.accept(parameters, displayItems::add);
    }

    public record ItemDisplayParameters(boolean hasPermissions) {}

    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public interface Output {
        void accept(ItemStack stack);
        default void acceptAll(Collection<ItemStack> stacks) { stacks.forEach(this::accept); }
    }

    public static class Builder {
        private Component displayName;
        private Supplier<ItemStack> iconGenerator;
        private DisplayItemsGenerator displayItemsGenerator;

        public Builder title(Component title) { displayName = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { iconGenerator = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
