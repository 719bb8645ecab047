/*
 * Holds one photo's file name and its parsed date, which may be absent.
 */
package com.core.models.data.newcomplex.mediaphoto

import java.util.Date

class MediaPhoto(
    val filename: String,
    val date: Date?
)
