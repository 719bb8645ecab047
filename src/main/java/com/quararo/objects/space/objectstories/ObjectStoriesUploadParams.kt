/*
 * Holds what an upload needs: the content Uri, plus type, ids, preview time code and realty class
 * as strings, and the city id as a number.
 */
package com.quararo.objects.space.objectstories

import android.net.Uri

data class ObjectStoriesUploadParams(
        val uri: Uri,
        val type: String,
        val objectId: String,
        val authorId: String,
        val timeCodForPreview: String,
        val realtyClass: String,
        val cityId: Long
)
