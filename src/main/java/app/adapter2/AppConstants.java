/*
 * Holds a single static DiffCallback instance, built with argument 1.
 */
package app.adapter2;

public abstract class AppConstants {
    public static final DiffCallback defaultInstance = new DiffCallback(1);
}
