/*
 * Shows a swipeable, looping pager of compared objects with a "current of total" counter.
 * setObjects pads the list with edge copies, the page callback tracks the selected page and snaps
 * off those copies once scrolling stops, and setCounter reads the shared total and lastPosition
 * fields. Click and swipe events reach callers through replaceable lambdas, and a custom saved
 * state carries the selected page across recreation.
 */
package com.veltario.uikit.cards.objectcompare

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.core.stuffs.numbers.isNullOrZero
import com.veltario.uikit.R
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.text.ProximaTextView

class CardObjectCompareView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val counterView: ProximaTextView
    private val objectsPagerView : ViewPager2
    private val placeholder: ProximaTextView
    /**
     * One more than the last selected pager index; saved minus one as the page to restore.
     */
    private var currentObject = 0
    /**
     * Pager index from the last onPageSelected call; it drives the counter and filters repeated
     * selections.
     */
    private var lastPosition = 0
    /**
     * Number of real items, not counting the two edge copies added for looping.
     */
    private var total = 0

    init {
        View.inflate(context, R.layout.view_card_object_compare, this)
        orientation = VERTICAL

        counterView = findViewById(R.id.cardObjectCompareCounter)
        objectsPagerView = findViewById(R.id.cardObjectComparePhotosPager)
        placeholder = findViewById(R.id.cardObjectComparePlaceholder)
        objectsPagerView.removeOverScroll()

        objectsPagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swipe is reported only for real pages, 1 through total, and only when the page
                // actually changed, so landing on an edge copy or reselecting the same page stays
                // silent.
                if (position in 1..total && position != lastPosition) onSwipeListener.invoke(position)
                currentObject = position + 1
                lastPosition = position
                setCounter()
            }

            override fun onPageScrollStateChanged(state: Int) {
                val currentItem = objectsPagerView.currentItem
                // Jump from the duplicated edge pages to the real ones to emulate endless scrolling
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // With three items the pages are [C, A, B, C, A]: resting on index 4 jumps to
                    // 1 (A) and resting on 0 jumps to 3 (C).
                    when (currentItem) {
                        total + 1 -> setNextSlide(1)
                        0 -> setNextSlide(total)
                    }
                }
            }
        })
        // The pager's own state is kept out of the hierarchy save; its position comes back through
        // State instead.
        objectsPagerView.isSaveFromParentEnabled = false
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * Listeners default to no-ops, so events that arrive before a setter is called are dropped.
     */
    private var onCardClickListener : ((Long, String) -> Unit) = { _, _ -> }
    private var onIconClickListener : ((Long) -> Unit) = { }
    private var onSwipeListener : ((Int) -> Unit) = { }

    fun setObjects(items: List<CardObjectCompare>, withCheck: Boolean = false) {
        val list = ArrayList<CardObjectCompare>()
        list.addAll(items)

        // Surround the items with copies of the last and first ones so the pager can loop
        if (items.size > 1) {
            list.add(0, items.last())
            list.add(items.first())
        }

        total = items.size
        // A fresh adapter is built on each call; it reads the listener fields at click time, so
        // setters called after setObjects still take effect.
        val adapter = ObjectPagerAdapter(object : ObjectPagerAdapter.Listener{
            override fun onClick(objectId: Long, classObject: String) {
                onCardClickListener.invoke(objectId, classObject)
            }
            override fun onIconClick(objectId: Long) {
                onIconClickListener.invoke(objectId)
            }
        })

        adapter.replaceItems(list)
        objectsPagerView.adapter = adapter

        if(!total.isNullOrZero()) {
            currentObject = 1
        }

        if(withCheck) checkObjects()

        setCounter()
    }

    fun getSizeObjects(): Int {
        return total
    }

    fun getCurrentItem(): Int {
        // For a looped list the pager index of a real page equals its 1-based item number; a
        // single item has no edge copies and sits at index 0, so 1 is returned instead.
        return if (total != 1) objectsPagerView.currentItem else 1
    }

    fun setOnCardClickListener(listener: (Long, String) -> Unit) {
        onCardClickListener = listener
    }

    fun setOnIconClickListener(listener: (Long) -> Unit) {
        onIconClickListener = listener
    }

    fun setOnSwipeListener(listener: (Int) -> Unit) {
        onSwipeListener = listener
    }

    fun setNextSlide(position: Int) {
        // Moves without animation, which keeps the jumps off the edge copies invisible.
        objectsPagerView.setCurrentItem(position, false)
    }

    private fun setCounter() {
        // Clamps lastPosition into 1..total for display: with total 3, index 4 shows 3 and index 0
        // shows 1, and total 0 shows 0.
        counterView.text = context.getString(R.string.shared_x_objects_from_x
            , when {
                total == 0 -> "0"
                lastPosition>total -> total.toString()
                lastPosition<1 -> "1"
                else -> lastPosition.toString()
            }
            , total.toString())
    }

    /**
     * The pager and counter are shown only when there are at least two items; otherwise the
     * placeholder replaces the pager.
     */
    private fun checkObjects(){
        if (total > 1){
            objectsPagerView.setVisible()
            counterView.setVisible()
            placeholder.setGone()
        }else{
            objectsPagerView.setGone()
            counterView.setVisible(false)
            placeholder.setVisible()
        }
    }

    private fun ViewPager2.removeOverScroll() {
        (getChildAt(0) as? RecyclerView)?.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // currentObject - 1 is the last selected pager index, so restoring it returns to that same
        // page.
        return State(
            savedState = superState,
            objectPosition = currentObject - 1,
            lastPosition = lastPosition
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is State) {
            super.onRestoreInstanceState(state.savedState)
            // Fields are restored before the jump so the counter and swipe filter match the page
            // the pager is moved to.
            currentObject = state.objectPosition + 1
            lastPosition = state.lastPosition
            setNextSlide(state.objectPosition)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    private class State(
        val savedState: Parcelable?,
        val objectPosition: Int,
        val lastPosition: Int
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Fields are written in the same order createFromParcel reads them; changing one order
         * without the other mixes up the restored values.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(savedState, flags)
            out.writeInt(objectPosition)
            out.writeInt(lastPosition)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel) = State(
                savedState = parcel.readParcelable(State::class.java.classLoader),
                objectPosition = parcel.readInt(),
                lastPosition = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<State?>(size)
        }
    }
}
