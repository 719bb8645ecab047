/*
 * Looks up the picker's scroll strip and its five class cards in the view_type_class layout, once
 * per holder. listOfCards holds those same five cards, so the delegate can reset every card's
 * status in one loop.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.View
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import com.veltario.filter.R
import com.veltario.uikit.cards.classtype.CardClassView

internal class ClassTypeFilterFieldHolder(view: View) : RecyclerView.ViewHolder(view) {

    val classTypes: HorizontalScrollView = view.findViewById(R.id.scroll)
    val flatCard: CardClassView = view.findViewById(R.id.flat)
    val newbuildingCard: CardClassView = view.findViewById(R.id.newbuilding)
    val cottagesCard: CardClassView = view.findViewById(R.id.cottages)
    val commercialCard: CardClassView = view.findViewById(R.id.commercial)
    val garageCard: CardClassView = view.findViewById(R.id.garage)

    val listOfCards = listOf(
        flatCard,
        newbuildingCard,
        cottagesCard,
        commercialCard,
        garageCard
    )

}
