/*
 * Holds the people card typed as CardPeopleView, so binding needs no cast.
 */
package com.mirarel.features.phonebook.delegates

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cards.people.CardPeopleView

class UserViewHolder (
  val view: CardPeopleView
) : RecyclerView.ViewHolder(view)
