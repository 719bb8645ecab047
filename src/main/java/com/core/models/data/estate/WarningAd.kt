/*
 * Domain form of one ad warning: its raw name as key, the parsed name, activity, days left and
 * level.
 */
package com.core.models.data.estate

import androidx.annotation.Keep
import com.core.models.mnemonics.ads.AdsName
import com.core.models.mnemonics.estate.WarningLevel

@Keep
data class WarningAd(
    val key: String,
    val adsName: AdsName,
    val isActive: Boolean,
    val daysToEnd: Int?,
    val warningLevel: WarningLevel
)
