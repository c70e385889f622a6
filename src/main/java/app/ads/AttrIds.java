/*
 * Holds two static arrays of integer constants; the abstract class only serves as their holder and
 * has no logic.
 */
package app.ads;

public abstract class AttrIds {

    public static final int[] themeAttrs = {
            2130969024, 2130969025, 2130969026, 2130969027,
            2130969239, 2130969281, 2130969282,
            2130969283, 2130969284, 2130969285,
            2130969286, 2130969287, 2130969288,
            2130969289, 2130969290, 2130969606
    };
    public static final int[] extraAttrs = { 2130970031 };
}
