package com.mirarel.features.estate.recommendations

import com.core.models.mnemonics.estate.WarningLevel

/**
 * Equality compares all four fields, including itemType.
 */
data class RecommendationsItem(
    val itemType: RecommendationsItemType,
    val title: CharSequence,
    val text: CharSequence,
    val warningLevel: WarningLevel
)
