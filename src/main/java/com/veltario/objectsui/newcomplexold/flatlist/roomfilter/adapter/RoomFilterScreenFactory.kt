/*
 * Builds the filter screen's list elements from a new-houses filter, with one element for each
 * key. createFromKey reads the filter's current values at call time and turns each key type into a
 * matching element: a hint line, count cells for deadlines and repairs, switches for the boolean
 * options, numeric ranges for price, area and floor, and spacers.
 */
package com.veltario.objectsui.newcomplexold.flatlist.roomfilter.adapter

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
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.filter.newhouses.NewHousesFilter
import com.veltario.objectsui.R
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterElementFactory
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys.BigSpacing
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys.Deadlines
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys.ExcludeFirst
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys.ExcludeLast
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys.Floor
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys.InfoAboutFill
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys.Price
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys.Ready
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys.Repairs
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys.Square
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys.WhiteSpacing

/**
 * propertyFilter supplies every value shown. priceTitle is a ready-made string used only as the
 * price title, while the other titles are resource ids.
 */
class RoomFilterScreenFactory(
    private val propertyFilter: NewHousesFilter,
    private val priceTitle: String,
) :
    RoomFilterElementFactory {

    /**
     * Branches are tested top to bottom and the first matching key type wins. Any key that matches
     * none of them falls through to a default spacer, so a result is always returned.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {

        // Inside this block deadlines, repairs, ready, price, square and floorNumber resolve
        // against propertyFilter.
        with(propertyFilter) {
            return when {
                // Static hint row with an info icon. It uses no filter values.
                key is InfoAboutFill ->
                    SingleLineElement(
                        key = key,
                        textRes = R.string.shared_filter_will_applied_current_issue,
                        textStyleRes = R.style.Subhead_Secondary,
                        rightFirstDrawable = R.drawable.ic_info,
                        rightFirstDrawableDesc = ColorDesc.iconNormal
                    )
                // The close icon shows only when at least one deadline is selected, and the second
                // text is the count. For example, two selected deadlines give a visible icon and a
                // count of 2, and none gives a hidden icon and 0.
                key is Deadlines -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_deadline_simple),
                        closeIconVisible = !deadlines.isEmpty(),
                        secondText = TextValue.Count(deadlines.size)
                    )
                }
                // Same rule as deadlines, driven by the selected repairs.
                key is Repairs -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_repair),
                        closeIconVisible = !repairs.isEmpty(),
                        secondText = TextValue.Count(repairs.size)
                    )
                }
                // The three switch rows mirror ready, excludeFirstFloor and excludeLastFloor
                // directly.
                key is Ready -> {
                    SwitcherCellElement(
                        key = key,
                        isChecked = ready,
                        title = R.string.shared_house_is_ready
                    )
                }
                key is ExcludeFirst -> {
                    SwitcherCellElement(
                        key = key,
                        isChecked = excludeFirstFloor,
                        title = R.string.shared_all_but_first
                    )
                }
                key is ExcludeLast -> {
                    SwitcherCellElement(
                        key = key,
                        isChecked = excludeLastFloor,
                        title = R.string.shared_all_but_last,
                    )
                }
                // The title comes from the constructor string rather than a resource. The range
                // ends are passed through as they are.
                key is Price -> {
                    RangeElement.LongNumber(
                        key = key,
                        title = priceTitle,
                        firstPlaceholder = R.string.shared_from,
                        secondPlaceholder = R.string.shared_before,
                        formatStyle = RangeFormatStyle.LONG,
                        range = Range(
                            RangeText.RangeLong(price.from),
                            RangeText.RangeLong(price.to)
                        )
                    )
                }
                // Area ends go through a safe call, so a null end stays null, while a present end
                // is converted with toLong, which drops any fraction.
                key is Square -> {
                    RangeElement.LongNumber(
                        key = key,
                        titleRes = R.string.shared_area,
                        firstPlaceholder = R.string.shared_from,
                        secondPlaceholder = R.string.shared_before,
                        formatStyle = RangeFormatStyle.LONG,
                        range = Range(
                            RangeText.RangeLong(square.from?.toLong()),
                            RangeText.RangeLong(square.to?.toLong())
                        )
                    )
                }
                // Floor bounds pass straight through, with the same placeholders and LONG format
                // as price and area.
                key is Floor -> {
                    RangeElement.LongNumber(
                        key = key,
                        titleRes = R.string.shared_floor_simple,
                        firstPlaceholder = R.string.shared_from,
                        secondPlaceholder = R.string.shared_before,
                        formatStyle = RangeFormatStyle.LONG,
                        range = Range(
                            RangeText.RangeLong(floorNumber.from),
                            RangeText.RangeLong(floorNumber.to)
                        )
                    )
                }
                // Fixed-height gap of item_height_xxh. Unlike WhiteSpacing, it is built without
                // the key and without a background colour.
                key is BigSpacing -> {
                    SpacingElement(
                        dimenRes = R.dimen.item_height_xxh,
                    )
                }
                // The height comes from the key itself, so each WhiteSpacing key sets its own gap,
                // drawn on the bgContainer colour.
                key is WhiteSpacing -> {
                    SpacingElement(
                        key = key,
                        dimenRes = key.height,
                        backgroundColorRes = ColorDesc.bgContainer
                    )
                }
                else -> {
                    // Fallback for any other key: a spacer with all defaults, so an unexpected key
                    // produces an empty gap rather than an exception.
                    SpacingElement()
                }
            }
        }

    }
}
