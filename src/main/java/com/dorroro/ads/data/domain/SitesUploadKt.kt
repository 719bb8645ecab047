/*
 * Converts a SitesUpload into a selectable platform item for the UI and into a reduced
 * SiteBasicData. Missing text falls back to an empty string. A price of zero is treated the same
 * as no price.
 */
package com.dorroro.ads.data.domain

import com.core.models.data.ads.AdsPlatformUi
import com.core.models.data.ads.settings.SiteBasicData
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.dorroro.ads.R

import kotlin.math.roundToInt

fun SitesUpload.toSubmitUi(
    resourceManager: ResourceManager,
    currencySymbol: String?,
): AdsPlatformUi {
    // A null name becomes an empty string, so the UI model always gets non-null text.
    val name: String = uploadName ?: String.Companion.empty()
    // The period count picks the plural form and is also the number placed into the text. For
    // example, 30 picks the form for 30 days. toInt keeps only the low 32 bits of a larger Long.
    val description: String = period?.let {
        resourceManager.getQuantityString(R.plurals.plural_x_days, it.toInt(), it)
    } ?: String.Companion.empty()

    // A price of 0F gives null instead of "0". Other prices are rounded to the nearest whole
    // number, for example 149.5F gives "150".
    val priceText: String? =
        uploadPrice?.takeIf { it != 0F }?.toDouble()?.roundToInt()?.toString()
    // The unrounded price goes alongside the text, with the same zero-to-null rule.
    val price: Double? =
        uploadPrice?.takeIf { it != 0F }?.toDouble()
    // Every item starts unselected.
    return AdsPlatformUi(
        platformId = uploadId,
        platformName = name,
        placementPeriod = description,
        isSelect = false,
        price = priceText,
        notFormattedPrice = price,
        descriptionMaxLength = uploadMaxlen,
        photosLimit = uploadPhotosLimit,
        currencySymbol = currencySymbol,
        period = period,
    )
}

/**
 * Copies only the id, period, text length limit and photo limit. Price and name are left out.
 */
fun SitesUpload.toBasicSiteData() = SiteBasicData(
    uploadId = uploadId,
    period = period,
    uploadMaxlen = uploadMaxlen,
    uploadPhotosLimit = uploadPhotosLimit
)
