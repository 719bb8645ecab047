/*
 * Lightweight profile model for previews, built by Profile.toPreviewUi.
 */
package com.quararo.profile.ries.dataspace

data class ProfilePreviewUi(
    val id: Long,
    val name: String,
    val photo: String?
)
