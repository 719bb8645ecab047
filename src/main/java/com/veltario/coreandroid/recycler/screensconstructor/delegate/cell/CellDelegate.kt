/*
 * Binds CellElement items onto CellViewV2 rows for a RecyclerView. Each bind either rebinds only
 * the parts named by payload keys or runs the full bindDefault pass. After that, text, enabled
 * state and click listeners are rebound every time. Subclasses choose the items they accept and
 * how one or two lines of text are drawn. Clicks, long clicks, right-item clicks and saved
 * positions are reported through the optional Listener.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.cell

import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.PositionAdapter
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.TypeLink

/**
 * The base class owns background, left and right item, divider and click binding; subclasses
 * provide isForViewType, onCreateViewHolder and the text drawing.
 */
abstract class CellDelegate(
    protected val listener: Listener?,
) : EasyDelegate<Any, CellElement, CellDelegate.CellHolder>() {

    /**
     * Example: payloads [["CHANGE_DIVIDER_STATE"]] rebind only the divider, then text, enabled and
     * clicks. An unknown key runs bindDefault once for each such key. If payloads are non-empty
     * but contain no ArrayList, the flattened list is empty, forEach runs nothing, and because its
     * result is not null bindDefault is skipped.
     */
    override fun onBindViewHolder(item: CellElement, holder: CellHolder, payloads: List<Any>) {
        // Payloads are lists of change keys; without payloads the whole cell is rebound
        payloads.takeIf { it.isNotEmpty() }?.flatMap {
            // Only ArrayList payload entries contribute keys; any other payload object adds
            // nothing.
            if (it is ArrayList<*>) (it as? ArrayList<String>).orEmpty() else emptyList()
        }?.forEach {
            when (it) {
                "CHANGE_DIVIDER_STATE" -> bindDividerState(item, holder)
                "CHANGE_TEXT_APPEARANCE" -> bindTextAppearance(item, holder)
                "CHANGE_RIGHT_FIRST_ITEM" -> bindRightFirstItem(item, holder)
                "CHANGE_RIGHT_SECOND_ITEM" -> bindRightSecondItem(item, holder)
                else -> bindDefault(item, holder)
            }
        } ?: bindDefault(item, holder)

        // These steps run on both partial and full binds.
        bindText(item, holder)

        holder.view.isEnabled = !item.isDisabled

        bindClickableState(item, holder)
    }

    /**
     * Does nothing by default; it runs from bindDefault and for the CHANGE_TEXT_APPEARANCE key.
     */
    open fun bindTextAppearance(item: CellElement, holder: CellHolder) = Unit

    /**
     * Called by bindText only when the second text is empty; maxLines carries the first text's
     * limit.
     */
    abstract fun CellViewV2.setOneText(
        textFirst: CharSequence,
        textFirstColor: ColorDesc?,
        textFirstWithRequired: Boolean,
        maxLines: Int?,
        typeLink: TypeLink,
    )

    /**
     * Called by bindText when the second text is non-empty, with the second text's max lines; this
     * default draws nothing.
     */
    @Suppress("UNUSED_PARAMETER", "FUNCTION_NAME_INCORRECT_CASE")
    open fun CellViewV2.setTwoTexts(
        textFirst: CharSequence,
        textFirstColor: ColorDesc?,
        textFirstWithRequired: Boolean,
        textSecond: CharSequence,
        textSecondColor: ColorDesc?,
        maxLines: Int?,
        typeLink: TypeLink,
    ) = Unit

    /**
     * Listeners are replaced or cleared on every bind, so a recycled view never reports a previous
     * item.
     */
    private fun bindClickableState(item: CellElement, holder: CellHolder) {
        holder.view.apply {
            if (item.isClickable) {
                // Ignores clicks that come within the delay after the previous handled one
                setOnClickListener(object : View.OnClickListener {
                    // Each bind creates a new listener, so the throttle restarts at zero. Example:
                    // a handled click at 10000 ms blocks one at 11500 (difference 1500 < 2000),
                    // while one at 12100 passes.
                    private var lastClickTime: Long = 0

                    override fun onClick(view: View) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < delay) {
                            return
                        }
                        // Only clicks that get through update the time, so ignored taps do not
                        // extend the window.
                        lastClickTime = SystemClock.elapsedRealtime()
                        listener?.onCellClick(item)
                    }
                })
            } else setOnClickListener(null)

            if (item.isLongClickAvailable) {
                setOnLongClickListener {
                    listener?.onCellLongClick(item)
                    // Returning true marks the long click as consumed.
                    true
                }
            } else setOnLongClickListener(null)

            // Setting a listener makes a view clickable, but clearing it does not, so both flags
            // are set explicitly from the item.
            isClickable = item.isClickable
            isLongClickable = item.isLongClickAvailable
        }
    }

    private fun bindLeftItem(item: CellElement, holder: CellHolder) {
        holder.view.apply {
            // The left item is always built with isError false, so it never shows the error icon.
            setItemLeft(getCellItem(false, item.leftItem, context))

            (item.leftItem as? ItemType.Avatar)?.let { contentType ->
                decorateItemImageBox(CellV2ItemPlace.LEFT) {
                    loadAvatar(contentType.avatarParams)
                }
            }
        }
    }

    private fun bindRightFirstItem(item: CellElement, holder: CellHolder) {
        holder.view.apply {
            // When the item is in error and this slot has no matching type, the error icon appears
            // here.
            setItemRightFirst(getCellItem(item.isError, item.rightFirstItem, context))

            (item.rightFirstItem as? ItemType.Icon)?.let {
                if (it.isClickable) {
                    decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                        setOnClickListener {
                            listener?.onCellRightItemFirstClick(item)
                        }
                    }
                }
            }
        }
    }

    private fun bindRightSecondItem(item: CellElement, holder: CellHolder) {
        holder.view.apply {
            setItemRightSecond(getCellItem(item.isError, item.rightSecondItem, context))

            // Called from bindDefault and for the CHANGE_RIGHT_SECOND_ITEM key.
            when (item.rightSecondItem) {
                is ItemType.Button -> {
                    setItemsRightMargin(R.dimen.spacing_empty)
                    decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
                        setOnClickListener {
                            listener?.onCellRightItemSecondClick(item)
                        }
                    }
                }
                is ItemType.Icon -> {
                    if ((item.rightSecondItem as? ItemType.Icon)?.isClickable == true) {
                        decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                            setOnClickListener {
                                listener?.onCellRightItemSecondClick(item)
                            }
                        }
                    }
                }
                is ItemType.Meta -> {
                    // This replaces the MetaRes item set above with a Meta item made from the
                    // resolved text.
                    setItemRightSecond(CellV2Item.Meta(context.getText((item.rightSecondItem as ItemType.Meta).metaRes)))
                }
                else -> Unit
            }
        }
    }

    /**
     * Maps an item type to the view's item. A type with no branch, such as null, yields the error
     * icon when isError is true and None otherwise.
     */
    private fun getCellItem(
        isError: Boolean,
        itemType: ItemType?,
        context: Context,
    ): CellV2Item {
        return when (itemType) {
            is ItemType.Icon -> {
                CellV2Item.IconRes(itemType.iconRes, itemType.iconColor)
            }
            is ItemType.Meta -> {
                CellV2Item.MetaRes(itemType.metaRes, textAppearanceRes = itemType.textAppearanceRes)
            }
            is ItemType.MetaText -> {
                CellV2Item.Meta(
                    text = itemType.metaText,
                )
            }
            is ItemType.Counter -> {
                CellV2Item.Counter(number = itemType.number, style = itemType.style)
            }
            is ItemType.Button -> {
                // A button resource id takes precedence over buttonText.
                CellV2Item.Button(
                    text = itemType.buttonRes
                        ?.let { context.getString(it) }
                        ?: itemType.buttonText,
                    style = ButtonStyle.Text,
                )
            }
            is ItemType.Avatar -> {
                CellV2Item.ImageBox()
            }
            else -> {
                when {
                    isError -> CellV2Item.IconRes(R.drawable.ic_error_outline, ColorDesc.systemError)
                    else -> CellV2Item.None
                }
            }
        }
    }

    private fun bindDividerState(item: CellElement, holder: CellHolder) {
        holder.view.setDividerEnabled(item.dividerIsEnabled)
    }

    private fun bindText(item: CellElement, holder: CellHolder) {
        holder.view.apply {
            val firstText = item.firstText.getText(context)
            val secondText = item.secondText.getText(context)

            // An empty second text selects the one-text layout. For example, secondText "" leads
            // to setOneText with textFirstMaxLines.
            if (secondText.isEmpty()) {
                setOneText(
                    textFirst = firstText,
                    textFirstColor = item.firstTextColor,
                    textFirstWithRequired = item.firstTextWithRequired,
                    maxLines = item.textFirstMaxLines,
                    typeLink = item.linkMask,
                )
            } else {
                setTwoTexts(
                    textFirst = firstText,
                    textFirstColor = item.firstTextColor,
                    textFirstWithRequired = item.firstTextWithRequired,
                    textSecond = secondText,
                    textSecondColor = item.secondTextColor,
                    maxLines = item.textSecondMaxLines,
                    typeLink = item.linkMask,
                )
            }
        }
    }

    /**
     * Full bind: background, left and both right items, text appearance and divider, in that
     * order.
     */
    private fun bindDefault(item: CellElement, holder: CellHolder) {
        holder.view.apply {
            setBackgroundResource(item.background)

            // Items without a key record no position. holder.adapterPosition can be
            // RecyclerView.NO_POSITION if the holder is not bound to a position.
            item.key?.let { key ->
                listener?.savePosition(key, holder.adapterPosition)
            }

            bindLeftItem(item, holder)
            bindRightFirstItem(item, holder)
            bindRightSecondItem(item, holder)
            bindTextAppearance(item, holder)
            bindDividerState(item, holder)
        }
    }

    class CellHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    /**
     * Only onCellClick must be implemented; the other callbacks default to no-ops.
     */
    interface Listener : PositionAdapter {
        fun onCellClick(item: CellElement)

        fun onCellLongClick(item: CellElement) {}

        fun onCellRightItemFirstClick(item: CellElement) {}

        fun onCellRightItemSecondClick(item: CellElement) {}
    }

    companion object {
        /**
         * Throttle window in milliseconds, compared against SystemClock.elapsedRealtime.
         */
        private const val delay: Long = 2000
    }
}
