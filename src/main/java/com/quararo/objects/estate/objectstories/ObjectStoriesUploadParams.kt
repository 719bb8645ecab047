/*
 * Inputs for uploadStories: a content Uri plus type, object, author, preview time code, class and
 * city fields.
 */
package com.quararo.objects.estate.objectstories

import android.net.Uri

data class ObjectStoriesUploadParams(
    val uri: Uri,
    val type: String,
    val objectId: String,
    val authorId: String,
    val timeCodForPreview: String,
    val realtyClass: String,
    val cityId: Long,
)
