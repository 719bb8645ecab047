/*
 * Domain video: a path, an optional preview, site visibility and a main flag.
 */
package com.veltario.models.data.media

data class Video(
    val id: Long,
    val path: String,
    val preview: String?,
    val showOnSite: Boolean,
    val isMain: Boolean,
)
