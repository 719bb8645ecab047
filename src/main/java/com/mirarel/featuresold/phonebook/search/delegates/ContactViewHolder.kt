/*
 * Holds a CardPeopleView so ContactDelegate can bind it without casting.
 */
package com.mirarel.featuresold.phonebook.search.delegates

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cards.people.CardPeopleView

class ContactViewHolder(val view: CardPeopleView) : RecyclerView.ViewHolder(view)
