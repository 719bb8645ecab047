package com.veltario.uikit.cards.segmentedinfo

/**
 * Элемент сегментированной карточки с информацией (может быть более 2).
 */
class SegmentedInfoCardItem(
    val firstText: CharSequence?,
    val secondText: CharSequence?,
)
