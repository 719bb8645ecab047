/*
 * Plain data class for an ad submission: the object, platform ids, placement window as Date
 * values, description, and photo and layout ids.
 */
package com.mirarel.data.ads

import java.util.Date

data class AddSubmitCreate(
    val objectId: Long,
    val platformIds: List<Long>,
    val placementStartDate: Date,
    val placementEndDate: Date,
    val description: String,
    val photos: List<String>,
    val layouts: List<String>
)
