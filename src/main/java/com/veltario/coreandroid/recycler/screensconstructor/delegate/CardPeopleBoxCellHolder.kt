/*
 * Holds a CardPeopleBoxView and exposes it typed, so binding needs no lookup.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cards.people.box.CardPeopleBoxView

class CardPeopleBoxCellHolder(val view: CardPeopleBoxView) : RecyclerView.ViewHolder(view)
