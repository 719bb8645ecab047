/*
 * Turns recommendation data into screen elements and derived recommendation items. buildUi lays
 * out a banner, spacing and the recommendations separated by dividers. The two find helpers search
 * a recommendation list, one for a specialist by id and one for the aggregators of the first
 * advert button. The two converters build usual recommendations from warning data, take their text
 * from the resource manager and leave out anything whose warning level is normal.
 */
package com.mirarel.features.estate.recommendations.detailed

import com.core.models.data.estate.RealtorWindow
import com.core.models.data.estate.WarningAd
import com.core.models.mnemonics.ads.AdsName
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.DividerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.InfoBannerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.quararo.ticketsries.data.ticketrecommendations.ButtonAction
import com.quararo.ticketsries.data.ticketrecommendations.RecommendationAction
import com.quararo.ticketsries.data.ticketrecommendations.TicketRecommendation
import com.mirarel.R

/**
 * Fills a new mutable list in place through apply. An empty receiver still yields the banner and
 * the spacing.
 */
fun List<TicketRecommendation>.buildUi(): List<ScreenElement> {
    return mutableListOf<ScreenElement>().apply {
        this += InfoBannerElement(
            textRes = R.string.ticket_recommendations_info,
            iconRes = R.drawable.ic_query_builder
        )
        this += SpacingElement()

        this@buildUi.forEachIndexed { index, item ->
            this += item.toUi()
            // Dividers go only between items: three recommendations give banner, spacing, item,
            // divider, item, divider, item.
            if (index != this@buildUi.lastIndex) this += DividerElement()
        }
    }
}

/**
 * Looks only at custom recommendations and flattens their counter tickets in list order. It
 * returns the specialist of the first ticket whose specialist id matches, or null when none
 * matches.
 */
fun List<TicketRecommendation>.findSpecialist(id: Long): TicketRecommendation.CustomRecommendation.Specialist? {
    return filterIsInstance<TicketRecommendation.CustomRecommendation>()
        .map { it.counterTickets }
        .flatten()
        .firstOrNull { it.specialist.id == id }
        ?.specialist
}

/**
 * Takes the first advert button across all AI recommendations in list order. It returns null when
 * no AI recommendation has one.
 */
fun List<TicketRecommendation>.findAggregators(): List<String>? {
    return filterIsInstance<TicketRecommendation.AIRecommendation>()
        .map { it.buttons.filterIsInstance<ButtonAction.Advert>() }
        .flatten()
        .firstOrNull()
        ?.aggregators
}

/**
 * Builds at most three items in a fixed order: description, photos, layouts. A slot is null when
 * its warning level is normal, and filterNotNull removes it, so an all-normal window gives an
 * empty list. Each count is passed twice, once to pick the plural form and once as its format
 * argument.
 */
fun RealtorWindow.toRecommendationsItems(resources: ResourceManager): List<TicketRecommendation.UsualRecommendation> = listOf(
    if (descriptionWarningLevel.isNormal()) null else
        TicketRecommendation.UsualRecommendation(
            title = resources.getString(R.string.shared_description),
            subtitle = resources.getString(
                R.string.shared_add_not_less_x,
                resources.getQuantityString(
                    R.plurals.plural_x_symbols_genitive_case,
                    descriptionMinSymbols,
                    descriptionMinSymbols
                )
            ),
            button = ButtonAction.Common(
                RecommendationAction.ESTATE_CHARACTERISTICS,
                resources.getString(R.string.shared_add)
            )
        ),
    if (photosWarningLevel.isNormal()) null else TicketRecommendation.UsualRecommendation(
        title = resources.getString(R.string.shared_photo),
        subtitle = resources.getString(
            R.string.shared_upload_not_less_x,
            resources.getQuantityString(
                R.plurals.plural_x_pictures_genitive_case,
                photosWarningCount,
                photosWarningCount
            )
        ),
        button = ButtonAction.Common(
            RecommendationAction.EDIT_PHOTO,
            resources.getString(R.string.shared_upload)
        )
    ),
    if (layoutsWarningLevel.isNormal()) null else TicketRecommendation.UsualRecommendation(
        title = resources.getString(R.string.shared_layout),
        subtitle = resources.getString(
            R.string.shared_upload_not_less_x,
            resources.getQuantityString(
                R.plurals.plural_x_pictures_genitive_case,
                layoutsMinCount,
                layoutsMinCount
            )
        ),
        button = ButtonAction.Common(
            RecommendationAction.EDIT_LAYOUT,
            resources.getString(R.string.shared_upload)
        )
    )
).filterNotNull()

fun WarningAd.toRecommendationItem(resources: ResourceManager): TicketRecommendation.UsualRecommendation? {
    // Returns null for a normal warning or when the callback key maps to no known action, so
    // callers must handle a missing item.
    if (warningLevel.isNormal()) return null
    val recommendationAction =
        RecommendationAction.get(adsName.uplexrCallback) ?: return null

    // Active ads get the extend profit text and the extend button label; inactive ads get the
    // submit pair.
    val (extendingProfit, buttonTextRes) = if (isActive) R.string.shared_extend_ad_possible_profit to R.string.recommendations_ads_extend
    else R.string.shared_submit_ad_possible_profit to R.string.estate_ads_submit

    // Unknown ad services have no string resource, so their raw key is shown instead
    val adName = when (adsName) {
        AdsName.UNDEFINED -> key
        else -> resources.getString(adsName.stringRes)
    }

    // When daysToEnd is present, the title joins the ad name with a plural days-left phrase for
    // that count. When it is null, the title is just the ad name.
    val daysLeftInfo =
        daysToEnd?.let {
            resources.getString(
                R.string.shared_two_item,
                adName,
                resources.getQuantityString(
                    R.plurals.plural_left_x_days,
                    it,
                    it
                )
            )
        } ?: adName

    return TicketRecommendation.UsualRecommendation(
        title = daysLeftInfo,
        subtitle = resources.getString(extendingProfit),
        button = ButtonAction.Advert(
            recommendationAction,
            resources.getString(buttonTextRes),
            listOf(adsName.uplexrCallback)
        )
    )
}
