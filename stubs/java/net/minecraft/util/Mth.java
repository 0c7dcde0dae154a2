// Stand-in for the game (stubs/, see README).
package net.minecraft.util;

public class Mth {
    /** Hue, saturation and value from 0 to 1 as a 0xRRGGBB colour. */
    public static int hsvToRgb(float hue, float saturation, float value) {
        float sector = (hue - (float) Math.floor(hue)) * 6.0F, f = sector - (int) sector;
        float p = value * (1 - saturation), q = value * (1 - f * saturation), t = value * (1 - (1 - f) * saturation);
        float[] rgb = switch ((int) sector) {
            case 0 -> new float[] {value, t, p};
            case 1 -> new float[] {q, value, p};
            case 2 -> new float[] {p, value, t};
            case 3 -> new float[] {p, q, value};
            case 4 -> new float[] {t, p, value};
            default -> new float[] {value, p, q};
        };
        return (int) (rgb[0] * 255) << 16 | (int) (rgb[1] * 255) << 8 | (int) (rgb[2] * 255);
    }
}
