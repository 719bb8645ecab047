/*
 * Parcelable arguments for the agency picker: the city used to filter agencies, the preselected
 * ids, and a resultCode and query event name that both have defaults.
 */
package com.mirarel.features.shows.finishshowselectagency

import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams
import kotlinx.parcelize.Parcelize

@Parcelize
class AgencyForFinishShowParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int = -1,
    override val onQueryChangedEventName: String = String()
) : ConfigurationParams, Parcelable
