/*
 * Maps one ad entry from JSON through Gson, with each key fixed by the ConfigName alias of
 * SerializedName.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel

import com.google.gson.annotations.SerializedName as ConfigName

/**
 * Since every property has a default, a renamed Kotlin property still reads the same JSON key.
 */
data class AdConfigData(
    @field:ConfigName("adsName")
    val adsName: String = "",
    @field:ConfigName("idAds")
    val idAds: String = "",
    @field:ConfigName("adsType")
    val adsType: String = "",
    @field:ConfigName("enableAds")
    val enableAds: Boolean = false,
    @field:ConfigName("frequency")
    val frequency: Int = 0,
    @field:ConfigName("adLayout")
    val adLayout: String = "",
)
