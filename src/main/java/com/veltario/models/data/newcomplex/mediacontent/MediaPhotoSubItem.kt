/*
 * One photo for the UI: image source and nullable date.
 */
package com.veltario.models.data.newcomplex.mediacontent

import java.util.Date

data class MediaPhotoSubItem(
    val src: String,
    val date: Date?
)
