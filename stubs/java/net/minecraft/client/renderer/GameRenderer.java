// Stand-in for the game (stubs/, see README).
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class GameRenderer {
    /** The item last shown in the activation animation (the totem-style pop on screen). */
    public ItemStack itemActivationItem;

    public void displayItemActivation(ItemStack stack) { itemActivationItem = stack; }
}
