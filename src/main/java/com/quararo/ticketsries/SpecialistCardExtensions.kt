/*
 * Two overloads fill a CardPeopleView with a specialist's name, position and avatar, can add a
 * tinted chat icon on the right, and set a click listener that forwards taps to onCardClickAction.
 * They differ only in the avatar: the SpecialistPreviewUi version asks its avatar for the W640H480
 * size, while the space version passes its avatar value straight through. Both drop taps that come
 * within 2000 ms of the last accepted one.
 */
package com.quararo.ticketsries

import android.os.SystemClock
import com.core.models.data.specialist.SpecialistPreviewUi
import com.core.stuffs.resources.ColorDesc
import com.veltario.glide.VeltarioImage
import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi
import com.veltario.uikit.R
import com.veltario.uikit.cards.people.CardPeopleView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.help.AvatarParams

fun CardPeopleView.setSpecialistCard(
    specialist: SpecialistPreviewUi,
    withChatIcon: Boolean = false,
    onCardClickAction: () -> Unit,
) {
    this.decorateFirstText { setText(specialist.fio) }
    this.decorateSecondText { setText(specialist.position) }
    this.decorateAvatar {
        loadAvatar(
            AvatarParams.x40(
                url = specialist.avatar.forSize(VeltarioImage.Size.W640H480),
                fio = specialist.fio,
            )
        )
    }
    // With false, this function leaves the right-hand item untouched rather than clearing it.
    if (withChatIcon) {
        setItemRightFirst(
            CellV2Item.IconRes(
                resId = R.drawable.ic_chat_go,
                tintDesc = ColorDesc.accentNormal,
            )
        )
    }
    // This local is captured by the listener below, so each call to setSpecialistCard installs a
    // new listener whose timestamp starts at zero.
    var lastClickTime = 0L
    this.setOnClickListener {
        // Предотвращение множественных нажатий
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
            return@setOnClickListener
        }
        // The time is read again after the check, so the 2000 ms window starts at this accepted
        // tap. For example, taps at 5000, 6500 and 7100 ms: the 6500 tap is dropped and the 7100
        // tap passes.
        lastClickTime = SystemClock.elapsedRealtime()
        onCardClickAction()
    }
}

fun CardPeopleView.setSpecialistCard(
    specialist: SpecialistSpacePreviewUi,
    withChatIcon: Boolean = false,
    onCardClickAction: () -> Unit,
) {
    this.decorateFirstText { setText(specialist.fio) }
    this.decorateSecondText { setText(specialist.position) }
    // The avatar value is used as the url unchanged, with no size selection.
    this.decorateAvatar {
        loadAvatar(
            AvatarParams.x40(
                url = specialist.avatar,
                fio = specialist.fio,
            )
        )
    }

    if (withChatIcon) {
        setItemRightFirst(
            CellV2Item.IconRes(
                resId = R.drawable.ic_chat_go,
                tintDesc = ColorDesc.accentNormal,
            )
        )
    }
    var lastClickTime = 0L
    this.setOnClickListener {
        // Предотвращение множественных нажатий
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
            return@setOnClickListener
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onCardClickAction()
    }
}
