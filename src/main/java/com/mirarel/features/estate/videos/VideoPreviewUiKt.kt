@file:JvmName("VideoPreviewUiKt")

package com.mirarel.features.estate.videos

import com.veltario.models.data.media.Video

/**
 * Convert object [Video] to [VideoPreviewUi]
 */
fun Video.toPreviewUi(
    isSelectMode: Boolean = false,
    selectedIds: Iterable<Long> = emptyList()
): VideoPreviewUi = VideoPreviewUi(
    id = id,
    path = path,
    preview = preview,
    isSelectorVisible = isSelectMode,
    isSelected = selectedIds.contains(id),
    showOnSite = showOnSite,
    isMain = isMain
)
