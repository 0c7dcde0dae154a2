// Stand-in for NeoForge (stubs/, see README).
package net.neoforged.neoforge.common;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

/** A ranged attribute that tooltips show as a percentage. */
public class PercentageAttribute extends RangedAttribute {
    public PercentageAttribute(String descriptionId, double defaultValue, double min, double max) { super(descriptionId, defaultValue, min, max); }
}
