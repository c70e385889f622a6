// Stand-in for a non-public internal of androidx.activity (ComponentActivity's lifecycle holder) that merged library code here refers to: only the members it calls.
package core;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity {
    public final Registry lifecycleRegistry = new Registry();

    public static final class Registry {
        public final List<Object> observers = new ArrayList<>();

        public void register(Object observer) {
            observers.add(observer);
        }
    }
}
