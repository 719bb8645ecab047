/*
 * Parcelable inputs for the estate picker: the city and builders to filter by, plus the shared
 * selection, result code and query-event fields.
 */
package com.fenritro.screens.newcomplexes

import com.fenritro.configuration.ConfigurationParams
import kotlinx.parcelize.Parcelize

@Parcelize
internal class NewComplexesForEstateParams(
        val cityId: Long,
        val buildersId: List<Long>,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams
