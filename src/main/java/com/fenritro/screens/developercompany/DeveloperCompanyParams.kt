/*
 * Parcelable input for the developer company picker: the builder id to filter by, which may be
 * null, plus the preselected ids, result code and query event name.
 */
package com.fenritro.screens.developercompany

import com.core.stuffs.string.empty
import com.fenritro.configuration.ConfigurationParams
import kotlinx.parcelize.Parcelize

@Parcelize
class DeveloperCompanyParams(
      val builderId: Long?,
      override val selectedIds: List<Long>,
      override val resultCode: Int,
      override val onQueryChangedEventName: String = String.empty(),
) : ConfigurationParams
