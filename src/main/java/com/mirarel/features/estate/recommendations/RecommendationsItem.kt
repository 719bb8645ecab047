/*
 * Turns estate data from `RealtorWindow` and `WarningAd` into `RecommendationsItem` rows, with
 * titles and texts built from localized strings through `ResourceManager`. An entry whose warning
 * level reports normal produces null and is left out. A `RealtorWindow` yields at most three
 * items, always in the order description, photos, layouts.
 */
package com.mirarel.features.estate.recommendations

import com.core.models.data.estate.RealtorWindow
import com.core.models.data.estate.WarningAd
import com.core.models.mnemonics.ads.AdsName
import com.core.models.mnemonics.estate.WarningLevel
import com.core.stuffs.resources.ResourceManager
import com.mirarel.R

/**
 * `itemType` tells the click handler which recommendation a row stands for; `title` and `text` are
 * already localized.
 */
data class RecommendationsItem(
    val itemType: RecommendationsItemType,
    val title: CharSequence,
    val text: CharSequence,
    val warningLevel: WarningLevel
)

/**
 * `listOfNotNull` drops the null results, so the list holds between 0 and 3 items.
 */
fun RealtorWindow.toRecommendationsItems(resourceManager: ResourceManager): List<RecommendationsItem> {
    return listOfNotNull(
            makeRealtorWindowItem(
                    resourceManager,
                    descriptionWarningLevel,
                    RecommendationsItemType.Description,
                    R.string.shared_description,
                    R.string.shared_add_not_less_x,
                    R.plurals.plural_x_symbols_genitive_case,
                    descriptionMinSymbols
            ),
            makeRealtorWindowItem(
                    resourceManager,
                    photosWarningLevel,
                    RecommendationsItemType.Photos,
                    R.string.shared_photo,
                    R.string.shared_upload_not_less_x,
                    R.plurals.plural_x_pictures_genitive_case,
                    photosWarningCount
            ),
            makeRealtorWindowItem(
                    resourceManager,
                    layoutsWarningLevel,
                    RecommendationsItemType.Layouts,
                    R.string.shared_layout,
                    R.string.shared_upload_not_less_x,
                    R.plurals.plural_x_pictures_genitive_case,
                    layoutsMinCount
            )
    )
}

/**
 * `plural` serves as both the plural quantity and its format argument. For example, 5 selects the
 * plural form for 5, fills in 5, and the result is inserted into `textRes`.
 */
private fun makeRealtorWindowItem(
        resourceManager: ResourceManager,
        warningLevel: WarningLevel,
        itemType: RecommendationsItemType,
        titleRes: Int,
        textRes: Int,
        textPluralRes: Int,
        plural: Int
): RecommendationsItem? {
    return if (warningLevel.isNormal()) {
        null
    } else {
        val text = resourceManager.getString(
                textRes,
                resourceManager.getQuantityString(textPluralRes, plural, plural)
        )
        RecommendationsItem(itemType, resourceManager.getString(titleRes), text, warningLevel)
    }
}

fun WarningAd.toRecommendationItem(resourceManager: ResourceManager): RecommendationsItem? {
    return if (warningLevel.isNormal()) {
        null
    } else {
        // `UNDEFINED` has no string resource to use, so the raw `key` becomes the title.
        val title = when (adsName) {
            AdsName.UNDEFINED -> key
            else -> resourceManager.getString(adsName.stringRes)
        }
        // Appends the remaining days when the ad has an end date
        val fullTitle = daysToEnd.let {
            if (it != null) {
                title + " " + resourceManager.getQuantityString(R.plurals.plural_left_x_days, it, it)
            } else {
                title
            }
        }

        // An active ad gets the extend text and an inactive one gets the submit text.
        val desc = resourceManager.getString(
                if (isActive) {
                    R.string.shared_extend_ad_possible_profit

                } else {
                    R.string.shared_submit_ad_possible_profit
                }
        )

        // The `Ad` type carries `adsName`, so a click can tell which ad the row belongs to.
        RecommendationsItem(RecommendationsItemType.Ad(adsName), fullTitle, desc, warningLevel)
    }
}
