package app.analytics;

/**
 * Each consent type lists the settings it covers: STORAGE covers two, DMA covers one.
 */
public enum ConsentType {
    STORAGE(ConsentSetting.AD_STORAGE, ConsentSetting.ANALYTICS_STORAGE),
    DMA(ConsentSetting.AD_USER_DATA);

    public final ConsentSetting[] components;

    ConsentType(ConsentSetting... consentSettingArr) {
        this.components = consentSettingArr;
    }
}
