/*
 * Renders filter rows that show a title and, once something is chosen, a one-line summary of that
 * choice. The delegate claims DoubleLineFilterElement items and builds a CellViewV2 with a
 * selectable background and a right chevron. On each bind, the private selection helpers turn the
 * element's selectedParam into a description string. An empty description leaves a single Subhead
 * title, while a non-empty one shrinks the title and adds a second line.
 */
package com.veltario.filter.filteradapter.delegates

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.core.models.data.filter.asString
import com.core.models.mnemonics.Mnemonic
import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.filteradapter.elements.Count
import com.veltario.filter.filteradapter.elements.DoubleLineFilterElement
import com.veltario.filter.filteradapter.elements.GPCategoryType
import com.veltario.filter.filteradapter.elements.SelectedAddress
import com.veltario.filter.filteradapter.elements.SelectedArea
import com.veltario.filter.filteradapter.elements.SelectedRealtor
import com.veltario.filter.filteradapter.elements.SelectedSpaceAddress
import com.veltario.filter.filteradapter.elements.SharedPropertyType
import com.veltario.filter.filteradapter.elements.SpaceValue
import com.veltario.filter.filteradapter.elements.Strings
import com.veltario.filter.filteradapter.elements.Value
import com.veltario.models.data.address.asString
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2

/**
 * The listener is the delegate's only way out: row taps go to onDoubleLineClick and clear taps to
 * onDoubleLineClearClick, both keyed by item.key.
 */
internal class DoubleLineFilterFieldDelegate(private val listener: FilterFieldsListener) :
    EasyDelegate<Any, DoubleLineFilterElement, DoubleLineFilterFieldHolder>() {
    override fun isForViewType(item: Any): Boolean = item is DoubleLineFilterElement

    override fun onCreateViewHolder(parent: ViewGroup): DoubleLineFilterFieldHolder {
        // Only the fixed decoration is set here, while the title, description, close icon and
        // clicks depend on the item and are applied in onBindViewHolder.
        val view = parent.context.let { ctx ->
            CellViewV2.make(ctx, R.style.CellV2OneTextUnit_Subhead) {
                background = AppCompatResources.getDrawable(context, R.drawable.selectable_row_background)
                setTextSecondTopMargin(R.dimen.spacing_xl)
                setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal))

            }
        }
        return DoubleLineFilterFieldHolder(view)
    }

    override fun onBindViewHolder(
        item: DoubleLineFilterElement,
        holder: DoubleLineFilterFieldHolder,
        payloads: List<Any>
    ) {
        with(holder.view) {
            // An empty string here means nothing is selected and picks the single-line layout
            // below. The when has no else, so a new selectedParam subtype needs its own branch.
            val description: String = when (item.selectedParam) {
                is Value -> selectionValues(context, item.selectedParam.values)
                is Strings -> selectionStrings(context, item.selectedParam)
                is Count -> selectionCount(context, item.selectedParam.count)
                is SelectedAddress -> item.selectedParam.address.asString(context)
                is SelectedSpaceAddress -> item.selectedParam.address.asString(context)
                is SelectedArea -> if (item.selectedParam.isAreaSelected) context.getString(R.string.shared_area_selected) else String.empty()
                is SelectedRealtor -> if (item.selectedParam.realtorName.isNotEmpty()) item.selectedParam.realtorName else String.empty()
                is GPCategoryType -> item.selectedParam.value?.let { context.getString(it.res) } ?: String.empty()

                is SharedPropertyType -> item.selectedParam.value?.let {
                    context.getString(
                        it.stringRes
                    )
                } ?: String.empty()

                is SpaceValue -> selectionValuesSpace(context, item.selectedParam.values)
            }
            // Both branches set the first right slot because holders are reused, so a row without
            // the close icon would otherwise keep one from an earlier item.
            if (item.closeIconVisible) {
                setItemRightFirst(CellV2Item.IconRes(R.drawable.ic_round_close, ColorDesc.iconNormal))
                decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                    setOnClickListener {
                        listener.onDoubleLineClearClick(item.key)
                    }
                }
            } else setItemRightFirst(CellV2Item.None)
            // For example, a Count of 3 gives a small secondary title over a one-line Subhead
            // summary. A Count of 0 gives an empty description and a lone Subhead title with the
            // second line turned off.
            if (description.isNotEmpty()) {
                decorateTextFirst {
                    setTextAppearance(R.style.Tiny_Secondary)
                    setText(item.title)
                }
                setTextSecondEnabled(true) {
                    setTextAppearance(R.style.Subhead)
                    setMaxLines(1)
                    setText(description)
                }
            } else {
                decorateTextFirst {
                    setTextAppearance(R.style.Subhead)
                    setText(item.title)
                }
                setTextSecondEnabled(false)
            }
            // A new listener object is made on every bind, so its last click time restarts at zero
            // whenever the row is rebound. With clicks at 10000, 11500 and 12100 ms, the second is
            // dropped because 1500 is under 2000, and the third passes because 2100 is not.
            val delay: Long = 2000L
            // Ignores repeated clicks that come within the delay
            setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    listener.onDoubleLineClick(item.key)
                }

            })

        }
    }

    /**
     * Zero maps to an empty string, so the row shows only its title; any other count, such as 3,
     * is formatted into shared_selected_item.
     */
    private fun selectionCount(context: Context, size: Int): String {
        return if (size == 0) String.empty()
        else context.getString(R.string.shared_selected_item, size.toString())
    }


    /**
     * Each mnemonic is resolved to its string resource, and the names are joined with a comma and
     * a space.
     */
    private fun selectionValues(context: Context, params: List<Mnemonic>): String {
        return if (params.isEmpty()) String.empty()
        else params.joinToString(", ") {
            context.getString(it.stringRes)
        }
    }

    /**
     * A single space mnemonic shows its own name, while two or more collapse to a count, so four
     * give shared_selected_item formatted with 4.
     */
    private fun selectionValuesSpace(context: Context, params: List<SpaceMnemonic>): String {
        return if (params.isEmpty()) String.empty()
        else if (params.size == 1) context.getString(params.first().res)
        else context.getString(R.string.shared_selected_item, params.size.toString())
    }


    /**
     * The values are already display text, so they are joined as they are, with no resource
     * lookups.
     */
    private fun selectionStrings(context: Context, params: Strings): String {
        return if (params.values.isEmpty()) String.empty()
        else params.values.joinToString(", ")
    }

}
