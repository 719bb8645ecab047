/*
 * Shows flat offers grouped by room count as a collapsible list under a header row that carries
 * the total count and an expand or collapse arrow. Each room property setter fills its row's
 * texts, stores the value and refreshes the header total. Row visibility depends on the shared
 * expanded flag, which expand and collapse toggle. Header clicks call collapse and then animate
 * the height down to the header, or call expand and reset the height to wrap content. Callers
 * attach row click listeners and an expand state listener.
 */
package com.veltario.coreandroid.flats

import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.core.models.data.newcomplex.FlatsByRoomsPreviewUi
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.upFirstLetter
import com.veltario.coreandroid.R
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.setGone
import java.text.NumberFormat

class NewComplexFlatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read by setFlatsByRooms and written by expand and collapse; starting false keeps rows hidden
     * until the first expand.
     */
    private var expanded: Boolean = false
    /**
     * Height animation length in milliseconds, also used to size the click debounce window.
     */
    private val animateDuration: Long = 300

    private val headerView: CellViewV2
    private val studioFlatsView: CellViewV2
    private val oneRoomFlatsView: CellViewV2
    private val twoRoomsFlatsView: CellViewV2
    private val threeRoomsFlatsView: CellViewV2
    private val fourRoomsFlatsView: CellViewV2

    private val studioFlatsDivider: DividerView
    private val oneRoomFlatsDivider: DividerView
    private val twoRoomsFlatsDivider: DividerView
    private val threeRoomsFlatsDivider: DividerView

    /**
     * Puts the count in the row's right meta slot, optionally swaps the title for the four-plus
     * label, and builds the subtitle from a locale-formatted minPrice, the currency symbol and
     * minSquare.
     */
    private fun setFlatsByRooms(view: CellViewV2, value: FlatsByRoomsPreviewUi?) {
        value?.let {
            view.setItemRightFirst(CellV2Item.Meta(it.count.toString()))
            if (it.useExtendFourRoom) {
                view.decorateTextFirst { setText(R.string.shared_four_plus_rooms_flats) }
            }
            view.decorateTextSecond {
                val minWords = view.resources.getString(
                    R.string.objects_new_complex_flats_range,
                    NumberFormat.getInstance().format(value.minPrice),
                    value.currencySymbol,
                    value.minSquare.toString()
                )
                setText(minWords)
            }
        }
        // As in expand(), the row shows only while expanded and with a positive count. A null
        // value leaves texts from an earlier value in place.
        view.setGone(!expanded || (value?.count ?: 0) <= 0)
    }

    /**
     * A no-op default lets expand and collapse call it before any listener is set.
     */
    private var onExpandListener: (Boolean) -> Unit = { }

    var studioFlats: FlatsByRoomsPreviewUi? = null
        set(value) {
            setFlatsByRooms(studioFlatsView, value)
            field = value
            updateTotalCountText()
        }

    var oneRoomFlats: FlatsByRoomsPreviewUi? = null
        set(value) {
            setFlatsByRooms(oneRoomFlatsView, value)
            field = value
            updateTotalCountText()
        }

    var twoRoomsFlats: FlatsByRoomsPreviewUi? = null
        set(value) {
            setFlatsByRooms(twoRoomsFlatsView, value)
            field = value
            updateTotalCountText()
        }

    var threeRoomsFlats: FlatsByRoomsPreviewUi? = null
        set(value) {
            setFlatsByRooms(threeRoomsFlatsView, value)
            field = value
            updateTotalCountText()
        }

    var fourRoomsFlats: FlatsByRoomsPreviewUi? = null
        set(value) {
            setFlatsByRooms(fourRoomsFlatsView, value)
            field = value
            updateTotalCountText()
        }

    /**
     * A null value counts as zero.
     */
    val studioFlatsCount: Int get() = studioFlats?.count ?: 0
    val oneRoomFlatsCount: Int get() = oneRoomFlats?.count ?: 0
    val twoRoomsFlatsCount: Int get() = twoRoomsFlats?.count ?: 0
    val threeRoomsFlatsCount: Int get() = threeRoomsFlats?.count ?: 0
    val fourRoomsFlatsCount: Int get() = fourRoomsFlats?.count ?: 0
    /**
     * For example, studios 3, two rooms 5 and the rest null give 8, which updateTotalCountText
     * writes into the header.
     */
    val flatsTotalCount: Int
        get() = studioFlatsCount +
                oneRoomFlatsCount +
                twoRoomsFlatsCount +
                threeRoomsFlatsCount +
                fourRoomsFlatsCount

    init {
        // Inflation attaches the layout to this view, so every findViewById below depends on it
        // running first.
        inflate(context, R.layout.view_new_complex_flats, this)
        orientation = VERTICAL

        headerView = findViewById(R.id.flatsHeaderView)
        studioFlatsView = findViewById(R.id.flatsStudio)
        oneRoomFlatsView = findViewById(R.id.flatsOneRoom)
        twoRoomsFlatsView = findViewById(R.id.flatsTwoRooms)
        threeRoomsFlatsView = findViewById(R.id.flatsThreeRooms)
        fourRoomsFlatsView = findViewById(R.id.flatsFourRooms)

        studioFlatsDivider = findViewById(R.id.flatsStudioDivider)
        oneRoomFlatsDivider = findViewById(R.id.flatsOneRoomDivider)
        twoRoomsFlatsDivider = findViewById(R.id.flatsTwoRoomsDivider)
        threeRoomsFlatsDivider = findViewById(R.id.flatsThreeRoomsDivider)

        // Ignores repeated clicks while the expand/collapse animation is running
        headerView.setOnClickListener(object : OnClickListener {
            // 300 × 1.5 = 450 ms, longer than the animation itself.
            private val delay: Long = (animateDuration * 1.5).toLong()
            private var mLastClickTime = 0L

            override fun onClick(v: View) {
                // A click within 450 ms of the last accepted click is dropped, and only accepted
                // clicks reset the timer.
                if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return

                mLastClickTime = SystemClock.elapsedRealtime()

                if (expanded) {
                    collapse()
                    // measuredHeight still holds the expanded height from the last layout pass, so
                    // the layout shrinks from there to the header's height.
                    startAnimationChangeHeight(measuredHeight, headerView.measuredHeight)
                } else {
                    expand()
                    // Expanding is not animated; wrap content replaces the fixed height left over
                    // from the collapse animation.
                    layoutParams = layoutParams.apply { height = LinearLayout.LayoutParams.WRAP_CONTENT }
                }
            }
        })

        // Only the studio title is set in code; the other rows keep their layout titles unless the
        // four-plus flag replaces one.
        studioFlatsView.decorateTextFirst {
            setText(
                resources.getString(R.string.shared_studios).upFirstLetter()
            )
        }
    }

    /**
     * Callable without a header click, in which case the layout height is left as it is; a row
     * shows only when its count is positive.
     */
    fun expand() {
        headerView.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setDrawable(R.drawable.ic_round_expand_less, ColorDesc.iconNormal)
        }
        studioFlatsView.setGone(studioFlatsCount <= 0)
        oneRoomFlatsView.setGone(oneRoomFlatsCount <= 0)
        twoRoomsFlatsView.setGone(twoRoomsFlatsCount <= 0)
        threeRoomsFlatsView.setGone(threeRoomsFlatsCount <= 0)
        fourRoomsFlatsView.setGone(fourRoomsFlatsCount <= 0)

        // A divider is shown only between its group and at least one following group
        studioFlatsDivider.setGone((studioFlats == null) or listOf(
            oneRoomFlats, twoRoomsFlats, threeRoomsFlats, fourRoomsFlats
        ).all { it == null })
        oneRoomFlatsDivider.setGone((oneRoomFlats == null) or listOf(
            twoRoomsFlats, threeRoomsFlats, fourRoomsFlats
        ).all { it == null })
        twoRoomsFlatsDivider.setGone((twoRoomsFlats == null) or listOf(
            threeRoomsFlats, fourRoomsFlats
        ).all { it == null })
        // The dividers test values for null rather than their counts, so a value with count 0
        // still keeps its divider even though its row is hidden.
        threeRoomsFlatsDivider.setGone((threeRoomsFlats == null) or (fourRoomsFlats == null))
        expanded = true
        // The flag is set before the listener runs, so the listener receives true.
        onExpandListener(expanded)
    }

    /**
     * Hides every row and divider regardless of the data; only the header remains visible.
     */
    fun collapse() {
        headerView.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setDrawable(R.drawable.ic_round_expand_more, ColorDesc.iconNormal)
        }
        studioFlatsView.setGone()
        oneRoomFlatsView.setGone()
        twoRoomsFlatsView.setGone()
        threeRoomsFlatsView.setGone()
        fourRoomsFlatsView.setGone()

        studioFlatsDivider.setGone()
        oneRoomFlatsDivider.setGone()
        twoRoomsFlatsDivider.setGone()
        threeRoomsFlatsDivider.setGone()
        expanded = false
        onExpandListener(expanded)
    }

    /**
     * Each frame writes the current height into layoutParams, and the last frame leaves the height
     * fixed at the to value until expand restores wrap content.
     */
    private fun startAnimationChangeHeight(from: Int, to: Int) {
        val valueAnimator = ValueAnimator.ofInt(from, to)

        valueAnimator.apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                // Reassigning layoutParams makes the view request a new layout, which applies the
                // height.
                layoutParams = layoutParams.apply { height = value }
            }
            duration = animateDuration
        }.start()
    }

    private fun updateTotalCountText() {
        // Uses the header's right meta slot, the same slot type each row uses for its own count.
        headerView.setItemRightFirst(CellV2Item.Meta(flatsTotalCount.toString()))
    }

    /**
     * Each call replaces the row's previous listener; a row can only be clicked while it is
     * visible.
     */
    fun setOnStudioFlatsClickListener(listener: () -> Unit) {
        studioFlatsView.setOnClickListener { listener() }
    }

    fun setOnOneRoomFlatsClickListener(listener: () -> Unit) {
        oneRoomFlatsView.setOnClickListener { listener() }
    }

    fun setOnTwoRoomsFlatsClickListener(listener: () -> Unit) {
        twoRoomsFlatsView.setOnClickListener { listener() }
    }

    fun setOnThreeRoomsFlatsClickListener(listener: () -> Unit) {
        threeRoomsFlatsView.setOnClickListener { listener() }
    }

    fun setOnFourRoomsFlatsClickListener(listener: () -> Unit) {
        fourRoomsFlatsView.setOnClickListener { listener() }
    }

    /**
     * Only one expand listener is kept; a later call replaces the earlier one.
     */
    fun setOnExpandListener(listener: (Boolean) -> Unit) {
        onExpandListener = listener
    }

}
