package app.trigger;

import com.onesignal.common.modeling.l_2;

/**
 * A store of [TriggerModel] instances, created through [TriggerModelFactory].
 */
public class TriggerModelStore extends l_2 {
        /**
         * Every model this store creates comes from TriggerModelFactory.INSTANCE.
         */
        public TriggerModelStore() {
            super(TriggerModelFactory.INSTANCE, null, null, 6, null);
        }
}
