/*
 * Data holder for an ad submission, using typed Long ids and Date values rather than strings.
 */
package com.dorroro.ads.data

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
