/*
 * Binds a filter row that shows a horizontal strip of estate class cards and reports the chosen
 * class to the FilterFieldsListener. On each bind it walks the default class list, shows cards for
 * the classes the element offers, hides the rest and attaches click handlers. It then highlights
 * the selected card and, after the next layout, scrolls the strip toward the end where that card
 * sits. The bind pass and the click handlers share the card lookup, highlighting and
 * edge-scrolling helpers.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.View
import android.view.ViewGroup
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.filteradapter.elements.EstateClassTypeFilterElement
import com.veltario.uikit.cards.classtype.CardClassView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.overscroll.setOverScrollEffect

class EstateClassTypeFilterFieldDelegate(private val listener: FilterFieldsListener) : EasyDelegate<Any, EstateClassTypeFilterElement, EstateClassTypeFilterFieldHolder>() {
    override fun isForViewType(item: Any): Boolean = item is EstateClassTypeFilterElement

    override fun onCreateViewHolder(parent: ViewGroup): EstateClassTypeFilterFieldHolder {
        val holder = EstateClassTypeFilterFieldHolder(parent.inflate(R.layout.view_type_class))
        holder.classTypes.setOverScrollEffect()
        return holder
    }

    override fun onBindViewHolder(
        item: EstateClassTypeFilterElement,
        holder: EstateClassTypeFilterFieldHolder,
        payloads: List<Any>
    ) {
        // Local copy of the chosen class that the click handlers of this bind update, so tapping
        // the card that is already active sends no change.
        var selectedClass: EstateClass? = item.selectedClass
        EstateClassTypeFilterElement.DEFAULT_CLASS_LIST.forEach { estateClass ->
            val card = getCardView(estateClass, holder)
            // A class with no card in the holder gets null here and is skipped entirely.
            if (card != null) {
                if (item.classes.contains(estateClass)) {
                    card.setVisible()
                    card.setOnClickListener {
                        if (estateClass != selectedClass) {
                            selectedClass = estateClass
                            setActiveCard(card, holder.listOfCards)
                            listener.onChangeEstateClass(item.key, estateClass)
                            scrollToEdge(estateClass, holder)
                        }
                    }
                } else {
                    card.setGone()
                }
            }
        }
        // Highlights the element's selected class; if that class has no card, setActiveCard is not
        // called and card states stay as they were.
        getCardView(item.selectedClass, holder)?.let { setActiveCard(it, holder.listOfCards) }
        holder.classTypes.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removes itself first so the scroll runs only once, on the first layout after
                // binding, when the strip has been laid out and has sizes to scroll across.
                view.removeOnLayoutChangeListener(this)
                scrollToEdge(item.selectedClass, holder)
            }
        })
    }

    private fun setActiveCard( selectedClass: CardClassView, listOfCards: List<CardClassView>) {
        listOfCards.forEach { card -> card.setStatus(card == selectedClass) }
    }

    private fun getCardView(
        estateClass: EstateClass,
        holder: EstateClassTypeFilterFieldHolder
    ): CardClassView? = when (estateClass) {
        EstateClass.FLATS -> holder.flatCard
        EstateClass.NEW_HOUSES -> holder.newbuildingCard
        EstateClass.COTTAGES -> holder.cottagesCard
        EstateClass.COMMERCIAL -> holder.commercialCard
        EstateClass.GARAGES -> holder.garageCard
        else -> null
    }

    private fun scrollToEdge(
        selectedClass: EstateClass,
        holder: EstateClassTypeFilterFieldHolder
    ) {
        // Example: COMMERCIAL or GARAGES scroll to the right end, FLATS or NEW_HOUSES scroll to
        // the left end, and COTTAGES or any other class leaves the scroll position as it is.
        if (selectedClass == EstateClass.COMMERCIAL || selectedClass == EstateClass.GARAGES) holder.classTypes.fullScroll(
            View.FOCUS_RIGHT
        )
        if (selectedClass == EstateClass.NEW_HOUSES || selectedClass == EstateClass.FLATS) holder.classTypes.fullScroll(
            View.FOCUS_LEFT
        )
    }
}
