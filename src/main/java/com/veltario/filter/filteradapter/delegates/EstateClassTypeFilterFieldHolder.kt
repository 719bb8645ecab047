/*
 * Holds the views of the estate class row: the horizontal scroll container and one card per
 * supported class, each looked up once when the holder is created.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.View
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import com.veltario.filter.R
import com.veltario.uikit.cards.classtype.CardClassView

class EstateClassTypeFilterFieldHolder(view: View) : RecyclerView.ViewHolder(view) {
    val classTypes: HorizontalScrollView = view.findViewById(R.id.scroll)
    val flatCard: CardClassView =  view.findViewById(R.id.flat)
    val newbuildingCard: CardClassView = view.findViewById(R.id.newbuilding)
    val cottagesCard: CardClassView = view.findViewById(R.id.cottages)
    val commercialCard: CardClassView = view.findViewById(R.id.commercial)
    val garageCard: CardClassView = view.findViewById(R.id.garage)

    /**
     * All five cards, which the delegate walks when it marks exactly one of them as active.
     */
    val listOfCards = listOf(flatCard, newbuildingCard, cottagesCard, commercialCard, garageCard)
}
