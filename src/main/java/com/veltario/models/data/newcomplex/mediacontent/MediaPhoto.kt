/*
 * One photo's file name paired with its nullable date.
 */
package com.veltario.models.data.newcomplex.mediacontent

import java.util.Date

class MediaPhoto(
    val filename: String,
    val date: Date?
)
