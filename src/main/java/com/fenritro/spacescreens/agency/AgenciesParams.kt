/*
 * Parcelable arguments naming the city, plus the preselected ids and result code that
 * ConfigurationParams requires.
 */
package com.fenritro.spacescreens.agency

import com.fenritro.configuration.ConfigurationParams
import kotlinx.parcelize.Parcelize

@Parcelize
class AgenciesParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams
