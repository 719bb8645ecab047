/*
 * Domain photo groups: main photos, photos shown on site, and hidden photos.
 */
package com.veltario.models.data.media

data class Media(
    private val main: List<Photo>,
    val showOnSite: List<Photo>,
    val notShowOnSite: List<Photo>,
)
