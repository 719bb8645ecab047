/*
 * A collapsing app-bar header that shows two comparison cards side by side, both fed from one
 * shared list, with call and delete buttons under each card. Each card's events go to replaceable
 * lambdas held by this view. The buttons find their object by indexing objectItems with the card's
 * current item, so setObjects must run before any button is tapped. The two card positions are
 * saved with the view state, and setObjects applies them.
 */
package com.veltario.uikit.objectcompare

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.veltario.uikit.R
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.buttons.icon.ButtonIconView
import com.veltario.uikit.cards.objectcompare.CardObjectCompare
import com.veltario.uikit.cards.objectcompare.CardObjectCompareView
import com.veltario.uikit.extensions.applyPaddings
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setMonkeyOnClickListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.Offsets
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class ObjectCompareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

    private val cardContainer: LinearLayout
    private val containerButton: LinearLayout
    internal val firstCard: CardObjectCompareView
    internal val secondCard: CardObjectCompareView
    private val btnFirstDelete: ButtonIconView
    private val btnSecondDelete: ButtonIconView
    private val btnFirstCall: ButtonView
    private val btnSecondCall: ButtonView

    private var objectItems: List<CardObjectCompare> = listOf()

    /**
     * Every listener starts as a no-op, so events that arrive before registration are dropped.
     */
    private var onCardClickListener: (Long, String) -> Unit = { _, _ -> }
    private var onIconClickListener: (Long, Boolean) -> Unit = { _, _ -> }
    private var onPhoneClickListener: (String) -> Unit = {}
    private var onDeleteClickListener: (Long, String) -> Unit = { _, _ -> }
    private var onFirstSwipeListener: (Int) -> Unit = {}
    private var onSecondSwipeListener: (Int) -> Unit = {}

    /**
     * These are only read by setObjects, which passes them to setNextSlide. Values set by
     * setPositionsCards or restored from state take effect on the next setObjects call.
     */
    private var firstItemPosition = 1
    private var secondItemPosition = 2

    init {
        inflate(context, R.layout.view_object_compare, this)

        cardContainer = findViewById(R.id.objectCompareCardsContainer)
        containerButton = findViewById(R.id.objectCompareContainerButton)
        firstCard = findViewById(R.id.objectCompareFirstCard)
        secondCard = findViewById(R.id.objectCompareSecondCard)
        btnFirstDelete = findViewById(R.id.objectCompareFirstDelete)
        btnSecondDelete = findViewById(R.id.objectCompareSecondDelete)
        btnFirstCall = findViewById(R.id.objectCompareFirstCall)
        btnSecondCall = findViewById(R.id.objectCompareSecondCall)

        firstCard.setOnCardClickListener { objectId, classObject ->
            onCardClickListener(objectId, classObject)
        }
        // The Boolean tells the receiver which card raised the event: false for the first card,
        // true for the second.
        firstCard.setOnIconClickListener { isFavorite ->
            onIconClickListener(isFavorite, false)
        }
        // The swipe value is passed through without updating firstItemPosition.
        firstCard.setOnSwipeListener {
            onFirstSwipeListener(it)
        }

        secondCard.setOnCardClickListener{ objectId, classObject ->
            onCardClickListener(objectId, classObject)
        }
        secondCard.setOnIconClickListener { isFavorite ->
            onIconClickListener(isFavorite, true)
        }
        secondCard.setOnSwipeListener {
            onSecondSwipeListener(it)
        }

        btnFirstCall.setMonkeyOnClickListener {
            // This resolves through getCurrentObject, so objectItems must already contain the
            // card's current item.
            onPhoneClickListener(getCurrentObject(firstCard).phone)
        }
        btnSecondCall.setMonkeyOnClickListener {
            onPhoneClickListener(getCurrentObject(secondCard).phone)
        }

        // Passes the current object's id and class to the listener; removing it from the list is
        // left to the listener.
        btnFirstDelete.setMonkeyOnClickListener {
            val object1 = getCurrentObject(firstCard)
            onDeleteClickListener(object1.objectId, object1.classObject)
        }
        btnSecondDelete.setMonkeyOnClickListener {
            val object2 = getCurrentObject(secondCard)
            onDeleteClickListener(object2.objectId, object2.classObject)
        }

        configureHeader()
    }

    /**
     * Wraps the parent's state together with the stored positions. These are the values last set
     * by setPositionsCards or by a restore, not whatever a card shows after a swipe.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return State(super.onSaveInstanceState(), firstItemPosition, secondItemPosition)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a State written by this view is unwrapped; any other Parcelable goes straight to
        // the parent.
        if (state is State) {
            super.onRestoreInstanceState(state.savedState)
            firstItemPosition = state.firstItemPosition
            secondItemPosition = state.secondItemPosition
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Removes the button row and re-pads the card container from four dimension resources, since
     * the button space is no longer needed.
     */
    fun hideButtons() {
        containerButton.setGone()
        cardContainer.applyPaddings(
            Offsets(
                R.dimen.spacing_m,
                R.dimen.offset_12,
                R.dimen.offset_14,
                R.dimen.offset_14
            )
        )
    }

    fun setOnCardClickListener(listener: (Long, String) -> Unit) {
        onCardClickListener = listener
    }

    fun onIconClickListener(listener: (Long, Boolean) -> Unit) {
        onIconClickListener = listener
    }

    fun setOnPhoneClickListener(listener: (String) -> Unit) {
        onPhoneClickListener = listener
    }

    fun setOnDeleteClickListener(listener: (Long, String) -> Unit) {
        onDeleteClickListener = listener
    }

    fun setOnFirstSwipeListener(listener: (Int) -> Unit) {
        onFirstSwipeListener = listener
    }

    fun setOnSecondSwipeListener(listener: (Int) -> Unit) {
        onSecondSwipeListener = listener
    }

    fun setObjects(items: List<CardObjectCompare>) {
        objectItems = items

        firstCard.setObjects(items)
        firstCard.setNextSlide(firstItemPosition)

        // The second card gets its own flag. Its delete and call buttons appear only when there is
        // more than one item, so a one-item list shows them on the first card alone.
        secondCard.setObjects(items, true)
        btnSecondDelete.setVisible(items.size > 1)
        btnSecondCall.setVisible(items.size > 1)
        secondCard.setNextSlide(secondItemPosition)
    }

    fun setPositionsCards(firstItem: Int, secondItem: Int) {
        firstItemPosition = firstItem
        secondItemPosition = secondItem
    }

    // The card's current item is one-based relative to objectItems
    internal fun getCurrentObject(cardObjectCompareView: CardObjectCompareView): CardObjectCompare
        = objectItems[cardObjectCompareView.getCurrentItem() - 1]

    // Shrinks the cards and fades the buttons as the app bar collapses
    private fun configureHeader() {
        addOnOffsetChangedListener { appBar, verticalOffset ->
            val maxCollapse = appBar.totalScrollRange
            // verticalOffset runs from 0 when expanded to -totalScrollRange when fully collapsed,
            // so the fraction runs from 0 to 1. With a range of 200 and an offset of -100, the
            // fraction is 0.5, the scale is 0.925 and the button alpha is 0.5.
            val collapseFraction = -verticalOffset.toFloat() / maxCollapse
            val scale = 1f - 0.15f * collapseFraction
            // This subtracts the negative offset, so it moves the cards down by about the distance
            // scrolled. With an offset of -100 it gives 100.5 px, which keeps the cards on screen
            // while the bar collapses.
            val translationContainerCard = collapseFraction - verticalOffset
            // Buttons stop taking clicks only at full collapse, when the faded row is invisible.
            val isClickableEnable = abs(verticalOffset) != maxCollapse

            firstCard.scaleX = scale
            firstCard.scaleY = scale

            secondCard.scaleX = scale
            secondCard.scaleY = scale

            containerButton.alpha = 1f - collapseFraction
            containerButton.translationY = scale
            containerButton.translationZ = 0f

            cardContainer.translationY = translationContainerCard
            // Raising the card container above the buttons and dropping its outline keeps the
            // cards drawn over the row without casting a shadow.
            cardContainer.translationZ = 1f
            cardContainer.outlineProvider = null

            btnFirstDelete.isClickable = isClickableEnable
            btnSecondDelete.isClickable = isClickableEnable
            btnFirstCall.isClickable = isClickableEnable
            btnSecondCall.isClickable = isClickableEnable
        }
    }

    private class State(
        val savedState: Parcelable?,
        val firstItemPosition: Int,
        val secondItemPosition: Int
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The write order must match the read order in createFromParcel: parent state first, then
         * the first position, then the second.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(savedState, flags)
            parcel.writeInt(firstItemPosition)
            parcel.writeInt(secondItemPosition)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel) = State(
                parcel.readParcelable(State::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<State?>(size)

        }

    }

}
