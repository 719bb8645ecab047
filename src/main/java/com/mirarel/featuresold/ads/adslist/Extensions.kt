/*
 * Flattens ads domain data into one list of recycler items. The realtor variant puts each
 * realtor's ads under a headline row with a chevron, and separates the groups with spacing.
 */
package com.mirarel.featuresold.ads.adslist

import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.dorroro.ads.data.domain.AdsItems
import com.dorroro.ads.data.domain.AdsRealtorDataUi
import com.mirarel.R

fun AdsItems.buildUi(): List<Any> =
    mutableListOf<Any>().apply {
        // Active ads come first, then inactive ads, and each keeps its own order.
        addAll(activeAds)
        addAll(inactiveAds)
    }

fun List<AdsRealtorDataUi>.buildUi() =
    mutableListOf<Any>().apply {
        // Example: realtor A with three ads and realtor B with one give Headline A, three ads,
        // Spacing, Headline B and one ad, which is seven items. An empty list gives an empty
        // result.
        this@buildUi.forEachIndexed { index, ui ->
            if (index != 0) {
                add(SpacingElement())
            }
            add(
                CellElement.Headline(
                    id = ui.realtorId,
                    firstText = TextValue.Text(ui.realtorFullName),
                    rightFirstItem = ItemType.Icon(R.drawable.ic_chevron_right),
                    background = R.drawable.selectable_row_canvas_background
                )
            )
            addAll(ui.adsList)
        }
    }
