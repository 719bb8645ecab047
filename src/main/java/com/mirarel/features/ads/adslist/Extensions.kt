/*
 * Flattens advert previews into mixed row lists for the ads screen, putting active adverts before
 * inactive ones; the realtor version also adds a spacing row and a tappable headline before each
 * realtor's active adverts.
 */
package com.mirarel.features.ads.adslist

import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.ads.AdvertPreviewUi
import com.veltario.models.data.ads.RealtorAdvertsPreviewUi
import com.mirarel.R

/**
 * Example: previews A(inactive), B(active), C(inactive) give B, A, C; order within each group is
 * kept, and an empty input gives an empty list.
 */
fun List<AdvertPreviewUi>.buildAdvertsUi() = groupBy { it.isActive }
    .run {
        val list = mutableListOf<Any>()

        list.addAll(this[true] ?: emptyList())
        list.addAll(this[false] ?: emptyList())

        list
    }

fun List<RealtorAdvertsPreviewUi>.buildRealtorsAdvertsUi(): List<Any> {
    val list = mutableListOf<Any>()
    val notActiveList = arrayListOf<Any>()

    withIndex().forEach { (index, element) ->
        val advertsList = element.advertsUi.groupBy { it.isActive }

        advertsList[true]?.let {
            if (index != 0) {
                list += SpacingElement()
            }

            list += CellElement.Headline(
                id = element.realtorId,
                firstText = TextValue.Text(element.realtorName),
                rightSecondItem = ItemType.Icon(R.drawable.ic_chevron_right),
                background = R.drawable.selectable_row_canvas_background
            )
            list.addAll(it)
        }

        // Inactive adverts get no headline and are appended after every realtor's active block.
        notActiveList.addAll(advertsList[false] ?: emptyList())
    }

    if (notActiveList.isNotEmpty()) {
        list.addAll(notActiveList)
    }

    return list
}
