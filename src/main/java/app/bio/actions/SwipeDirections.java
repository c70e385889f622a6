package app.bio.actions;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Field;

/**
 * Reads the swipe direction a SwipeDismissBehavior was set up with. The behavior offers only a
 * setter, so the value is read from its swipeDirection field; when that cannot be read, the
 * behavior's default (SWIPE_DIRECTION_ANY) is returned.
 */
public final class SwipeDirections {
    private SwipeDirections() {
    }

    public static int of(SwipeDismissBehavior behavior) {
        try {
            Field field = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
        }
    }
}
