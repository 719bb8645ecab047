/*
 * Immutable value with generated equality over id, text, avatarUrl and isFavorite.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

data class CardPeopleBoxElement(
    val id: Long,
    val text: String,
    val avatarUrl: String,
    val isFavorite: Boolean
)
