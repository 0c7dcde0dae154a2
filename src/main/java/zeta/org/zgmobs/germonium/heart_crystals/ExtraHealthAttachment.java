/*
 * Stores a player's bonus max-health as an int, saved under the single ExtraHearts key, with a
 * snapshot copy that lets callers detect changes since they last marked it clean.
 */
package zeta.org.zgmobs.germonium.heart_crystals;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class ExtraHealthAttachment implements INBTSerializable<CompoundTag>
{
    private int extraHearts = 0;
    private int oldExtraHearts = 0;

    public int getExtraHearts()
    {
        return extraHearts;
    }

    public void setExtraHearts(int value)
    {
        this.extraHearts = value;
    }

    /**
     * The compound += narrows the sum back to int, so fractions are cut off: 4 plus 2.5 gives 6. A
     * null amount throws when it is unboxed.
     */
    public void addExtraHearts(Double amount)
    {
        this.extraHearts += amount;
    }
    // True when the value changed since the last setClean() call
    public boolean isDirty(){
        return extraHearts != oldExtraHearts;
    }
    public void setClean(){
        oldExtraHearts = extraHearts;
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider)
    {
        CompoundTag tag = new CompoundTag();
        tag.putInt("ExtraHearts", extraHearts);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt)
    {
        // A missing key reads as 0. The snapshot is left alone, so a loaded nonzero value counts
        // as dirty until setClean is called.
        extraHearts = nbt.getInt("ExtraHearts");
    }
}
