/*
 * Wraps a CardShowingView as the item view so ShowsCardDelegate can bind to it directly.
 */
package com.mirarel.featuresold.shows.detailedshows.adapter

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cards.showing.CardShowingView

class ShowsCardViewHolder(val card: CardShowingView) : RecyclerView.ViewHolder(card)
