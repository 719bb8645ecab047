/*
 * Puts a reset entry at the front of a list of status options, so the user can clear all chosen
 * statuses.
 */
@file:JvmName("AdditionalUiKt")

package com.core.models.data.ads

import com.core.models.R
import com.core.stuffs.resources.ResourceManager

fun List<AdditionalUi>.addResetItem(resourceManager: ResourceManager): List<AdditionalUi> {
    // The reset entry is selected only when no existing option is, so an empty list yields a
    // selected reset entry.
    val isSelect = this.find { it.isSelect }
    val newItem = AdditionalUi(
        statusId = 0,
        addType = resourceManager.getString(R.string.estate_ad_additional_status),
        price = null,
        dayLimit = null,
        currencySymbol = null,
        premiumDescription = resourceManager.getString(R.string.estate_ad_reset_all_status),
        isSelect = isSelect == null,
        value = "Delete"
    )
    // Two options in gives three out; the originals keep their order and are not changed.
    return buildList {
        add(newItem)
        addAll(this@addResetItem)
    }
}
