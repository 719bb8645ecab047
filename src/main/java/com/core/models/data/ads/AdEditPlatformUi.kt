/*
 * Per-platform limits for editing an ad: description size and photo count.
 */
package com.core.models.data.ads

data class AdEditPlatformUi(
    val platformId: Long,
    val platformName: String,
    val descriptionTextSize: Int,
    val photosLimit: Int
)
