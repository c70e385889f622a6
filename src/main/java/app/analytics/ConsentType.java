/*
 * Groups Firebase consent types into the categories the app handles.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public enum ConsentType {
    /**
     * STORAGE covers both ad and analytics storage, while DMA covers only ad user data.
     */
    STORAGE(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE),
    DMA(FirebaseAnalytics.ConsentType.AD_USER_DATA);

    public final FirebaseAnalytics.ConsentType[] components;

    ConsentType(FirebaseAnalytics.ConsentType... consentSettingArr) {
        this.components = consentSettingArr;
    }
}
