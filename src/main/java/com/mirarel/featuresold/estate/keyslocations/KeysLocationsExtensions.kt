/*
 * Turns a list of key locations into screen elements: a headline followed by either one combined
 * office cell or one cell per realtor. The types in the list choose the builder. Each builder
 * returns a pair of header string and cells, and the header is then wrapped in a styled text
 * element placed in front of the cells.
 */
package com.mirarel.featuresold.estate.keyslocations

import com.core.models.data.estate.keys.KeyLocation
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.mirarel.R

fun List<KeyLocation>.toUi(resourceManager: ResourceManager): List<ScreenElement> {
    val keyIconSmall = ItemType.Icon(R.drawable.ic_vpn_key)
    // The pair is destructured here, and a null from the else branch triggers the early return.
    val (header, items) = when {
        // An empty list passes this check because all is true on an empty list. It therefore
        // produces the office header plus one cell with empty text.
        all { it is KeyLocation.Office } -> createOfficeElements(
            this,
            resourceManager,
            keyIconSmall
        )

        all { it is KeyLocation.Realtor } -> createRealtorElements(
            this,
            resourceManager,
            keyIconSmall
        )
        // A mix of offices and realtors produces no elements
        else -> null
    } ?: return emptyList()

    val headerElement = createHeaderElement(header)
    // The header element always comes first, ahead of the builder's cells.
    return listOf(headerElement) + items
}

private fun createOfficeElements(
    keyLocations: List<KeyLocation>,
    resourceManager: ResourceManager,
    keyIconSmall: ItemType.Icon
): Pair<String, List<ScreenElement>> {
    val header = resourceManager.getString(R.string.photographing_key_in_office)

    val items = keyLocations.filterIsInstance<KeyLocation.Office>()

    return header to listOf(
        CellElement.Subhead(
            firstText = TextValue.Text(items.joinToString(separator = "\n") { it.name }),
            leftItem = keyIconSmall,
            isClickable = false,
        )
    )
}

private fun createRealtorElements(
    keyLocations: List<KeyLocation>,
    resourceManager: ResourceManager,
    keyIconSmall: ItemType.Icon
): Pair<String, List<ScreenElement>> {
    val header = resourceManager.getString(R.string.shared_key_in_specialist)

    val items = keyLocations.filterIsInstance<KeyLocation.Realtor>()
        .map {
            // Unlike the office case, each realtor gets its own cell carrying its id, a chevron,
            // and the name limited to one line.
            CellElement.Subhead(
                id = it.id,
                firstText = TextValue.Text(it.fio),
                leftItem = keyIconSmall,
                rightSecondItem = ItemType.Icon(iconRes = R.drawable.ic_chevron_right),
                textFirstMaxLines = 1,
            )
        }

    return header to items
}

/**
 * The same headline styling is used for both the office and realtor headers.
 */
private fun createHeaderElement(header: String): TextElement =
    TextElement(
        text = header,
        textStyleRes = R.style.Headline,
        bgColor = ColorDesc.bgContainer,
        paddingTop = R.dimen.spacing_xm,
        paddingBottom = R.dimen.spacing_l,
    )
