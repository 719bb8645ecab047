/*
 * Immutable display data for CardObjectMiniView.setObject; objectId stays private.
 */
package com.veltario.uikit.cards.objectmini

data class CardObjectMiniUi(
    private val objectId: Long,
    val photoUrl: String?,
    val price: String,
    val address: String,
    val characteristics: String
)
