@file:JvmName("PremiumStatusUiKt")

package com.veltario.models.data.ads.premium

import com.core.models.R
import com.core.stuffs.resources.ResourceManager

/** Добавить в начало списка элемент сброса всех статусов; он выбран, если не выбран ни один другой. */
fun List<PremiumStatusUi>.addResetItem(
	resources: ResourceManager,
): List<PremiumStatusUi> {
	val title = resources.getString(R.string.estate_ad_additional_status)
	val description = resources.getString(R.string.estate_ad_reset_all_status)
	// This is checked on the original list before the reset item is added. On an empty list the
	// reset item is selected.
	val isSelected = none { it.isSelected }

	// The reset item uses id 0L and always comes first.
	val items = mutableListOf(
		PremiumStatusUi(
			id = 0L,
			title = title,
			description = description,
			titleParams = null,
			auction = null,
			price = null,
			isSelected = isSelected,
		)
	)

	items.addAll(this)

	return items
}
