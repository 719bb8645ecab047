/*
 * Binds each PeopleCellElement into a wide CardPeopleView row for a RecyclerView delegate list.
 * The element's enums and flags pick the trailing icons or controls, the subtitle text, the avatar
 * and the click handlers. onCreateViewHolder builds one styled card per holder, and
 * onBindViewHolder reconfigures that card for whichever item the holder is reused for. Taps are
 * forwarded to the optional Listener, so a null listener makes every tap do nothing.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CardType
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.uikit.cards.people.CardPeopleView
import com.veltario.uikit.cards.people.setDisabled
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.controls.ControlStyle
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.image.circle.CircleBoxCorner

class PeopleCellDelegate(val listener: Listener?) :
    EasyDelegate<Any, PeopleCellElement, PeopleCellDelegate.PeopleCellHolder>() {

    /**
     * Claims every PeopleCellElement, whatever its card type.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is PeopleCellElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): PeopleCellHolder {
        val context = parent.context

        val view = CardPeopleView.Builder(
            context = context,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = ViewGroup.LayoutParams.WRAP_CONTENT,
            styleRes = R.style.CardPeople_Wide
        ).build {
            // The selectable background gives the row visible press feedback.
            it.setBackgroundResource(R.drawable.selectable_row_background)
        }
        return PeopleCellHolder(
            view = view
        )
    }

    override fun onBindViewHolder(
        item: PeopleCellElement,
        holder: PeopleCellHolder,
        payloads: List<Any>
    ) {
        val view = holder.view
        // Types not matched here, such as CHEVRON, leave the first slot as None. DELETE is drawn
        // in the error colour but gets no click handler, because the check before the icon handler
        // does not list it.
        view.setItemRightFirst(
            when (item.rightItemFirstType) {
                RightItemType.CHAT -> CellV2Item.IconRes(R.drawable.ic_chat_go, ColorDesc.accentNormal)
                RightItemType.PHONE -> CellV2Item.IconRes(R.drawable.ic_call, ColorDesc.accentNormal)
                RightItemType.DELETE -> CellV2Item.IconRes(R.drawable.ic_delete, ColorDesc.systemError)
                RightItemType.CONTACTS -> CellV2Item.IconRes(R.drawable.ic_phone_book, ColorDesc.accentNormal)
                else -> CellV2Item.None
            }
        )
        // CHECKBOX and RADIO_BUTTON become controls rather than icons, and their checked state is
        // applied further down.
        view.setItemRightSecond(
            when (item.rightItemSecondType) {
                RightItemType.CHEVRON -> CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal)
                RightItemType.CLOSE -> CellV2Item.IconRes(R.drawable.ic_close, ColorDesc.iconNormal)
                RightItemType.PHONE -> CellV2Item.IconRes(R.drawable.ic_call, ColorDesc.accentNormal)
                RightItemType.CHECKBOX -> CellV2Item.Control(style = ControlStyle.CheckBox)
                RightItemType.RADIO_BUTTON -> CellV2Item.Control(style = ControlStyle.RadioButton)
                else -> CellV2Item.None
            }
        )

        view.decorateFirstText {
            setText(item.text)
        }

        view.decorateSecondText {
            // Example for OTHER_CARD with id 7: with no position the subtitle is shared_id
            // formatted with 7, and with a position both values fill pb_id_position_specialist.
            // Card types that reach the empty branch leave the subtitle as it is.
            when (item.cardType) {
                CardType.MY_CARD -> setText(R.string.shared_you)
                CardType.CLIENT_CARD -> setText(R.string.shared_client)
                CardType.CLIENT_TICKET_CARD -> setText(R.string.shared_client_ticket)
                CardType.SPECIALIST_CARD, CardType.SPECIALIST_CALENDAR_CARD ->
                    setText(item.position)

                CardType.OTHER_CARD -> {
                    if (item.position.isNullOrEmpty()) {
                        setText(view.context.getString(R.string.shared_id, item.id))
                    } else {
                        setText(
                            view.context.getString(
                                R.string.pb_id_position_specialist,
                                item.id,
                                item.position
                            )
                        )
                    }
                }

                else -> {}
            }
        }


        // Only CHAT, CONTACTS and PHONE in the first slot get the notification badge and the tap
        // callback.
        if (listOf(RightItemType.CHAT, RightItemType.CONTACTS, RightItemType.PHONE)
                .contains(item.rightItemFirstType)
        ) {
            view.decorateFirstIcon {
                setNotificationVisibility(item.hasNotification)
                setOnClickListener { listener?.onFirstItemClickListener(item) }
            }
        }

        // In the second slot only PHONE and CLOSE are tappable, while CHEVRON and the controls are
        // not.
        if (listOf(RightItemType.PHONE, RightItemType.CLOSE)
                .contains(item.rightItemSecondType)
        ) {
            view.decorateSecondIcon {
                setOnClickListener { listener?.onSecondItemClickListener(item) }
            }
        }

        configureAvatar(view, item)

        // The control mirrors item.isChecked but is disabled, so its state changes only when a new
        // item is bound.
        view.decorateSecondControl {
            setControlState(ControlState.toControlState(item.isChecked))
            disableControl()
        }

        // The else branch clears the listener so a reused card does not keep the row handler of an
        // earlier item.
        when (item.cardType) {
            CardType.CLIENT_TICKET_CARD, CardType.OTHER_CARD, CardType.SPECIALIST_CARD -> {
                view.setOnClickListener { listener?.onPeopleClickListener(item) }
            }

            else -> view.setOnClickListener(null)
        }

        view.setDisabled(item.isDisabled)
        // setOnClickListener marks a view clickable, so assigning isClickable afterwards lets the
        // item's flag decide.
        view.isClickable = item.isClickable
    }

    interface Listener {
        fun onPeopleClickListener(item: PeopleCellElement)
        /**
         * The empty default bodies mean implementers must supply only the row callback.
         */
        fun onFirstItemClickListener(item: PeopleCellElement) {}
        fun onSecondItemClickListener(item: PeopleCellElement) {}
    }

    /**
     * Keeps the card typed as CardPeopleView so binding can call its decorate methods without
     * casting.
     */
    class PeopleCellHolder(val view: CardPeopleView) : RecyclerView.ViewHolder(view)

    private fun configureAvatar(view: CardPeopleView, item: PeopleCellElement) {
        view.decorateAvatar {
            // Calendar cards take the placeholder source from position, and all other types take
            // it from text.
            val letter = when (item.cardType) {
                CardType.SPECIALIST_CALENDAR_CARD -> {
                    item.position.toString()
                }

                else -> item.text.toString()
            }

            // When useEmptyPlaceHolder is set, fio is passed as null instead of letter.
            loadAvatar(
                AvatarParams.x40(
                    url = item.avatarUrl.toString(),
                    fio = if (item.useEmptyPlaceHolder) null else letter
                )
            )

            // The star is removed explicitly when isFavorite is false, because a reused card may
            // still show it from a previous item.
            if (item.isFavorite) {
                setIcon(CircleBoxCorner.TOP_RIGHT, R.drawable.flaky_star)
            } else {
                removeViewInCorner(CircleBoxCorner.TOP_RIGHT)
            }

        }
    }
}
