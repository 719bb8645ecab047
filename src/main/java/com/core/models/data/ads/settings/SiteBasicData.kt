/*
 * Upload identifier plus optional period, upload length and photo count limits.
 */
package com.core.models.data.ads.settings

data class SiteBasicData(
    val uploadId: Long,
    val period: Long?,
    val uploadMaxlen: Long?,
    val uploadPhotosLimit: Int?
)
