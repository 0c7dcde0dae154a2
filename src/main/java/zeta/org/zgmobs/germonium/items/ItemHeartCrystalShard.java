/*
 * An Item subclass with no behaviour beyond the properties passed in.
 */
package zeta.org.zgmobs.germonium.items;

import net.minecraft.world.item.Item;

public class ItemHeartCrystalShard extends Item
{
    public ItemHeartCrystalShard(Item.Properties properties) { super(properties); }
}
