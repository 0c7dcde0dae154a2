// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; }

    public double getDefaultValue() { return defaultValue; }
    public String getDescriptionId() { return descriptionId; }
    /** Syncing to clients has no effect in the stand-in. */
    public Attribute setSyncable(boolean syncable) { return this; }
    public double sanitizeValue(double value) { return value; }
}
