/*
 * Shows a row of text segments as children of a horizontal LinearLayout, and paints its own
 * rounded background, selection highlight and dividers in onDraw. setItems builds one
 * ProximaTextView per item, and selectedItems keeps one flag per child, matched by index. A click
 * is routed by mode. SWITCHER moves a single selection, optionally with an animation whose update
 * listener moves the highlight and blends text colors. UN_SELECTOR only reports the click, and any
 * other mode toggles the item. Mode, items and flags are written to and read back from the nested
 * Parcelable State.
 */
package com.veltario.uikit.controls.segmented

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.core.stuffs.contorls.BaseSegmentItem
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode
import com.core.stuffs.contorls.TextSegmentItem
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.TextColorAnimator
import com.veltario.uikit.extensions.applyMaxLines
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.measureBoldTextWidth
import com.veltario.uikit.text.ProximaTextSize
import com.veltario.uikit.text.ProximaTextView
import kotlin.math.roundToInt

/**
 * Receives the clicked item and the selection flag reported for it.
 */
typealias OnItemClickListener = (BaseSegmentItem, Boolean) -> Unit

class SegmentedControlView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Two-argument constructor used for XML inflation; it passes zero for both style arguments.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * The background, divider and highlight paints take their colors from ColorDesc once, at
     * construction.
     */
    private val bgPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = ColorDesc.buttonGray.create(context)
    }
    private val dividerPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = ColorDesc.uiDivider.create(context)
    }
    private val selectPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = ColorDesc.accentNormal.create(context)
    }

    /**
     * Fixed height in pixels given to every child's layout params.
     */
    private val itemHeight: Int = context.resources.getDimensionPixelSize(R.dimen.offset_28)
    /**
     * Kept as a resource id, not pixels: applyPadding receives the id, and measureItemMaxWidth
     * resolves it to pixels.
     */
    private val itemWrapHorizontalPaddingRes: Int= R.dimen.spacing_xm
    private val itemSelectedTextStyle: Int = R.style.BodyBold
    private val itemSelectedTextColor: Int = ColorDesc.textWhite.create(context)
    private val itemUnselectedTextStyle: Int = R.style.Body
    private val itemUnselectedTextColor: Int = ColorDesc.textPrimary.create(context)
    private val itemTextSize = ProximaTextSize.X14
    /**
     * One radius shared by the background and the highlight rectangles.
     */
    private val paintCornersRadius: Float = context.resources.getDimensionPixelSize(R.dimen.offset_22).toFloat()
    /**
     * Vertical inset of the highlight from the top and bottom edges.
     */
    private val itemMargin: Float = context.resources.getDimensionPixelSize(R.dimen.spacing_xl).toFloat()
    private val dividerWidth: Float = context.resources.getDimensionPixelSize(R.dimen.spacing_xxl).toFloat()
    /**
     * Vertical inset of each divider from the top and bottom edges.
     */
    private val dividerMargin: Float = context.resources.getDimensionPixelSize(R.dimen.spacing_m).toFloat()

    /**
     * Default that init replaces with the value from the segmentsMode attribute.
     */
    private var mode: SegmentsMode = SegmentsMode.SWITCHER
    private var switcherModeAnimated = true
    /**
     * items, selectedItems and the child views are parallel: index i in each refers to the same
     * segment.
     */
    private var items: Array<BaseSegmentItem> = emptyArray()
    private var selectedItems: Array<Boolean> = emptyArray()
    private var onSegmentItemClickListener: OnItemClickListener = { _, _ -> }

    //animation fields
    private var animItemStartIndex: Int = -1
    /**
     * Start and end indices are -1 whenever no switch animation is active.
     */
    private var animItemEndIndex: Int = -1
    /**
     * Written on each animation frame and read by drawSwitchingSelectedArea; also the starting
     * point when a switch is interrupted.
     */
    private var animItemCurrentX = 0f
    private var animItemCurrentWidth = 0f
    private var animItemStartX = 0f
    private var animItemEndX = 0f
    private var animItemStartWidth = 0f
    private var animItemEndWidth = 0f
    private var animItemDeltaX = 0f
    private var animDeltaWidth = 0f
    /**
     * Picks which highlight drawing path onDraw takes.
     */
    private var animRunning = false
    private var animValue = 0f
    private var animItemToTextCurrentColor: Int = 0
    /**
     * Placeholder animators; runSwitchItemsAnimation replaces both before each run.
     */
    private var animItemToTextColorAnimator = TextColorAnimator(0, 0)
    private var animItemFromTextCurrentColor: Int = 0
    private var animItemFromTextColorAnimator = TextColorAnimator(0, 0)

    init {
        orientation = HORIZONTAL
        background = null
        // Without this the layout, having no background, would skip onDraw, and nothing custom
        // would be painted.
        setWillNotDraw(false)

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.SegmentedControlView,
            defStyleAttr,
            defStyleRes
        )

        try {
            // -1 is read when the attribute is absent; getById maps it to a mode.
            val modeId = array.getInt(R.styleable.SegmentedControlView_segmentsMode, -1)
            mode = SegmentsMode.getById(modeId)
            switcherModeAnimated = array.getBoolean(R.styleable.SegmentedControlView_switcherModeAnimated, true)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            array.recycle()
        }
    }

    /**
     * Clears every selection flag and rebuilds all children, so call setSelect only after this.
     */
    fun setItems(newItems: List<BaseSegmentItem>) {
        items = newItems.toTypedArray()
        selectedItems = Array(items.size) { false }
        fillItems()
    }

    /**
     * Width of a WRAP segment: text width from measureBoldTextWidth plus the padding resource on
     * both sides. Example: 60 px of text and 8 px padding give 76. An item that is neither
     * resource nor text measures as "", so it gets only the padding.
     */
    private fun measureItemMaxWidth(item: BaseSegmentItem): Int {
        val text = when (item) {
            is ResourceSegmentItem -> resources.getString(item.textRes)
            is TextSegmentItem -> item.text
            else -> ""
        }

        val textWidth = context.measureBoldTextWidth(text, itemTextSize).roundToInt()

        return textWidth + (context.resources.getDimensionPixelSize(itemWrapHorizontalPaddingRes) * 2)
    }

    private fun createItemView(item: BaseSegmentItem): ProximaTextView {
        val view = ProximaTextView(context)

        when (item.widthMode) {
            SegmentItemWidthMode.WRAP -> {
                val maxWidth = measureItemMaxWidth(item)
                // WRAP gets a fixed width; STRETCH gets width 0 with weight 1, so STRETCH items
                // share the leftover width equally.
                val layoutParams = LayoutParams(maxWidth, itemHeight)
                view.layoutParams = layoutParams
                view.applyPadding(left = itemWrapHorizontalPaddingRes, right = itemWrapHorizontalPaddingRes)
            }
            SegmentItemWidthMode.STRETCH -> {
                val layoutParams = LayoutParams(0, itemHeight)
                layoutParams.weight = 1f
                view.layoutParams = layoutParams
            }
        }

        view.gravity = Gravity.CENTER
        // Every child starts in the unselected style; updateView swaps styles later.
        view.applyTextAppearance(R.style.Body)
        view.applyMaxLines(1)

        when (item) {
            is ResourceSegmentItem -> {
                view.setText(item.textRes)
            }

            is TextSegmentItem -> {
                view.text = item.text
            }
        }

        // The listener captures the item, and the index is looked up again at click time.
        view.setOnClickListener {
            when (mode) {
                SegmentsMode.SWITCHER -> switchToItem(item)
                // Leaves the selection unchanged and always reports true.
                SegmentsMode.UN_SELECTOR -> onSegmentItemClickListener(item, true)
                else -> changeSelectOfItem(item)
            }
        }

        return view
    }

    /**
     * Saves mode, animation flag, items and flags; the click listener is not saved.
     */
    override fun onSaveInstanceState(): Parcelable {
        return State(
            superState = super.onSaveInstanceState(),
            segmentsMode = mode,
            switcherModeAnimated = switcherModeAnimated,
            items = items,
            selectedItems = selectedItems
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a State is unpacked; any other Parcelable goes straight to the superclass.
        if(state is State) {
            super.onRestoreInstanceState(state.superState)
            mode = state.segmentsMode
            switcherModeAnimated = state.switcherModeAnimated
            items = state.items
            selectedItems = state.selectedItems
            // Restyles the existing children at the same indices from the restored flags; it does
            // not rebuild them.
            updateItems()
        }
        else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()
        // The background spans the full measured size.
        canvas.drawRoundRect(0f, 0f, w, h, paintCornersRadius, paintCornersRadius, bgPaint) //render bg

        // When idle, each run of selected items gets its own highlight; during a switch, one
        // moving highlight is drawn instead.
        if (!animRunning) drawSelectedAreas(canvas)
        else drawSwitchingSelectedArea(canvas)

        // Dividers are drawn after the highlight, so they appear on top of it.
        drawDividers(canvas)
    }

    /**
     * Silently ignores an item not in the list, and never calls the click listener.
     */
    fun setSelect(item: BaseSegmentItem, isSelected: Boolean) {
        val index = items.indexOf(item)
        if (index != -1) {
            selectedItems[index] = isSelected
            updateView(index, isSelected)
            invalidate()
        }
    }

    fun setOnSegmentClickListener(listener: (BaseSegmentItem, Boolean) -> Unit) {
        onSegmentItemClickListener = listener
    }

    /**
     * Affects only how later clicks are routed; current selection and styles are left as they are.
     */
    fun setMode(segmentsMode: SegmentsMode) {
        mode = segmentsMode
    }

    private fun fillItems() {
        // Removing old children first keeps child indices aligned with items.
        removeAllViews()
        items.forEach {
            val view = createItemView(it)
            addView(view)
        }
    }

    private fun updateItems() {
        items.indices.forEach {
            updateView(it, selectedItems[it])
        }
    }

    private fun changeSelectOfItem(item: BaseSegmentItem) {
        val index = items.indexOf(item)
        // Flips the flag, restyles the child, redraws, then reports the new flag.
        val state = !selectedItems[index]
        selectedItems[index] = state
        updateView(index, state)
        invalidate()

        onSegmentItemClickListener(item, state)
    }

    private fun updateView(index: Int, isSelected: Boolean) {
        (getChildAt(index) as ProximaTextView).apply {
            applyTextAppearance(if (isSelected) itemSelectedTextStyle else itemUnselectedTextStyle)
            setTextColor(if (isSelected) itemSelectedTextColor else itemUnselectedTextColor)
        }
    }

    private fun updateViewColor(index: Int, color: Int) {
        (getChildAt(index) as ProximaTextView).apply {
            // Changes only the color and keeps the text appearance; used for animation frames.
            setTextColor(color)
        }
    }

    private fun switchToItem(item: BaseSegmentItem) {
        // With nothing selected, the tapped item is toggled on, and changeSelectOfItem reports it.
        // Tapping the selected item does nothing. Otherwise the selection moves and is reported as
        // true.
        val lastSelectedItemIndex = selectedItems.indexOf(true)
        val newSelectedItemIndex = items.indexOf(item)

        if (lastSelectedItemIndex == -1) changeSelectOfItem(item)
        else if (lastSelectedItemIndex == newSelectedItemIndex) return
        else {
            // Without animation, selection flips at once and one redraw shows the new highlight.
            if (switcherModeAnimated) runSwitchItemsAnimation(lastSelectedItemIndex, newSelectedItemIndex)
            else {
                switchItems(lastSelectedItemIndex, newSelectedItemIndex)
                invalidate()
            }

            onSegmentItemClickListener(item, true)
        }
    }

    private fun switchItems(lastItemIndex: Int, newItemIndex: Int) {
        // Clearing the old flag and setting the new one keeps a single selection in SWITCHER mode.
        selectedItems[lastItemIndex] = false
        selectedItems[newItemIndex] = true
        updateView(lastItemIndex, false)
        updateView(newItemIndex, true)
    }

    private fun runSwitchItemsAnimation(lastItemIndex: Int, newItemIndex: Int) {
        if (animRunning) {
            // Cancels an interrupted switch and resets its start item to the unselected color,
            // because the last frame left that item part-way through the blend.
            animate().cancel()
            if (animItemStartIndex != -1) updateViewColor(animItemStartIndex, itemUnselectedTextColor)
        }

        animItemStartIndex = lastItemIndex
        animItemEndIndex = newItemIndex

        // An interrupted switch continues from where the highlight currently is, so it does not
        // jump back to the old item.
        if (animRunning) {
            animItemStartX = animItemCurrentX
            animItemStartWidth = animItemCurrentWidth
        } else {
            getChildAt(animItemStartIndex).let {
                animItemStartX = it.x
                animItemStartWidth = it.measuredWidth.toFloat()
            }
        }

        (getChildAt(animItemEndIndex) as ProximaTextView).let {
            animItemEndX = it.x
            animItemEndWidth = it.measuredWidth.toFloat()
        }

        // Example: moving from x 0, width 100 to x 200, width 120 gives a delta x of 200 and a
        // delta width of 20.
        animItemDeltaX = animItemEndX - animItemStartX
        animDeltaWidth = animItemEndWidth - animItemStartWidth

        animItemToTextColorAnimator = TextColorAnimator(itemUnselectedTextColor, itemSelectedTextColor)
        animItemFromTextColorAnimator = TextColorAnimator(itemSelectedTextColor, itemUnselectedTextColor)

        animate().apply {
            // Flags flip as soon as the animation starts, so selectedItems already shows the
            // target while the highlight moves.
            withStartAction {
                animRunning = true
                switchItems(animItemStartIndex, animItemEndIndex)
            }
            withEndAction {
                // Resetting animRunning sends onDraw back to drawSelectedAreas.
                animItemStartIndex = -1
                animItemEndIndex = -1
                animRunning = false
            }
            duration = 250
            interpolator = FastOutSlowInInterpolator()
            setUpdateListener {
                // The eased fraction, from 0 to 1.
                animValue = it.animatedFraction

                // Using the example above, a fraction of 0.5 puts the highlight at x 100 with
                // width 110.
                animItemCurrentX = animItemStartX + (animItemDeltaX * animValue)
                animItemCurrentWidth = animItemStartWidth + (animDeltaWidth * animValue)

                animItemToTextCurrentColor = animItemToTextColorAnimator.getColor(animValue)
                animItemFromTextCurrentColor = animItemFromTextColorAnimator.getColor(animValue)

                // The old item fades toward the unselected color while the new item fades toward
                // the selected one.
                updateViewColor(animItemStartIndex, animItemFromTextCurrentColor)
                updateViewColor(animItemEndIndex, animItemToTextCurrentColor)

                invalidate()
            }
            start()
        }
    }

    private fun drawDividers(canvas: Canvas) {
        for (index in items.indices) {
            // A divider sits on the left edge of a child, and only when neither that child nor its
            // left neighbour is selected. Example: flags [F,T,F,F] draw a divider only before
            // index 3.
            if (index != 0 && !selectedItems[index - 1] && !selectedItems[index]) {
                val x = getChildAt(index).x
                canvas.drawRect(x - (dividerWidth / 2), dividerMargin, x + (dividerWidth / 2), measuredHeight - dividerMargin, dividerPaint)
            }
        }
    }

    /**
     * Merges each run of adjacent selected items into one rounded rectangle. Example: [T,T,F,T]
     * draws one rectangle from child 0 to the right edge of child 1, and a second one on child 3.
     */
    private fun drawSelectedAreas(canvas: Canvas) {
        var i = 0
        while (i < items.size) {
            if (selectedItems[i]) {
                var j = i
                //search index of last selected item
                while (j + 1 < items.size && selectedItems[j + 1]) j++

                val startItem = getChildAt(i)
                val endItem = getChildAt(j)

                val startX = startItem.x
                val startY = itemMargin
                val endX = endItem.x + endItem.measuredWidth
                val endY = measuredHeight - itemMargin

                canvas.drawRoundRect(startX, startY, endX, endY, paintCornersRadius, paintCornersRadius, selectPaint)

                // Jumps to the end of the run; the i++ below then moves past it.
                i = j
            }

            i++
        }
    }

    private fun drawSwitchingSelectedArea(canvas: Canvas) {
        // Drawn from the interpolated position and width, not from any child's bounds.
        val startX = animItemCurrentX
        val startY = itemMargin
        val endX = animItemCurrentX + animItemCurrentWidth
        val endY = measuredHeight - itemMargin
        canvas.drawRoundRect(startX, startY, endX, endY, paintCornersRadius, paintCornersRadius, selectPaint)
    }

    /**
     * Saved view state: the super state, the mode, the animation flag, the items and their flags.
     */
    private class State(val superState: Parcelable?,
                        val segmentsMode: SegmentsMode,
                        val switcherModeAnimated: Boolean,
                        val items: Array<BaseSegmentItem>,
                        val selectedItems: Array<Boolean>) : Parcelable {
        /**
         * Reads in exactly the order that writeToParcel writes, with each array preceded by its
         * length.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(State::class.java.classLoader),
            SegmentsMode.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            Array(parcel.readInt()) {
                // Each item must itself be a Parcelable BaseSegmentItem.
                parcel.readParcelable<BaseSegmentItem>(State::class.java.classLoader) as BaseSegmentItem
            },
            Array(parcel.readInt()) {
                parcel.readInt() != 0
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(superState, flags)
            // Mode is stored by name; valueOf throws on reading if the name matches no constant.
            parcel.writeString(segmentsMode.name)
            parcel.writeInt(if (switcherModeAnimated) 1 else 0)
            parcel.writeInt(items.size)
            items.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeInt(selectedItems.size)
            selectedItems.forEach {
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Parcelable machinery can find the factory.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel)
            }
        }
    }
}
