/*
 * Domain record of a premium placement; both dates default to the moment the object is built.
 */
package com.veltario.models.data.ads

import java.util.Date

data class PremiumStatus(
    val premiumId: Long,
    val title: String,
    val startDate: Date = Date(),
    val finishDate: Date = Date(),
)
