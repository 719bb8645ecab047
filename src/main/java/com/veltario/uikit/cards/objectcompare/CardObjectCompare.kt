/*
 * Holds the data for one object card in the compare pager: ID, class, optional URL, price, phone,
 * check icon flag and tag style.
 */
package com.veltario.uikit.cards.objectcompare

data class CardObjectCompare(
    val objectId: Long,
    val classObject: String,
    val url: String?,
    val price: String,
    val phone: String = "",
    val iconCheck : Boolean = false,
    val tagStyle: Int? = null
)
