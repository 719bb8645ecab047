/*
 * Parcelable inputs for the new-houses picker: the city and builders to filter by, the shared
 * selection and result fields, and a choice mode that defaults to MULTI.
 */
package com.fenritro.screens.newcomplexes

import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.ConfigurationParams
import kotlinx.parcelize.Parcelize

@Parcelize
internal class NewComplexesForNewHousesParams(
        val cityId: Long,
        val buildersId: List<Long>,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = "",
        val choiceMode: ChoiceMode = ChoiceMode.MULTI
) : ConfigurationParams
