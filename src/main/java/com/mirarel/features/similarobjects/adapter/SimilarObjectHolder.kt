/*
 * Caches the object card, divider and specialist card, looked up once for each row view. Each id
 * must be present in the inflated layout, since the properties are non-null.
 */
package com.mirarel.features.similarobjects.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.objectsuiries.card.CardObjectViewRies
import com.veltario.uikit.cards.people.CardPeopleView
import com.veltario.uikit.divider.DividerView
import com.mirarel.R

class SimilarObjectHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val objectView: CardObjectViewRies = view.findViewById(R.id.objectView)
    val divider: DividerView = view.findViewById(R.id.divider)
    val specialistCard: CardPeopleView = view.findViewById(R.id.specialistCard)
}
