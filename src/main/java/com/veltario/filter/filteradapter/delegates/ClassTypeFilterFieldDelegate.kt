/*
 * Binds the object-class picker row, a horizontal strip of five cards in which the selected class
 * is shown as active. Each card in DEFAULT_CLASS_LIST is shown only if the element lists its
 * class. A tap on a card changes a local selection, re-marks the cards, reports the change through
 * FilterFieldsListener with the element key and scrolls the strip. After the first layout, the
 * strip scrolls once to bring the initially selected card into view.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.filteradapter.elements.ClassTypeFilterElement
import com.veltario.uikit.cards.classtype.CardClassView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.overscroll.setOverScrollEffect

internal class ClassTypeFilterFieldDelegate(
    private val listener: FilterFieldsListener
) : EasyDelegate<Any, ClassTypeFilterElement, ClassTypeFilterFieldHolder>() {

    override fun isForViewType(item: Any): Boolean = item is ClassTypeFilterElement

    override fun onCreateViewHolder(parent: ViewGroup) = ClassTypeFilterFieldHolder(
        parent.inflate(R.layout.view_type_class)
    ).apply {
        classTypes.setOverScrollEffect()
    }

    override fun onBindViewHolder(
        item: ClassTypeFilterElement,
        holder: ClassTypeFilterFieldHolder,
        payloads: List<Any>
    ) {
        // A mutable copy of the selection that every card's click lambda from this bind shares.
        // Repeated taps on the card that is already active are ignored, and the item itself is
        // never changed.
        var currentObjClass = item.selectedClass

        ClassTypeFilterElement.DEFAULT_CLASS_LIST.forEach { estateClass ->
            getCardView(estateClass, holder)?.apply {
                if (item.classes.contains(estateClass)) {
                    setVisible()
                    setOnClickListener {
                        if (estateClass != currentObjClass) {
                            currentObjClass = estateClass
                            setActiveCard(this, holder.listOfCards)
                            listener.onChangeObjectClass(item.key, currentObjClass)
                            scrollToEdge(currentObjClass, holder)
                        }
                    }
                } else {
                    setGone()
                }
            }
        }

        // Marks the element's stored selection as active. A selection without a card leaves the
        // card statuses untouched.
        getCardView(item.selectedClass, holder)?.let {
            setActiveCard(it, holder.listOfCards)
        }

        // Scrolling waits until the strip has been laid out, since fullScroll needs measured
        // sizes. The listener removes itself on its first call, so it scrolls once per bind.
        holder.classTypes.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    scrollToEdge(item.selectedClass, holder)
                }
            }
        )
    }

    /**
     * Sets status true only on the card equal to selectedClass and false on every other card in
     * the list.
     */
    private fun setActiveCard(selectedClass: CardClassView, listOfCards: List<CardClassView>) {
        for (card in listOfCards) {
            card.setStatus(card == selectedClass)
        }
    }

    private fun getCardView(estateClass: ObjectClass, holder: ClassTypeFilterFieldHolder): CardClassView? {
        return when (estateClass) {
            ObjectClass.FLATS -> holder.flatCard
            ObjectClass.NEW_HOUSES -> holder.newbuildingCard
            ObjectClass.COTTAGES -> holder.cottagesCard
            ObjectClass.OFFICES -> holder.commercialCard
            ObjectClass.GARAGES -> holder.garageCard
            else -> null
        }
    }

    /**
     * Offices and garages scroll the strip fully right, while new houses and flats scroll it fully
     * left. Cottages and any other class leave the scroll position unchanged.
     */
    private fun scrollToEdge(selectedClass: ObjectClass, holder: ClassTypeFilterFieldHolder) {
        if (selectedClass == ObjectClass.OFFICES || selectedClass == ObjectClass.GARAGES)
            holder.classTypes.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
        if (selectedClass == ObjectClass.NEW_HOUSES || selectedClass == ObjectClass.FLATS)
            holder.classTypes.fullScroll(HorizontalScrollView.FOCUS_LEFT)
    }

}
