package colors;

import java.util.Random;

/**
 * Background colours of the bio category cards: each call picks one of a few light colours at
 * random, as a "#RRGGBB" string for Color.parseColor.
 */
public final class ColorPicker {
    private static final String[] COLORS = {
            "#FFE0B2", "#FFCDD2", "#F8BBD0", "#E1BEE7", "#D1C4E9", "#C5CAE9",
            "#BBDEFB", "#B3E5FC", "#B2EBF2", "#B2DFDB", "#C8E6C9", "#DCEDC8",
            "#F0F4C3", "#FFF9C4", "#FFECB3"
    };
    private static final Random RANDOM = new Random();

    private ColorPicker() {
    }

    public static String getColorString() {
        return COLORS[RANDOM.nextInt(COLORS.length)];
    }

    /** The same pick under the name the bio category click uses (its "COLOR" extra). */
    public static String packageName() {
        return getColorString();
    }
}
