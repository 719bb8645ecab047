/*
 * Shows a horizontally scrolling row of removable chips and keeps its own mutable list as the
 * source of truth. After every change (setting items, adding, removing by id, or a cancel coming
 * back from the adapter), it calls replaceItems on the adapter. The view is the adapter's
 * listener, and it saves and restores its list through ChipsSavedState.
 */
package com.veltario.uikit.chips

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.R
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration

class ChipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), ChipsAdapter.Listener {

    /**
     * Notified before the cancelled chip is removed from the list.
     */
    var onChipCancelListener: ChipCancel? = null

    private val recycler: RecyclerView = RecyclerView(context)
    private val chipAdapter = ChipsAdapter(this)

    private var chips = mutableListOf<ChipItem>()

    init {
        addView(recycler)
        recycler.layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        recycler.adapter = chipAdapter
        recycler.overScrollMode = OVER_SCROLL_NEVER
        recycler.applyPadding(left = R.dimen.spacing_h, right = R.dimen.spacing_h)
        // With clipping off, chips can scroll into the horizontal padding instead of being cut off
        // at its edge.
        recycler.clipToPadding = false
        recycler.addItemDecoration(SpacingItemDecoration(context, chipAdapter.viewTypes, R.dimen.spacing_m))
    }

    override fun onSaveInstanceState(): Parcelable {
        return ChipsSavedState(super.onSaveInstanceState()).apply {
            chips = this@ChipsView.chips
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the ChipsSavedState built by onSaveInstanceState; any other state type fails
        // this cast.
        val savedState = state as ChipsSavedState
        super.onRestoreInstanceState(savedState.superState)
        items = savedState.chips
    }

    override fun onChipCancel(item: ChipItem) {
        onChipCancelListener?.onChipCancel(item)
        // Removes only the first chip equal to the cancelled item.
        chips.remove(item)
        chipAdapter.replaceItems(chips, true)
    }

    var items: List<ChipItem>
        get() = chips
        set(value) {
            // Copying the list lets later removals leave the caller's list untouched.
            chips = value.toMutableList()
            chipAdapter.replaceItems(chips, true)
        }

    fun addItem(item: ChipItem) {
        // A chip already in the list is not added again, but the adapter is still refreshed and
        // the row still scrolls to the start.
        if (!chips.contains(item)) {
            // New chips go first, which is why the row scrolls to position 0.
            chips.add(0, item)
        }
        chipAdapter.replaceItems(chips, true)
        recycler.scrollToPosition(0)
    }

    fun removeItemById(id: Long) {
        // Removes every chip with this id, including duplicates.
        chips.removeAll { it.id == id }
        chipAdapter.replaceItems(chips, true)
    }

    interface ChipCancel {
        fun onChipCancel(item: ChipItem)
    }
}
