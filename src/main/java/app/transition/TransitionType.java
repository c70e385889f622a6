/*
 * Lists three transition styles in ordinal order: none, scale and fade.
 */
package app.transition;

public enum TransitionType {
    NONE,
    SCALE,
    FADE;

    TransitionType() {
    }
}
