/*
 * Parcelable picker input holding the city to filter by and the uri to share, with the inherited
 * fields defaulting to no selection, -1 and an empty string.
 */
package com.mirarel.featuresold.share.newcomplexesforsharing

import com.fenritro.configuration.ConfigurationParams
import kotlinx.parcelize.Parcelize

@Parcelize
class NewComplexesForSharingParams(
    val cityId: Long,
    val uri: String,
    override val selectedIds: List<Long> = listOf(),
    override val resultCode: Int = -1,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams
