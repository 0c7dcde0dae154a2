// Stand-in for the game (stubs/, see README).
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these five items exist in this stub, and the game registers many more.
 */
public class Items {
    public static final Item AIR = register("air");
    public static final Item BONE = register("bone");
    public static final Item ROTTEN_FLESH = register("rotten_flesh");
    public static final Item STRING = register("string");
    public static final Item GOLD_INGOT = register("gold_ingot");

    private static Item register(String name) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties())); }
}
