/*
 * Bundles a CardPeopleView card type with two right-side CellV2 item types; omitted values default
 * to SLIM and NONE.
 */
package com.veltario.uikit.cards.people

import com.veltario.uikit.cell.CellV2ItemType

data class CardPeopleParams (
    val cardType: CardPeopleView.CardType = CardPeopleView.CardType.SLIM,
    val itemRightFirstType: CellV2ItemType = CellV2ItemType.NONE,
    val itemRightSecondType: CellV2ItemType = CellV2ItemType.NONE
)
