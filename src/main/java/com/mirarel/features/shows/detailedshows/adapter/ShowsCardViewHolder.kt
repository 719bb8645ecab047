/*
 * Holds the show card view, which is itself the row view given to RecyclerView.
 */
package com.mirarel.features.shows.detailedshows.adapter

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cards.showing.CardShowingView

class ShowsCardViewHolder(
    val card: CardShowingView
) : RecyclerView.ViewHolder(card)
