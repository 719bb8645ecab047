package com.core.models.data.estate

import com.core.models.mnemonics.ads.AdsName
import com.core.models.mnemonics.estate.WarningLevel
import com.google.gson.annotations.SerializedName

class WarningAdsResponse {
    @SerializedName("ads_name")
    private var adsName: String = ""

    @SerializedName("date_start")
    private var dateStart: String = ""

    @SerializedName("days_to_end")
    private var daysToEnd: Int? = null

    @SerializedName("is_active")
    private var isActive: Boolean = false

    @SerializedName("warning_value")
    var warningValue: String = ""

    /**
     * The raw ads_name goes both into key and through AdsName.get, so the original string is kept
     * whatever the enum lookup returns.
     */
    fun toDomain(): WarningAd {
        val warningLevel = WarningLevel.get(warningValue)

        return WarningAd(
            key = adsName,
            adsName = AdsName.get(adsName),
            isActive = isActive,
            daysToEnd = daysToEnd,
            warningLevel = warningLevel
        )
    }
}
