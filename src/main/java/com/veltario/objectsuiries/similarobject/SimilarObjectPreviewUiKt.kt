/*
 * Maps a SimilarObject to its preview model by reusing the estate preview mapping and keeping the
 * object's specialist.
 */
package com.veltario.objectsuiries.similarobject

import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.shows.searchobjects.SimilarObject
import com.veltario.objectsuiries.estate.toEstatePreviewUi

/**
 * isSelectObject defaults to false, so previews start unselected unless the caller passes true.
 */
fun SimilarObject.toPreviewUi(
    resourceManager: ResourceManager,
    isSelectObject: Boolean = false
): SimilarObjectPreviewUi {
    return SimilarObjectPreviewUi(
        objectPreviewUi = toEstatePreviewUi(resourceManager, isSelectObject),
        specialist = this.specialist
    )
}
