/*
 * Domain view of a listing's quality thresholds for description, layouts and photos, each paired
 * with its own warning level.
 */
package com.core.models.data.estate

import androidx.annotation.Keep
import com.core.models.mnemonics.estate.WarningLevel

@Keep
data class RealtorWindow(
    val descriptionMinSymbols: Int,
    val descriptionWarningLevel: WarningLevel,
    val layoutsMinCount: Int,
    val layoutsWarningLevel: WarningLevel,
    private val photosCriticalCount: Int,
    val photosWarningCount: Int,
    val photosWarningLevel: WarningLevel
)
