/*
 * Turns each room filter key into a screen element whose state is read from the current
 * NewHousesFilter. Switches mirror the boolean flags notFirstFloor, notLastFloor and ready;
 * subheads show how many items are selected; and the range inputs show the price, area and floor
 * bounds. RoomFilterFactory calls createFromKey once per key, so each element reflects the filter
 * as it is when that call runs. Keys that match no branch fall through to a default spacing
 * element.
 */
package com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeFormatStyle
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeText
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.filter.space.newhouses.NewHousesFilter
import com.veltario.objectsui.R

/**
 * This factory only reads propertyFilter and never writes to it; priceTitle is the only title
 * passed as a plain string rather than as a string resource.
 */
class RoomFilterScreenFactory(private val propertyFilter: NewHousesFilter,
                              private val priceTitle: String) : RoomFilterElementFactory {

    /**
     * WhiteSpacing is the only key whose own fields shape its element: its height becomes the
     * spacing size, painted with the container background colour, while BigSpacing always uses
     * item_height_xxh.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        // Repairs and Deadlines show a chevron only when their selection is not empty. Repairs
        // counts the selected repairs, while Deadlines adds up the quarters of every deadline, so
        // two deadlines with 2 and 3 quarters show 5. Square converts each bound with ?.toLong(),
        // so an unset bound stays null instead of failing. All three ranges share the from and
        // before placeholders and the LONG format. Spacing has no branch of its own, so like any
        // other unmatched key it reaches else and gets a default SpacingElement.
        return when (key) {
            is RoomFilterKeys.WhiteSpacing -> SpacingElement(key, key.height, ColorDesc.bgContainer)

            is RoomFilterKeys.ExcludeFirst -> SwitcherCellElement(
                    key = key,
                    isChecked = propertyFilter.notFirstFloor,
                    title = R.string.shared_all_but_first
            )

            is RoomFilterKeys.ExcludeLast -> SwitcherCellElement(
                    key = key,
                    isChecked = propertyFilter.notLastFloor,
                    title = R.string.shared_all_but_last
            )

            is RoomFilterKeys.Repairs -> CellElement.TinySubhead(
                    key = key,
                    firstText = TextValue.TextRes(R.string.shared_repair),
                    rightSecondItem = if (propertyFilter.repairs.isNotEmpty()) ItemType.Icon(R.drawable.ic_chevron_right) else ItemType.None,
                    secondText = TextValue.Count(propertyFilter.repairs.size)
            )

            is RoomFilterKeys.Deadlines -> CellElement.TinySubhead(
                    key = key,
                    firstText = TextValue.TextRes(R.string.shared_deadline_simple),
                    rightSecondItem = if (propertyFilter.deadlines.isNotEmpty()) ItemType.Icon(R.drawable.ic_chevron_right) else ItemType.None,
                    secondText = TextValue.Count(propertyFilter.deadlines.sumBy { it.quarters.size })
            )

            is RoomFilterKeys.Price -> RangeElement.LongNumber(
                    key = key,
                    firstPlaceholder = R.string.shared_from,
                    secondPlaceholder = R.string.shared_before,
                    title = priceTitle,
                    range = Range(RangeText.RangeLong(propertyFilter.price.from),
                            RangeText.RangeLong(propertyFilter.price.to)),
                    formatStyle = RangeFormatStyle.LONG
            )

            is RoomFilterKeys.Square -> RangeElement.LongNumber(
                    key = key,
                    titleRes = R.string.shared_area,
                    firstPlaceholder = R.string.shared_from,
                    secondPlaceholder = R.string.shared_before,
                    range = Range(RangeText.RangeLong(propertyFilter.square.from?.toLong()),
                            RangeText.RangeLong(propertyFilter.square.to?.toLong())),
                    formatStyle = RangeFormatStyle.LONG
            )

            is RoomFilterKeys.Floor -> RangeElement.LongNumber(
                    key = key,
                    titleRes = R.string.shared_floor_simple,
                    firstPlaceholder = R.string.shared_from,
                    secondPlaceholder = R.string.shared_before,
                    range = Range(RangeText.RangeLong(propertyFilter.floorNumber.from),
                            RangeText.RangeLong(propertyFilter.floorNumber.to)),
                    formatStyle = RangeFormatStyle.LONG
            )

            is RoomFilterKeys.Ready -> SwitcherCellElement(
                    key = key,
                    isChecked = propertyFilter.ready,
                    title = R.string.shared_house_is_ready
            )

            is RoomFilterKeys.BigSpacing -> SpacingElement(dimenRes = R.dimen.item_height_xxh)

            is RoomFilterKeys.InfoAboutFill -> SingleLineElement(
                    key = key,
                    textRes = R.string.shared_filter_will_applied_current_issue,
                    textStyleRes = R.style.Subhead_Secondary,
                    beforeTextDrawable = R.drawable.ic_info,
                    beforeTextDrawableTint = ColorDesc.iconNormal
            )

            else -> SpacingElement()
        }
    }
}
