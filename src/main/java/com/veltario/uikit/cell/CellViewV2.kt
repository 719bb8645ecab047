/*
 * Builds a list cell in code on top of ConstraintLayout: up to three stacked text rows, an
 * optional bottom divider, one left item and up to two right items, each created, replaced or
 * removed at runtime. Configuration comes from XML attributes in init or from the public set*
 * methods, which go through private update* methods. Those methods swap child views and record
 * each choice in a fresh CellParams copy. updateConstraints then rewires every present child from
 * that params, so params and the nullable child-view fields must always agree. Saved state packs
 * the superclass state, child states and params; restore re-aligns params with views this instance
 * lacks.
 */
package com.veltario.uikit.cell

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.compat.getDrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.cell.internal.CellParams
import com.veltario.uikit.cell.internal.ItemButtonStyle
import com.veltario.uikit.cell.internal.ItemControlStyle
import com.veltario.uikit.cell.internal.ItemCounterStyle
import com.veltario.uikit.cell.internal.ItemLoaderStyle
import com.veltario.uikit.cell.internal.TouchTarget
import com.veltario.uikit.controls.ControlView
import com.veltario.uikit.decorators.ButtonDecorator
import com.veltario.uikit.decorators.ControlDecorator
import com.veltario.uikit.decorators.CounterDecorator
import com.veltario.uikit.decorators.ImageBoxDecorator
import com.veltario.uikit.decorators.NotificationImageDecorator
import com.veltario.uikit.decorators.SwitcherDecorator
import com.veltario.uikit.decorators.TextDecorator
import com.veltario.uikit.decorators.impl.DefaultButtonDecorator
import com.veltario.uikit.decorators.impl.DefaultControlDecorator
import com.veltario.uikit.decorators.impl.DefaultCounterDecorator
import com.veltario.uikit.decorators.impl.DefaultImageBoxDecorator
import com.veltario.uikit.decorators.impl.DefaultLabelDecorator
import com.veltario.uikit.decorators.impl.DefaultNotificationImageDecorator
import com.veltario.uikit.decorators.impl.DefaultSwitcherDecorator
import com.veltario.uikit.decorators.impl.DefaultTextDecorator
import com.veltario.uikit.decorators.impl.DefaultViewDecorator
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.applyPaddings
import com.veltario.uikit.extensions.concatWithRequired
import com.veltario.uikit.extensions.restoreChildViewStates
import com.veltario.uikit.extensions.saveChildViewStates
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.help.Offsets
import com.veltario.uikit.image.circle.CircleBoxView
import com.veltario.uikit.image.notification.NotificationImageView
import com.veltario.uikit.indicators.counter.CounterView
import com.veltario.uikit.label.LabelView
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.switcher.SwitcherView
import com.veltario.uikit.text.ProximaTextView

class CellViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Builds a cell without XML attributes. Every attribute is resolved from styleRes alone,
         * because attrs is null and defStyleAttr is 0.
         */
        fun make(
            context: Context,
            @StyleRes styleRes: Int,
            decorator: CellViewV2.() -> Unit = {}
        ): CellViewV2 {
            val cell = CellViewV2(context, null, 0, styleRes)

            // Full width and wrapping height are set before the decorator runs, so the decorator
            // can replace them.
            cell.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Overrides the minHeight that init derived from params. Any later call that runs
            // updateConstraints sets it again from params.calcMinimumHeight.
            cell.minHeight =
                context.resources.getDimensionPixelSize(R.dimen.item_height_l)
            // Runs last, on a fully built cell, so it can call any set* or decorate* method.
            decorator(cell)
            return cell
        }
    }

    private var params = CellParams()

    /**
     * Each text row is null while disabled. Enabling a row creates a new ProximaTextView every
     * time.
     */
    private var textFirstView: TextView? = null
    private var textSecondView: TextView? = null
    private var textThirdView: TextView? = null

    /**
     * Null unless the divider is enabled. Text rows and items constrain their bottoms to it when
     * it is present.
     */
    private var dividerView: DividerView? = null

    /**
     * The view in each item slot, null when the slot holds CellV2Item.None. The type it was built
     * as is kept separately in params.
     */
    internal var leftView: View? = null
    internal var rightFirstView: View? = null
    internal var rightSecondView: View? = null

    init {

        // Resolution order follows obtainStyledAttributes: explicit attrs first, then the theme
        // attribute defStyleAttr, then defStyleRes.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CellViewV2,
            defStyleAttr,
            defStyleRes
        ).apply {

            // The finally block recycles the TypedArray even if reading a resource or building a
            // child throws.
            try {
                // Margins are read as resource ids, not pixels, with -1 as the "not given" value.
                // getMargin later turns them into pixels. textsLeftMargin has no attribute here
                // and changes only through setTextsLeftMargin.
                params = params.copy(
                    minHeight = getResourceId(R.styleable.CellViewV2_cellMinHeight, -1),
                    textsVerticalMargin = getResourceId(
                        R.styleable.CellViewV2_textsVerticalMargin,
                        -1
                    ),
                    textSecondTopMargin = getResourceId(
                        R.styleable.CellViewV2_textSecondTopMargin,
                        -1
                    ),
                    textThirdTopMargin = getResourceId(
                        R.styleable.CellViewV2_textThirdTopMargin,
                        -1
                    ),
                    dividerLeftMargin = getResourceId(
                        R.styleable.CellViewV2_dividerLeftMargin, -1
                    ),
                    dividerRightMargin = getResourceId(
                        R.styleable.CellViewV2_dividerRightMargin, -1
                    ),
                    itemsLeftMargin = getResourceId(
                        R.styleable.CellViewV2_itemsLeftMargin, -1
                    ),
                    itemsRightMargin = getResourceId(
                        R.styleable.CellViewV2_itemsRightMargin, -1
                    )
                )

                // Rows must exist before the decorateText* calls below. Those calls do nothing on
                // a null view, so text set in XML for a disabled row is silently dropped.
                updateTextFirstEnabled(
                    getBoolean(R.styleable.CellViewV2_textFirstEnabled, false)
                )
                updateTextSecondEnabled(
                    getBoolean(R.styleable.CellViewV2_textSecondEnabled, false)
                )
                updateTextThirdEnabled(
                    getBoolean(R.styleable.CellViewV2_textThirdEnabled, false)
                )
                updateDividerEnabled(
                    getBoolean(R.styleable.CellViewV2_dividerEnabled, false)
                )

                // readText returns a lambda holding plain values already read. It is applied to
                // the view created just above.
                decorateTextFirst(
                    readText(
                        R.styleable.CellViewV2_textFirst,
                        R.styleable.CellViewV2_textFirstAppearance,
                        R.styleable.CellViewV2_textFirstMaxLines,
                        R.styleable.CellViewV2_textFirstAllCaps,
                        R.styleable.CellViewV2_textFirstWithRequired
                    )
                )

                decorateTextSecond(
                    readText(
                        R.styleable.CellViewV2_textSecond,
                        R.styleable.CellViewV2_textSecondAppearance,
                        R.styleable.CellViewV2_textSecondMaxLines,
                        R.styleable.CellViewV2_textSecondAllCaps,
                        R.styleable.CellViewV2_textSecondWithRequired
                    )
                )

                decorateTextThird(
                    readText(
                        R.styleable.CellViewV2_textThird,
                        R.styleable.CellViewV2_textThirdAppearance,
                        R.styleable.CellViewV2_textThirdMaxLines,
                        R.styleable.CellViewV2_textThirdAllCaps,
                        R.styleable.CellViewV2_textThirdWithRequired
                    )
                )

                // Items are added in the order left, right-first, right-second. The order of the
                // readItem argument lists must match the attribute set of each slot.
                updateItemLeft(
                    readItem(
                        R.styleable.CellViewV2_itemLeftType,
                        R.styleable.CellViewV2_itemLeftImage,
                        R.styleable.CellViewV2_itemLeftImageTint,
                        R.styleable.CellViewV2_itemLeftCounterStyle,
                        R.styleable.CellViewV2_itemLeftText,
                        R.styleable.CellViewV2_itemLeftTextAppearance,
                        R.styleable.CellViewV2_itemLeftButtonStyle,
                        R.styleable.CellViewV2_itemLeftControlStyle,
                        R.styleable.CellViewV2_itemLeftLoaderStyle,
                        R.styleable.CellViewV2_itemLeftTouchTarget
                    )
                )
                updateItemRightFirst(
                    readItem(
                        R.styleable.CellViewV2_itemRightFirstType,
                        R.styleable.CellViewV2_itemRightFirstImage,
                        R.styleable.CellViewV2_itemRightFirstImageTint,
                        R.styleable.CellViewV2_itemRightFirstCounterStyle,
                        R.styleable.CellViewV2_itemRightFirstText,
                        R.styleable.CellViewV2_itemRightFirstTextAppearance,
                        R.styleable.CellViewV2_itemRightFirstButtonStyle,
                        R.styleable.CellViewV2_itemRightFirstControlStyle,
                        R.styleable.CellViewV2_itemRightFirstLoaderStyle,
                        R.styleable.CellViewV2_itemRightFirstTouchTarget
                    )
                )

                updateItemRightSecond(
                    readItem(
                        R.styleable.CellViewV2_itemRightSecondType,
                        R.styleable.CellViewV2_itemRightSecondImage,
                        R.styleable.CellViewV2_itemRightSecondImageTint,
                        R.styleable.CellViewV2_itemRightSecondCounterStyle,
                        R.styleable.CellViewV2_itemRightSecondText,
                        R.styleable.CellViewV2_itemRightSecondTextAppearance,
                        R.styleable.CellViewV2_itemRightSecondButtonStyle,
                        R.styleable.CellViewV2_itemRightSecondControlStyle,
                        R.styleable.CellViewV2_itemRightSecondLoaderStyle,
                        R.styleable.CellViewV2_itemRightSecondTouchTarget
                    )
                )
            } finally {
                recycle()
            }
        }

        // Runs once, after all children exist, because constraints refer to sibling ids such as
        // cellRightSecondItemV2.
        updateConstraints()
    }


    /**
     * @param marginRes   id отступа. -1 -> используется [oldMargin], 0 -> нулевой отступ.
     */
    private fun getMargin(@DimenRes marginRes: Int, oldMargin: Int): Int {

        // Worked example with oldMargin 16: -1 gives 16, 0 gives 0, and a dimen id gives that
        // dimension in whole pixels.
        return when (marginRes) {
            -1 -> oldMargin
            // Zero is handled before the lookup because it is not a valid resource id, and
            // getDimensionPixelSize would throw NotFoundException for it.
            0 -> 0
            else -> context.resources.getDimensionPixelSize(marginRes)
        }
    }

    /**
     * The cell saves its children itself, because item views turn off isSaveFromParentEnabled.
     * Params travel with the state so that margins and types survive recreation.
     */
    override fun onSaveInstanceState(): Parcelable? = CellState(
        super.onSaveInstanceState(),
        saveChildViewStates(),
        params
    )

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any other Parcelable goes straight to the superclass, and the child views and params
        // stay as they are.
        if (state is CellState) {

            // The superclass must receive its own wrapped state, not the CellState.
            super.onRestoreInstanceState(state.superState)
            // Saved child states are keyed by view id. They can only reach children that already
            // exist with the same ids, which here means the ones built from attributes in init.
            restoreChildViewStates(state.childStates)
            // Params are replaced wholesale, so they may name rows or items this instance never
            // created.
            this.params = state.params

            // приводим восстановленные params в соответствие с отсутствующими view
            if (textFirstView == null) updateTextFirstEnabled(false)
            // On a missing view these calls remove nothing; they only reset the matching params
            // flag.
            if (textSecondView == null) updateTextSecondEnabled(false)
            if (textThirdView == null) updateTextThirdEnabled(false)
            if (dividerView == null) updateDividerEnabled(false)

            // Passing None sets the slot type and its touch target to NONE without building a
            // view.
            if (leftView == null) updateItemLeft(CellV2Item.None)
            if (rightFirstView == null) updateItemRightFirst(CellV2Item.None)
            if (rightSecondView == null) updateItemRightSecond(CellV2Item.None)

            // The restored margins and the corrected flags must be pushed back into the children's
            // layout params.
            updateConstraints()
        } else
            super.onRestoreInstanceState(state)
    }

    /**
     * Rebuilds every constraint from scratch on each call. Each present child gets all of its
     * relevant anchors reassigned, so running it twice gives the same result.
     */
    private fun updateConstraints() {

        this.minHeight = params.calcMinimumHeight(context)

        // The text rows form a vertical chain. Each row's top and bottom point to the nearest
        // present neighbour, or to the parent when there is none.
        textFirstView?.let {

            (it.layoutParams as ConstraintLayout.LayoutParams).apply {

                topToTop = PARENT_ID
                // Example: with the second row absent and the third present, the bottom attaches
                // to the third row's top. With neither row and no divider, the result is UNSET.
                bottomToTop = getConstraintId(textSecondView, textThirdView, dividerView)
                // Exactly one of bottomToTop and bottomToBottom ends up set. The parent is used
                // only when no sibling lies below.
                bottomToBottom = getConstraintParentIfUnset(bottomToTop)

                // CellParams supplies all four horizontal anchors. Setting all four each time
                // overwrites anchors left over from an earlier item layout.
                startToStart = params.textStartToStartConstraint()
                startToEnd = params.textStartToEndConstraint()

                endToStart = params.textEndToStartConstraint()
                endToEnd = params.textEndToEndConstraint()

                // A packed chain keeps the stacked texts together as one vertically centred group.
                verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                // Together with the 0 width from makeMainTextView, the weight makes the row take
                // all the horizontal space its anchors leave.
                horizontalWeight = 1F

                applyMargins(params.calcTextFirstMargins())
            }

            // Reassigning the same params object goes through setLayoutParams, which requests a
            // new layout so the changes take effect.
            it.layoutParams = it.layoutParams
        }

        textSecondView?.let {

            (it.layoutParams as ConstraintLayout.LayoutParams).apply {

                // The top hangs under the first row if it exists. Otherwise the top goes to the
                // parent top.
                topToBottom = getConstraintId(textFirstView)
                topToTop = getConstraintParentIfUnset(topToBottom)

                bottomToTop = getConstraintId(textThirdView, dividerView)
                bottomToBottom = getConstraintParentIfUnset(bottomToTop)


                startToStart = params.textStartToStartConstraint()
                startToEnd = params.textStartToEndConstraint()

                endToStart = params.textEndToStartConstraint()
                endToEnd = params.textEndToEndConstraint()

                verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                horizontalWeight = 1F

                applyMargins(params.calcTextSecondMargins())
            }

            it.layoutParams = it.layoutParams
        }

        textThirdView?.let {

            (it.layoutParams as ConstraintLayout.LayoutParams).apply {

                // The third row hangs under the second row, or under the first row if the second
                // is missing, or from the parent.
                topToBottom = getConstraintId(textSecondView, textFirstView)
                topToTop = getConstraintParentIfUnset(topToBottom)

                bottomToTop = getConstraintId(dividerView)
                bottomToBottom = getConstraintParentIfUnset(bottomToTop)

                startToStart = params.textStartToStartConstraint()
                startToEnd = params.textStartToEndConstraint()

                endToStart = params.textEndToStartConstraint()
                endToEnd = params.textEndToEndConstraint()

                verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                horizontalWeight = 1F

                applyMargins(params.calcTextThirdMargins())
            }

            it.layoutParams = it.layoutParams
        }


        // The divider is pinned to the bottom and stretched between the parent edges. Its insets
        // come only from calcDividerMargins.
        dividerView?.let {

            (it.layoutParams as ConstraintLayout.LayoutParams).apply {

                bottomToBottom = PARENT_ID
                startToStart = PARENT_ID
                endToEnd = PARENT_ID

                applyMargins(params.calcDividerMargins())
            }

            it.layoutParams = it.layoutParams
        }

        // The left item spans from the parent top to the divider, or to the parent bottom.
        // verticalBias places it within that span.
        leftView?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).apply {

                topToTop = PARENT_ID
                startToStart = PARENT_ID

                bottomToTop = getConstraintId(dividerView)
                bottomToBottom = getConstraintParentIfUnset(bottomToTop)

                val cfg = params.calcLeftItemParams()

                verticalBias = cfg.verticalBias
                applyMargins(cfg.offsets)
            }

            it.layoutParams = it.layoutParams
        }

        rightFirstView?.let {

            (it.layoutParams as ConstraintLayout.LayoutParams).apply {

                // With a second right item present, the first sits to its start and is aligned top
                // and bottom to it. It no longer attaches to the parent end.
                if (params.itemRightSecondType != CellV2ItemType.NONE) {

                    topToTop = R.id.cellRightSecondItemV2
                    endToEnd = UNSET
                    endToStart = R.id.cellRightSecondItemV2

                    // Clears a divider anchor that an earlier layout without a second right item
                    // may have set.
                    bottomToTop = UNSET
                    bottomToBottom = R.id.cellRightSecondItemV2

                } else {

                    // Without a second right item, the first item takes the end slot and uses the
                    // same vertical span as the left item.
                    topToTop = PARENT_ID
                    endToEnd = PARENT_ID
                    endToStart = UNSET

                    bottomToTop = getConstraintId(dividerView)
                    bottomToBottom = getConstraintParentIfUnset(bottomToTop)
                }

                val cfg = params.calcRightFirstItemParams()

                verticalBias = cfg.verticalBias
                applyMargins(cfg.offsets)
            }

            it.layoutParams = it.layoutParams
        }

        rightSecondView?.let {

            (it.layoutParams as ConstraintLayout.LayoutParams).apply {

                // The second right item always holds the end edge. Its vertical placement comes
                // from calcRightSecondItemParams.
                topToTop = PARENT_ID
                endToEnd = PARENT_ID

                bottomToTop = getConstraintId(dividerView)
                bottomToBottom = getConstraintParentIfUnset(bottomToTop)

                verticalBias = 0F
                val cfg = params.calcRightSecondItemParams()

                verticalBias = cfg.verticalBias
                applyMargins(cfg.offsets)
            }

            it.layoutParams = it.layoutParams
        }
    }

    /**
     * Clickability follows the enabled state: disabling makes the cell unclickable, and enabling
     * makes it clickable. The divider is not touched.
     */
    override fun setEnabled(enabled: Boolean) {

        super.setEnabled(enabled)

        isClickable = enabled
        textFirstView?.isEnabled = enabled
        textSecondView?.isEnabled = enabled
        textThirdView?.isEnabled = enabled

        leftView?.isEnabled = enabled
        rightFirstView?.isEnabled = enabled
        rightSecondView?.isEnabled = enabled
    }

    /**
     * Order matters. The row is rebuilt first, then decorated, then constrained. The row is
     * recreated even if it was already enabled, so any earlier text or styling is lost unless the
     * decorator sets it again.
     */
    fun setTextFirstEnabled(isEnabled: Boolean, decorator: TextDecorator.() -> Unit) {

        updateTextFirstEnabled(isEnabled)
        decorateTextFirst(decorator)
        updateConstraints()
    }

    fun setTextSecondEnabled(
        isEnabled: Boolean,
        decorator: TextDecorator.() -> Unit = {},
    ) {

        updateTextSecondEnabled(isEnabled)
        decorateTextSecond(decorator)
        updateConstraints()
    }

    fun setTextThirdEnabled(
        isEnabled: Boolean,
        decorator: TextDecorator.() -> Unit = {},
    ) {

        updateTextThirdEnabled(isEnabled)
        decorateTextThird(decorator)
        updateConstraints()
    }

    /**
     * Adds or removes the divider. Every text row and item re-anchors its bottom in
     * updateConstraints.
     */
    fun setDividerEnabled(isEnabled: Boolean) {

        updateDividerEnabled(isEnabled)
        updateConstraints()
    }

    /**
     * The slot view is replaced even when the new item has the same type as the old one.
     */
    fun setItemLeft(item: CellV2Item) {

        updateItemLeft(item)
        updateConstraints()
    }

    fun setItemRightFirst(item: CellV2Item) {

        updateItemRightFirst(item)
        updateConstraints()
    }

    fun setItemRightSecond(item: CellV2Item) {

        updateItemRightSecond(item)
        updateConstraints()
    }

    /** The right items in the property form the screens assign: the item last assigned, set as by setItemRight*. */
    var itemRightFirst: CellV2Item = CellV2Item.None
        @JvmName("assignItemRightFirst") set(value) {
            // The backing field is written only here. Calls to setItemRightFirst, or items set
            // from XML, do not change what the getter returns.
            field = value
            setItemRightFirst(value)
        }

    var itemRightSecond: CellV2Item = CellV2Item.None
        @JvmName("assignItemRightSecond") set(value) {
            field = value
            setItemRightSecond(value)
        }

    /**
     * Takes a dimen resource id with getMargin's rules: -1 keeps the current margin and 0 gives
     * zero. The new value is applied right away through updateConstraints.
     */
    fun setTextsVerticalMargin(marginRes: Int) {

        this.params = params.copy(textsVerticalMargin = marginRes)
        updateConstraints()
    }

    fun setTextsLeftMargin(marginRes: Int) {

        this.params = params.copy(textsLeftMargin = marginRes)
        updateConstraints()
    }

    fun setTextSecondTopMargin(marginRes: Int) {

        this.params = params.copy(textSecondTopMargin = marginRes)
        updateConstraints()
    }

    fun setTextThirdTopMargin(marginRes: Int) {

        this.params = params.copy(textThirdTopMargin = marginRes)
        updateConstraints()
    }

    /**
     * Both divider sides change together. Pass -1 for a side that should keep its current margin.
     */
    fun setDividerMargins(leftMarginRes: Int, rightMarginRes: Int) {

        this.params = params.copy(
            dividerLeftMargin = leftMarginRes,
            dividerRightMargin = rightMarginRes
        )
        updateConstraints()
    }

    fun setItemsLeftMargin(marginRes: Int) {

        this.params = params.copy(itemsLeftMargin = marginRes)
        updateConstraints()
    }

    fun setItemsRightMargin(marginRes: Int) {

        this.params = params.copy(itemsRightMargin = marginRes)
        updateConstraints()
    }

    /**
     * Does nothing while the row is disabled. It does not call updateConstraints, so it should
     * change only content and styling.
     */
    fun decorateTextFirst(decorator: TextDecorator.() -> Unit) {

        decorateTextView(textFirstView, decorator)
    }

    fun decorateTextSecond(decorator: TextDecorator.() -> Unit) {

        decorateTextView(textSecondView, decorator)
    }

    fun decorateTextThird(decorator: TextDecorator.() -> Unit) {

        decorateTextView(textThirdView, decorator)
    }

    /**
     * Takes effect only when the slot currently holds an ICON item. Any other slot type makes the
     * call a silent no-op.
     */
    fun decorateItemIcon(
        itemPlace: CellV2ItemPlace,
        decorator: NotificationImageDecorator.() -> Unit,
    ) {

        decorateViewItem<NotificationImageDecorator>(itemPlace, CellV2ItemType.ICON, decorator)
    }

    fun decorateItemImageBox(
        itemPlace: CellV2ItemPlace,
        decorator: ImageBoxDecorator.() -> Unit,
    ) {

        decorateViewItem<ImageBoxDecorator>(itemPlace, CellV2ItemType.IMAGE_BOX, decorator)
    }

    /**
     * Acts only on a slot built from a Counter item.
     */
    fun decoratorItemCounter(itemPlace: CellV2ItemPlace, decorator: CounterDecorator.() -> Unit) {

        decorateViewItem<CounterDecorator>(itemPlace, CellV2ItemType.COUNTER, decorator)
    }

    fun decorateItemMeta(itemPlace: CellV2ItemPlace, decorator: TextDecorator.() -> Unit) {

        decorateViewItem<TextDecorator>(itemPlace, CellV2ItemType.META, decorator)
    }

    fun decorateItemButton(itemPlace: CellV2ItemPlace, decorator: ButtonDecorator.() -> Unit) {
        decorateViewItem<ButtonDecorator>(itemPlace, CellV2ItemType.BUTTON, decorator)
    }

    fun decorateItemControl(itemPlace: CellV2ItemPlace, decorator: ControlDecorator.() -> Unit) {

        decorateViewItem<ControlDecorator>(itemPlace, CellV2ItemType.CONTROL, decorator)
    }

    fun decorateItemSwitcher(itemPlace: CellV2ItemPlace, decorator: SwitcherDecorator.() -> Unit) {

        decorateViewItem<SwitcherDecorator>(itemPlace, CellV2ItemType.SWITCHER, decorator)
    }

    /**
     * Wraps the view in a new DefaultTextDecorator on every call. Nothing is cached between calls.
     */
    private fun decorateTextView(textView: TextView?, decorator: TextDecorator.() -> Unit) {

        textView?.let {
            DefaultTextDecorator(it).apply(decorator)
        }
    }

    /**
     * Picks the slot's view and recorded type, wraps the view in the decorator class for that
     * type, and exposes the wrapper as D.
     */
    private inline fun <reified D> decorateViewItem(
        itemPlace: CellV2ItemPlace,
        itemType: CellV2ItemType,
        decorator: D.() -> Unit,
    ) {

        val (view, inheritedType) = when (itemPlace) {
            CellV2ItemPlace.LEFT -> leftView to this.params.itemLeftType
            CellV2ItemPlace.RIGHT_FIRST -> rightFirstView to this.params.itemRightFirstType
            CellV2ItemPlace.RIGHT_SECOND -> rightSecondView to this.params.itemRightSecondType
        }

        // The type check keeps the casts below from seeing a view of another class. A mismatch, or
        // an empty slot, is ignored without error.
        if (inheritedType == itemType && view != null) {

            val typedDecorator: DefaultViewDecorator =
                when (itemType) {
                    CellV2ItemType.ICON -> DefaultNotificationImageDecorator(view as NotificationImageView)
                    CellV2ItemType.IMAGE_BOX -> DefaultImageBoxDecorator(view as CircleBoxView)
                    CellV2ItemType.COUNTER -> DefaultCounterDecorator(view as CounterView)
                    CellV2ItemType.META -> DefaultTextDecorator(view as TextView)
                    CellV2ItemType.LABEL -> DefaultLabelDecorator(view as LabelView)
                    CellV2ItemType.BUTTON -> DefaultButtonDecorator(view as ButtonView)
                    CellV2ItemType.CONTROL -> DefaultControlDecorator(view as ControlView)
                    CellV2ItemType.SWITCHER -> DefaultSwitcherDecorator(view as SwitcherView)
                    CellV2ItemType.LOADER,
                    CellV2ItemType.NONE -> DefaultViewDecorator(view)
                }

            (typedDecorator as D).apply(decorator)
        }
    }

    /**
     * The old view is always removed first. Re-enabling a row that is already shown still replaces
     * it with a fresh view.
     */
    private fun updateTextFirstEnabled(isEnabled: Boolean) {

        removeOldView(textFirstView)
        params = params.copy(textFirstUsed = isEnabled)
        textFirstView = if (isEnabled) makeMainTextView(R.id.cellTextFirstV2) else null
        addNewView(textFirstView)
    }

    private fun updateTextSecondEnabled(isEnabled: Boolean) {

        removeOldView(textSecondView)
        params = params.copy(textSecondUsed = isEnabled)
        textSecondView = if (isEnabled) makeMainTextView(R.id.cellTextSecondV2) else null
        addNewView(textSecondView)
    }

    private fun updateTextThirdEnabled(isEnabled: Boolean) {

        removeOldView(textThirdView)
        params = params.copy(textThirdUsed = isEnabled)
        textThirdView = if (isEnabled) makeMainTextView(R.id.cellTextThirdV2) else null
        addNewView(textThirdView)
    }

    private fun updateDividerEnabled(isEnabled: Boolean) {

        removeOldView(dividerView)
        params = params.copy(dividerEnabled = isEnabled)
        dividerView = if (isEnabled) makeDivider(R.id.cellDivider) else null
        addNewView(dividerView)
    }

    /**
     * Stores the new view, its type and its touch target together, so params matches the view that
     * is now in the slot.
     */
    private fun updateItemLeft(item: CellV2Item) {

        val (view, type) = addItem(R.id.cellLeftItemV2, item, leftView)
        this.leftView = view
        this.params = params.copy(
            itemLeftType = type,
            itemLeftTouchTarget = getTouchTarget(item)
        )
    }

    private fun updateItemRightFirst(item: CellV2Item) {

        val (view, type) = addItem(R.id.cellRightFirstItemV2, item, rightFirstView)
        this.rightFirstView = view
        this.params = params.copy(
            itemRightFirstType = type,
            itemRightFirstTouchTarget = getTouchTarget(item),
        )
    }

    /**
     * Only Control, Icon and IconRes carry a touch target. Every other item, including None, maps
     * to TouchTarget.NONE.
     */
    private fun getTouchTarget(item: CellV2Item): TouchTarget {
        return when (item) {
            is CellV2Item.Control -> item.touchTarget
            is CellV2Item.Icon -> item.touchTarget
            is CellV2Item.IconRes -> item.touchTarget
            else -> TouchTarget.NONE
        }
    }

    private fun updateItemRightSecond(item: CellV2Item) {

        val (view, type) = addItem(R.id.cellRightSecondItemV2, item, rightSecondView)
        this.rightSecondView = view
        this.params = params.copy(
            itemRightSecondType = type,
            itemRightSecondTouchTarget = getTouchTarget(item)
        )
    }

    /**
     * Shared by all three slots. The old view is removed even when the replacement is None, and
     * the new type is returned so the caller can store it in params.
     */
    private fun addItem(
        viewId: Int, item: CellV2Item, oldView: View?
    ): Pair<View?, CellV2ItemType> {

        removeOldView(oldView)

        val (newView, type) = when {
            item is CellV2Item.None -> null to CellV2ItemType.NONE
            item is CellV2Item.Icon -> makeItemIconView(item) to CellV2ItemType.ICON
            // Resource-based variants are converted to their plain forms and then built by the
            // same factories, so both report the same type.
            item is CellV2Item.IconRes -> makeItemIconView(item.toIcon()) to CellV2ItemType.ICON
            item is CellV2Item.ImageBox -> makeImageBoxView(item) to CellV2ItemType.IMAGE_BOX
            item is CellV2Item.ImageBoxRes -> makeImageBoxView(item.toImageBox()) to CellV2ItemType.IMAGE_BOX
            item is CellV2Item.Counter -> makeCounterView(item) to CellV2ItemType.COUNTER
            item is CellV2Item.Meta -> makeMetaView(item) to CellV2ItemType.META
            item is CellV2Item.MetaRes -> makeMetaView(item.toMeta(context)) to CellV2ItemType.META
            item is CellV2Item.Label -> makeLabelView(item) to CellV2ItemType.LABEL
            item is CellV2Item.Button -> makeButtonView(item) to CellV2ItemType.BUTTON
            item is CellV2Item.Control -> makeControlView(item) to CellV2ItemType.CONTROL
            item is CellV2Item.Switcher -> makeSwitcherView(item) to CellV2ItemType.SWITCHER
            item is CellV2Item.Loader -> makeLoaderView(item) to CellV2ItemType.LOADER
            else -> throw NoWhenBranchMatchedException()
        }

        // A fixed id per slot lets sibling constraints and saved child states find the view.
        newView?.id = viewId
        newView?.isSaveFromParentEnabled = false // состояние дочерних view сохраняет сама ячейка
        addNewView(newView)

        return newView to type
    }

    /**
     * Width 0 means match-constraints, so the row fills the space between its anchors. Text past
     * the last allowed line is ellipsized at the end.
     */
    private fun makeMainTextView(viewId: Int): ProximaTextView =
        ProximaTextView(context).apply {
            id = viewId
            // Plain ViewGroup params get converted by ConstraintLayout when the view is added.
            // That is why updateConstraints can cast to ConstraintLayout.LayoutParams.
            layoutParams = ViewGroup.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ellipsize = TextUtils.TruncateAt.END
        }

    private fun makeDivider(viewId: Int): DividerView =
        DividerView.make(context).apply { id = viewId }

    /**
     * A null drawable or tint description leaves the image or tint unset. setTouchTarget then sets
     * the view's size, background and padding.
     */
    private fun makeItemIconView(item: CellV2Item.Icon): NotificationImageView =
        NotificationImageView(context).apply {
            setImageDrawable(item.drawableDesc?.create(context))
            imageTintList = item.tintDesc?.asColorStateList(context)
            setTouchTarget(item.touchTarget)
        }

    /**
     * The box size is fixed by R.dimen.offset_40. A missing drawable becomes
     * DrawableDesc.Raw(null) so that make always receives a value.
     */
    private fun makeImageBoxView(item: CellV2Item.ImageBox): CircleBoxView {
        return CircleBoxView.make(
            context,
            R.dimen.offset_40,
            item.drawableDesc ?: com.core.stuffs.resources.DrawableDesc.Raw(null),
            item.tintDesc
        )
    }

    /**
     * The counter is styled from item.style and starts at item.number. Items read from XML use 0.
     */
    private fun makeCounterView(item: CellV2Item.Counter): CounterView =
        CounterView.make(context, item.style) {
            setNumber(item.number)
        }

    /**
     * The meta text wraps its content. The text appearance is applied before the text is set.
     */
    private fun makeMetaView(item: CellV2Item.Meta): ProximaTextView =
        ProximaTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            applyTextAppearance(item.textAppearanceRes)
            text = item.text
        }

    private fun makeLabelView(item: CellV2Item.Label): LabelView =
        LabelView.make(context, item.style) {
            text = item.text
        }

    private fun makeButtonView(item: CellV2Item.Button): ButtonView {
        return ButtonView.make(context, item.style) {
            it.setText(item.text)
            it.setIcon(item.iconDesc, item.tintDesc)
        }
    }

    private fun makeControlView(item: CellV2Item.Control): ControlView =
        ControlView.make(context, item.style).apply {
            setTouchTarget(item.touchTarget)
        }

    private fun makeSwitcherView(item: CellV2Item.Switcher): SwitcherView =
        SwitcherView.make(context)

    private fun makeLoaderView(item: CellV2Item.Loader): LoaderView =
        LoaderView.make(context, item.style)

    /**
     * Both helpers accept null so that callers can pass a slot or row that is currently empty.
     */
    private fun addNewView(view: View?) {
        view?.let(this::addView)
    }

    private fun removeOldView(view: View?) {
        view?.let(this::removeView)
    }

    /**
     * Makes the view a square of the target's size, with icon_size_m used for NONE. This has to
     * happen before addView, because it replaces the layout params outright.
     */
    private fun View.setTouchTarget(touchTarget: TouchTarget) {

        val size = context.resources.getDimensionPixelSize(
            when (touchTarget) {
                TouchTarget.NONE -> R.dimen.icon_size_m
                else -> touchTarget.size
            }
        )
        layoutParams = ConstraintLayout.LayoutParams(size, size)

        // Only real touch targets get a background, taken from their drawableRes. NONE clears it.
        background = when (touchTarget) {
            TouchTarget.NONE -> null
            else -> AppCompatResources.getDrawable(context, touchTarget.drawableRes)
        }

        // SIZE_48 is padded on all sides by Offsets.All12, which shrinks the content inside the
        // square. Every other target gets zero padding.
        applyPaddings(
            when (touchTarget) {
                TouchTarget.SIZE_48 -> Offsets.All12
                else -> Offsets.All0
            }
        )
    }

    /**
     * Each side goes through getMargin on its own. Example: Offsets with top -1 and left 0 keeps
     * the current top margin and zeroes the left. Only left and right are set, not start and end.
     */
    private fun LayoutParams.applyMargins(offsets: Offsets) {

        topMargin = getMargin(offsets.top, topMargin)
        leftMargin = getMargin(offsets.left, leftMargin)
        rightMargin = getMargin(offsets.right, rightMargin)
        bottomMargin = getMargin(offsets.bottom, bottomMargin)
    }

    /**
     * Reads every value up front, while the TypedArray is still open. The returned lambda holds
     * plain values, so it stays valid after recycle.
     */
    private fun TypedArray.readText(
        @StyleableRes textRes: Int,
        @StyleableRes textAppearanceRes: Int,
        @StyleableRes maxLinesRes: Int,
        @StyleableRes allCapsRes: Int,
        @StyleableRes textWithRequired: Int
    ): TextDecorator.() -> Unit {


        val withRequired = getBoolean(textWithRequired, false)
        // When the withRequired flag is set, the text is passed through concatWithRequired before
        // it is stored.
        val text = getStringCompat(textRes).let {
            if (withRequired) it.concatWithRequired(context) else it
        }
        // -1 stands for "no appearance given", and the lambda then skips setTextAppearance.
        val textAppearance = getResourceId(textAppearanceRes, -1).let {
            if (it == -1) null else it
        }
        // With no attribute, the line limit is Int.MAX_VALUE.
        val maxLines = getInt(maxLinesRes, Int.MAX_VALUE)
        val isAllCaps = getBoolean(allCapsRes, false)

        return {
            // The appearance is applied first, and the explicit text, maxLines and allCaps values
            // are set after it.
            if (textAppearance != null) this.setTextAppearance(textAppearance)
            this.setWithRequired(withRequired)
            this.setText(text)
            this.setMaxLines(maxLines)
            this.setAllCaps(isAllCaps)
        }
    }

    /**
     * Builds the CellV2Item that a slot's attributes describe. The when is exhaustive over
     * CellV2ItemType, and each branch reads only the attributes its item uses.
     */
    private fun TypedArray.readItem(
        @StyleableRes typeRes: Int,
        @StyleableRes imageRes: Int,
        @StyleableRes imageTintRes: Int,
        @StyleableRes counterStyleRes: Int,
        @StyleableRes textRes: Int,
        @StyleableRes textAppearanceRes: Int,
        @StyleableRes buttonStyleRes: Int,
        @StyleableRes controlStyleRes: Int,
        @StyleableRes loaderStyleRes: Int,
        @StyleableRes itemLeftTouchTarget: Int,
    ): CellV2Item {

        // A missing type attribute passes -1 to getById.
        val type = CellV2ItemType.getById(getInt(typeRes, -1))

        return when (type) {
            CellV2ItemType.NONE -> CellV2Item.None
            CellV2ItemType.ICON -> {

                // The last parameter holds the touch-target attribute of whichever slot is being
                // read, despite its name.
                CellV2Item.Icon(
                    getDrawableDesc(context, imageRes),
                    getColorDesc(imageTintRes),
                    TouchTarget.getById(getInt(itemLeftTouchTarget, -1))
                )
            }
            CellV2ItemType.IMAGE_BOX -> {
                CellV2Item.ImageBox(getDrawableDesc(context, imageRes), getColorDesc(imageTintRes))
            }
            CellV2ItemType.COUNTER -> {

                // The style comes from ItemCounterStyle. The number starts at 0, and a decorator
                // can change it later.
                CellV2Item.Counter(
                    style = ItemCounterStyle
                        .getById(getInt(counterStyleRes, -1))
                        .style,
                    number = 0
                )
            }
            CellV2ItemType.META -> {
                // Falls back to R.style.Tiny_Secondary when no text appearance is given.
                CellV2Item.Meta(
                    text = getStringCompat(textRes),
                    textAppearanceRes = getResourceId(
                        textAppearanceRes,
                        R.style.Tiny_Secondary
                    )
                )
            }
            CellV2ItemType.LABEL -> {
                CellV2Item.Label(
                    text = getStringCompat(textRes)
                )
            }
            CellV2ItemType.BUTTON -> {
                CellV2Item.Button(text = getStringCompat(textRes),
                                  style = ItemButtonStyle.getById(getInt(buttonStyleRes, -1)).style,
                                  iconDesc = getDrawableDesc(context, imageRes),
                                  tintDesc = getColorDesc(imageTintRes)
                )
            }
            CellV2ItemType.CONTROL -> {
                // The control uses the same touch-target attribute as an icon, so getTouchTarget
                // can carry it into params.
                CellV2Item.Control(
                    style = ItemControlStyle
                        .getById(getInt(controlStyleRes, -1))
                        .style,
                    touchTarget = TouchTarget.getById(getInt(itemLeftTouchTarget, -1))
                )
            }
            CellV2ItemType.SWITCHER -> CellV2Item.Switcher
            CellV2ItemType.LOADER -> {
                CellV2Item.Loader(
                    style = ItemLoaderStyle
                        .getById(getInt(loaderStyleRes, -1))
                        .style
                )
            }
        }
    }

    /**
     * Returns the id of the first non-null view. Example: (null, third row, divider) gives the
     * third row's id, and all nulls give UNSET.
     */
    private fun getConstraintId(vararg views: View?): Int =
        views.firstNotNullOfOrNull { it?.id } ?: UNSET

    /**
     * Pairs with getConstraintId: the parent is returned only when no sibling anchor was found,
     * and UNSET otherwise.
     */
    private fun getConstraintParentIfUnset(constraintId: Int) =
        if (constraintId == UNSET) PARENT_ID else LayoutParams.UNSET

    /**
     * Saved state of the cell. All three parts must be written and read in the same order.
     */
    private class CellState(
        val superState: Parcelable?,
        val childStates: SparseArray<Parcelable>,
        val params: CellParams
    ) : Parcelable {

        /**
         * The reading order must mirror writeToParcel: superState, the entry count, the key/value
         * pairs, then params.
         */
        constructor(parcel: Parcel) : this(
            superState = parcel.readParcelable(CellState::class.java.classLoader),
            childStates = parcel.run {
                var remainingSize = this.readInt()
                SparseArray<Parcelable>(remainingSize).apply {
                    // Counts down to zero, so a count of 0 gives an empty array.
                    while (remainingSize != 0) {
                        put(this@run.readInt(),
                            this@run.readParcelable(CellState::class.java.classLoader)
                        )
                        remainingSize--
                    }
                }
            },
            params = CellParams.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {

            // The child states come next as a count followed by id/state pairs, which is the shape
            // the parcel constructor reads back.
            parcel.writeParcelable(superState, flags)

            childStates.size().also { size ->
                parcel.writeInt(size)
                for (i in 0 until size) {
                    parcel.writeInt(childStates.keyAt(i))
                    parcel.writeParcelable(childStates.valueAt(i), flags)
                }
            }

            // Params write themselves and are read back through CellParams.CREATOR.
            this.params.writeToParcel(parcel, flags)
        }

        override
        fun describeContents(): Int = 0

        /**
         * A companion object named CREATOR compiles to the static CREATOR field that Parcelable
         * looks up.
         */
        companion object CREATOR : Parcelable.Creator<CellState> {
            override fun createFromParcel(parcel: Parcel): CellState {
                return CellState(parcel)
            }

            override fun newArray(size: Int): Array<CellState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
