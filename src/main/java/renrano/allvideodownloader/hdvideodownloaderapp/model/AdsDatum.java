/*
 * Holds one ad-configuration entry read from JSON by Gson, with each private field bound to a JSON
 * key through @SerializedName. Four static nested classes describe content for banner,
 * interstitial, native and app-open ads as separate JSON shapes; AdsDatum has no field of their
 * types, so they are parsed or built on their own. AdsDatum declares only an eight-argument
 * constructor, which Gson cannot call, so Gson creates instances without running any constructor
 * and leaves every key missing from the JSON as null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

public class AdsDatum {

    /**
     * This and the other String fields hold whatever text the JSON has; nothing here validates or
     * parses them.
     */
    @SerializedName("adLayout")
    private String adLayout;
    /**
     * The Java field is spelled adfailed but the JSON key is adFailed; renaming the field is
     * harmless, while changing the annotation value changes which key is read.
     */
    @SerializedName("adFailed")
    private String adfailed;
    @SerializedName("adsName")
    private String adsName;
    @SerializedName("adsType")
    private String adsType;
    /**
     * Boxed Boolean, so a missing enableAds key leaves it null, and assigning getEnableAds() to a
     * primitive boolean then throws NullPointerException.
     */
    @SerializedName("enableAds")
    private Boolean enableAds;
    /**
     * Boxed Integer with the same null-on-missing rule; a JSON number outside the int range or
     * with a fraction, such as 1.5, makes Gson fail the whole parse.
     */
    @SerializedName("frequency")
    private Integer frequency;
    @SerializedName("idAds")
    private String idAds;
    @SerializedName("publishers")
    private String publishers;

    /**
     * Static, so Gson can build it through the empty constructor; its three snake_case keys must
     * match the JSON exactly.
     */
    public static class Banner {
        @SerializedName("ad_call_to_action_url")
        private String ad_call_to_action_url;
        @SerializedName("ad_info_url")
        private String ad_info_url;
        @SerializedName("ad_media")
        private String ad_media;

        // The third argument is stored as ad_info_url.
        public Banner(String ad_call_to_action_url, String ad_media, String ad_info_url) {
            // Arguments arrive in the order call-to-action URL, media, info URL, which is not the
            // field order; all are Strings, so a swapped call still compiles.
            this.ad_call_to_action_url = ad_call_to_action_url;
            this.ad_media = ad_media;
            this.ad_info_url = ad_info_url;
        }

        /**
         * Used by Gson and by code that fills the fields through setters; all three stay null
         * until set.
         */
        public Banner() {
        }

        public String getAdCallToActionUrl() {
            return this.ad_call_to_action_url;
        }

        public String getAdInfoUrl() {
            return this.ad_info_url;
        }

        public String getAdMedia() {
            return this.ad_media;
        }

        public void setAdCallToActionUrl(String adCallToActionUrl) {
            this.ad_call_to_action_url = adCallToActionUrl;
        }

        public void setAdInfoUrl(String adInfoUrl) {
            this.ad_info_url = adInfoUrl;
        }

        public void setAdMedia(String adMedia) {
            this.ad_media = adMedia;
        }
    }

    /**
     * Interstitial content; unlike Banner, its info link is read from the key info_url rather than
     * ad_info_url.
     */
    public static class Interstitial {
        @SerializedName("ad_call_to_action_url")
        private String ad_call_to_action_url;
        @SerializedName("ad_headline")
        private String ad_headline;
        @SerializedName("ad_media")
        private String ad_media;
        @SerializedName("info_url")
        private String info_url;

        /**
         * Parameter order is media, call-to-action URL, headline, info URL; since all four are
         * Strings, a misordered call compiles and stores values in the wrong fields.
         */
        public Interstitial(String adMedia, String adCallToActionUrl, String adHeadline, String infoUrl) {
            this.ad_media = adMedia;
            this.ad_call_to_action_url = adCallToActionUrl;
            this.ad_headline = adHeadline;
            this.info_url = infoUrl;
        }

        public Interstitial() {
        }

        public String getAdCallToActionUrl() {
            return this.ad_call_to_action_url;
        }

        public String getAdHeadline() {
            return this.ad_headline;
        }

        public String getAdMedia() {
            return this.ad_media;
        }

        public String getInfoUrl() {
            return this.info_url;
        }

        public void setAdCallToActionUrl(String adCallToActionUrl) {
            this.ad_call_to_action_url = adCallToActionUrl;
        }

        public void setAdHeadline(String adHeadline) {
            this.ad_headline = adHeadline;
        }

        public void setAdMedia(String adMedia) {
            this.ad_media = adMedia;
        }

        public void setInfoUrl(String infoUrl) {
            this.info_url = infoUrl;
        }
    }

    /**
     * Native ad content with seven String fields; it reads the same info_url key as Interstitial
     * and Openapp.
     */
    public static class Native {
        @SerializedName("ad_app_icon")
        private String ad_app_icon;
        @SerializedName("ad_body")
        private String ad_body;
        @SerializedName("ad_call_to_action_text")
        private String ad_call_to_action_text;
        @SerializedName("ad_call_to_action_url")
        private String ad_call_to_action_url;
        @SerializedName("ad_headline")
        private String ad_headline;
        @SerializedName("ad_media")
        private String ad_media;
        @SerializedName("info_url")
        private String info_url;

        /**
         * Takes app icon, call-to-action URL, call-to-action text, headline, body, media and info
         * URL in that order, which is not the field order, and the compiler cannot catch swapped
         * String arguments.
         */
        public Native(String adAppIcon, String adCallToActionUrl, String adCallToActionText, String adHeadline, String adBody, String adMedia, String infoUrl) {
            this.ad_app_icon = adAppIcon;
            this.ad_call_to_action_url = adCallToActionUrl;
            this.ad_call_to_action_text = adCallToActionText;
            this.ad_headline = adHeadline;
            this.ad_body = adBody;
            this.ad_media = adMedia;
            this.info_url = infoUrl;
        }

        public Native() {
        }

        public String getAdAppIcon() {
            return this.ad_app_icon;
        }

        public String getAdBody() {
            return this.ad_body;
        }

        public String getAdCallToActionText() {
            return this.ad_call_to_action_text;
        }

        public String getAdCallToActionUrl() {
            return this.ad_call_to_action_url;
        }

        public String getAdHeadline() {
            return this.ad_headline;
        }

        public String getAdMedia() {
            return this.ad_media;
        }

        public String getInfoUrl() {
            return this.info_url;
        }

        public void setAdAppIcon(String adAppIcon) {
            this.ad_app_icon = adAppIcon;
        }

        public void setAdBody(String adBody) {
            this.ad_body = adBody;
        }

        public void setAdCallToActionText(String adCallToActionText) {
            this.ad_call_to_action_text = adCallToActionText;
        }

        public void setAdCallToActionUrl(String adCallToActionUrl) {
            this.ad_call_to_action_url = adCallToActionUrl;
        }

        public void setAdHeadline(String adHeadline) {
            this.ad_headline = adHeadline;
        }

        public void setAdMedia(String adMedia) {
            this.ad_media = adMedia;
        }

        public void setInfoUrl(String infoUrl) {
            this.info_url = infoUrl;
        }
    }

    /**
     * App-open ad content; it has the same keys as Interstitial plus ad_app_icon.
     */
    public static class Openapp {
        @SerializedName("ad_app_icon")
        private String ad_app_icon;
        @SerializedName("ad_call_to_action_url")
        private String ad_call_to_action_url;
        @SerializedName("ad_headline")
        private String ad_headline;
        @SerializedName("ad_media")
        private String ad_media;
        @SerializedName("info_url")
        private String info_url;

        /**
         * Takes media first, then app icon, call-to-action URL, headline and info URL.
         */
        public Openapp(String adMedia, String adAppIcon, String adCallToActionUrl, String adHeadline, String infoUrl) {
            this.ad_media = adMedia;
            this.ad_app_icon = adAppIcon;
            this.ad_call_to_action_url = adCallToActionUrl;
            this.ad_headline = adHeadline;
            this.info_url = infoUrl;
        }

        public Openapp() {
        }

        public String getAdAppIcon() {
            return this.ad_app_icon;
        }

        public String getAdCallToActionUrl() {
            return this.ad_call_to_action_url;
        }

        public String getAdHeadline() {
            return this.ad_headline;
        }

        public String getAdMedia() {
            return this.ad_media;
        }

        public String getInfoUrl() {
            return this.info_url;
        }

        public void setAdAppIcon(String adAppIcon) {
            this.ad_app_icon = adAppIcon;
        }

        public void setAdCallToActionUrl(String adCallToActionUrl) {
            this.ad_call_to_action_url = adCallToActionUrl;
        }

        public void setAdHeadline(String adHeadline) {
            this.ad_headline = adHeadline;
        }

        public void setAdMedia(String adMedia) {
            this.ad_media = adMedia;
        }

        public void setInfoUrl(String infoUrl) {
            this.info_url = infoUrl;
        }
    }

    /**
     * Takes name, type, id, enabled flag, frequency, publishers, failure value and layout in that
     * order; Gson does not use this constructor, so it runs only for instances built in code.
     */
    public AdsDatum(String adsName, String adsType, String idAds, Boolean enableAds, Integer frequency, String publishers, String adfailed, String adLayout) {
        this.adsName = adsName;
        this.adsType = adsType;
        this.idAds = idAds;
        this.enableAds = enableAds;
        this.frequency = frequency;
        this.publishers = publishers;
        this.adfailed = adfailed;
        this.adLayout = adLayout;
    }

    public String getAdLayout() {
        return this.adLayout;
    }

    public String getAdfailed() {
        return this.adfailed;
    }

    public String getAdsName() {
        return this.adsName;
    }

    public String getAdsType() {
        return this.adsType;
    }

    /**
     * Returns the boxed value as stored, so parsed data can give null here.
     */
    public Boolean getEnableAds() {
        return this.enableAds;
    }

    /**
     * Can return null in the same way as getEnableAds().
     */
    public Integer getFrequency() {
        return this.frequency;
    }

    public String getIdAds() {
        return this.idAds;
    }

    public String getPublishers() {
        return this.publishers;
    }

    public void setAdLayout(String adLayout) {
        this.adLayout = adLayout;
    }

    public void setAdfailed(String adfailed) {
        this.adfailed = adfailed;
    }

    public void setAdsName(String adsName) {
        this.adsName = adsName;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    public void setEnableAds(Boolean enableAds) {
        this.enableAds = enableAds;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setIdAds(String idAds) {
        this.idAds = idAds;
    }

    public void setPublishers(String publishers) {
        this.publishers = publishers;
    }
}
