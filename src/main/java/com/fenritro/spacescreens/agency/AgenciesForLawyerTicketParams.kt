/*
 * Parcelable arguments for the lawyer-ticket agency picker: the office to query, the result form
 * (ids by default), an optional analytics event name for load errors, and the preselected ids.
 */
package com.fenritro.spacescreens.agency

import com.fenritro.configuration.ConfigurationParams
import kotlinx.parcelize.Parcelize

@Parcelize
class AgenciesForLawyerTicketParams(
    val officeId: Long,
    val returnType: ConfigurationParams.ReturnType = ConfigurationParams.ReturnType.ID,
    val onErrorEvent: String? = null,
    override val selectedIds: List<Long>, override val resultCode: Int, override val onQueryChangedEventName: String = ""
) : ConfigurationParams
