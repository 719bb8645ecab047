/*
 * Holds a platform name with an ad's add date and cost, all as text.
 */
package com.core.models.data.ads

data class AdsCostData(
    val platformName: String,
    val addDate: String,
    val addCost: String
)
