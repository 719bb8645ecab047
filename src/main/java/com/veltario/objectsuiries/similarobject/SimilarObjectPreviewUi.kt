/*
 * Pairs an estate preview with an optional specialist; selection changes by building new copies.
 */
package com.veltario.objectsuiries.similarobject

import com.veltario.models.data.shows.searchobjects.Specialist
import com.veltario.objectsuiries.estate.EstatePreviewUi

data class SimilarObjectPreviewUi(
    val objectPreviewUi: EstatePreviewUi,
    val specialist: Specialist?,
) {
    fun setSelected(isSelected: Boolean): SimilarObjectPreviewUi {
        // Copies both levels, so only the nested preview's flag changes and the specialist carries
        // over unchanged.
        return copy(
            objectPreviewUi = objectPreviewUi.copy(isSelectObject = isSelected)
        )
    }
}
