// Stand-in for NeoForge (stubs/, see README).
package net.neoforged.neoforge.common.damagesource;

import java.util.*;

import net.minecraft.world.damagesource.DamageSource;

/** One hit on its way through the damage pipeline: its source, amounts and the reduction modifiers added to it. */
public class DamageContainer {
    private final Map<Reduction, List<IReductionFunction>> reductionFunctions = new EnumMap<>(Reduction.class);
    private final DamageSource source;
    private final float originalDamage;
    private float newDamage;

    public DamageContainer(DamageSource source, float originalDamage) { this.source = source; this.originalDamage = originalDamage; this.newDamage = originalDamage; }

    public DamageSource getSource() { return source; }
    public float getOriginalDamage() { return originalDamage; }
    public float getNewDamage() { return newDamage; }
    public void setNewDamage(float damage) { newDamage = damage; }
    public void addModifier(Reduction type, IReductionFunction function) { reductionFunctions.computeIfAbsent(type, t -> new ArrayList<>()).add(function); }

    /** The reduction of this type after every modifier added for it, in order. */
    public float modifyReduction(Reduction type, float reduction) {
        for (IReductionFunction function : reductionFunctions.getOrDefault(type, List.of())) reduction = function.modify(this, reduction);
        return reduction;
    }

    public enum Reduction { ARMOR, ENCHANTMENTS, MOB_EFFECTS, ABSORPTION }
}
