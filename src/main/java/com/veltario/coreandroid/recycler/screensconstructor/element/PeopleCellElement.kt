/*
 * Holds one person row as an immutable ScreenElement value. Callers must pass id, text, position
 * and avatarUrl (avatarUrl may be null), and every other field has a default.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * As a data class, its equals, hashCode and copy cover every constructor field, including the
 * private bgColor, statusAccount and isMyCard that outside code cannot read.
 */
data class PeopleCellElement(
    override val key: ScreenElementKey? = null,
    val id: Long,
    val text: CharSequence,
    val position: CharSequence,
    val avatarUrl: CharSequence?,
    private val bgColor: ColorDesc = ColorDesc.iconWhite,
    val isChecked: Boolean = false,
    val rightItemFirstType: RightItemType = RightItemType.NONE,
    val rightItemSecondType: RightItemType = RightItemType.RADIO_BUTTON,
    val isDisabled: Boolean = false,
    val cardType: CardType = CardType.OTHER_CARD,
    private val statusAccount: StatusPersonalAccount = StatusPersonalAccount.ACTIVE,
    private val isMyCard: Boolean = false,
    val isFavorite: Boolean = false,
    val hasNotification: Boolean = false,
    val isClickable: Boolean = true,
    val useEmptyPlaceHolder: Boolean = false

) : ScreenElement
