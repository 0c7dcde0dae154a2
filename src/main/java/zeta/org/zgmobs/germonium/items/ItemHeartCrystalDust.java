/*
 * An Item subclass adding nothing; all behaviour comes from its properties.
 */
package zeta.org.zgmobs.germonium.items;

import net.minecraft.world.item.Item;

public class ItemHeartCrystalDust extends Item
{
    public ItemHeartCrystalDust(Item.Properties properties) { super(properties); }
}
