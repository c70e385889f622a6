/*
 * Holds app-wide remote settings parsed by Gson, where each ConfigName annotation, not the Kotlin
 * name, decides which JSON key fills the field.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel

import com.google.gson.annotations.SerializedName as ConfigName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves absent
 * keys at these values: a missing launcherTimer stays 13000.
 */
data class ApplicationConfigData(
    @field:ConfigName("updated_status")
    val updatedStatus: Boolean = true,
    @field:ConfigName("app_live_status")
    val appLiveStatus: Boolean = true,
    @field:ConfigName("show_ads")
    val showAds: Boolean = false,
    @field:ConfigName("home_screen_ads")
    val homeScreenAds: Boolean = false,
    @field:ConfigName("new_package")
    val newPackage: String = "",
    @field:ConfigName("app_id")
    val appId: String = "",
    @field:ConfigName("splash_interstitial")
    val splashInterstitialAdId: String = "",
    @field:ConfigName("version_code")
    val versionCode: Int = 0,
    @field:ConfigName("updated_type")
    val updatedType: Int = 0,
    @field:ConfigName("user_click_counter")
    val userClickCounter: Int = 0,
    @field:ConfigName("view_adt_site")
    val viewAdtSite: Boolean = false,
    @field:ConfigName("launcherTimer")
    val launcherTimer: Long = 13000
)
