/*
 * Carries a department picker's preselected ids, result code and query event name, and @Parcelize
 * makes it Parcelable.
 */
package com.fenritro.screens.department

import com.fenritro.configuration.ConfigurationParams
import kotlinx.parcelize.Parcelize

@Parcelize
class DepartmentParams(
      override val selectedIds: List<Long>,
      override val resultCode: Int,
      override val onQueryChangedEventName: String = String(),
) : ConfigurationParams
