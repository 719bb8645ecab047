/*
 * Wraps a CardAdView as a RecyclerView view holder and exposes it as card for the delegate's bind
 * code.
 */
package com.mirarel.featuresold.ads.adslist.delegates

import androidx.recyclerview.widget.RecyclerView

import com.veltario.uikit.cards.ad.CardAdView

class AdvertViewHolder(card: CardAdView) : RecyclerView.ViewHolder(card) {

    val card: CardAdView = card

}
