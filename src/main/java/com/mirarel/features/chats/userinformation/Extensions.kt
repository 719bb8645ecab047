/*
 * Turns a UserMoreInfo into the contact rows of the user screen: phone rows first, then exactly
 * one email row, so the result always has at least two entries. Each row gets a State: hidden when
 * contactsIsVisible is false, not specified when the value is null or empty, otherwise normal. The
 * two private helpers map that state to the shown text, its colour and the icon.
 */
package com.mirarel.features.chats.userinformation

import android.content.Context
import com.core.models.data.chat.echat.UserMoreInfo
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ColorDesc
import com.mirarel.R

fun UserMoreInfo.toUserContacts(
    phoneNumberFormatter: PhoneNumberFormatter,
    context: Context
): List<UserContact> {
    // Numbers are reformatted before any state is decided, so the emptiness checks below look at
    // the formatted text.
    val formattedPhones = phones.map { it.copy(number = phoneNumberFormatter.toAsYouTypeFormat(it.number)) }
    // Zero or one phone yields a single generic UserPhone row; with no phones the number is null,
    // so a visible profile shows the not-specified label. From here `phones` means these rows, not
    // the receiver's list.
    val phones = if (formattedPhones.size == 1 || formattedPhones.isEmpty()) {
        val isHidden = !contactsIsVisible
        val phoneNumber = formattedPhones.firstOrNull()?.number
        val state =
            when {
                isHidden -> State.IS_HIDDEN
                phoneNumber.isNullOrEmpty() -> State.IS_NOT_SPECIFIED
                else -> State.NORMAL
            }
        listOf(
            UserContact.UserPhone(
                state = state,
                text = configureTextWithState(context, state, phoneNumber).first,
                textColor = configureTextWithState(context, state, phoneNumber).second,
                icon = configureIconWithState(state, IconType.PHONE_ICON)
            )
        )
    } else {
        // Two or more phones get one row each, with the subclass chosen by phone type; for
        // example, one CLIENT_IN_RIES phone and one of another type give a UserPhoneRies row
        // followed by a UserPhone row.
        formattedPhones.map { phone ->
            val number = phone.number
            val type = phone.type
            val isHidden = !contactsIsVisible
            val state =
                when {
                    isHidden -> State.IS_HIDDEN
                    number.isNullOrEmpty() -> State.IS_NOT_SPECIFIED
                    else -> State.NORMAL
                }

            when (type) {
                UserMoreInfo.PhoneTypes.CLIENT_IN_RIES -> {
                    UserContact.UserPhoneRies(
                        state = state,
                        text = configureTextWithState(context, state, number).first,
                        textColor = configureTextWithState(context, state, number).second,
                        icon = configureIconWithState(state, IconType.PHONE_ICON)
                    )
                }
                UserMoreInfo.PhoneTypes.CLIENT_IN_LK -> {
                    UserContact.UserPhoneLk(
                        state = state,
                        text = configureTextWithState(context, state, number).first,
                        textColor = configureTextWithState(context, state, number).second,
                        icon = configureIconWithState(state, IconType.PHONE_ICON)
                    )
                }
                else -> {
                    UserContact.UserPhone(
                        state = state,
                        text = configureTextWithState(context, state, number).first,
                        textColor = configureTextWithState(context, state, number).second,
                        icon = configureIconWithState(state, IconType.PHONE_ICON)
                    )
                }
            }
        }
    }

    // Hidden is checked first, so a hidden profile with an address still shows the hidden label.
    val state =
        when {
            !contactsIsVisible -> State.IS_HIDDEN
            email.isNullOrEmpty() -> State.IS_NOT_SPECIFIED
            else -> State.NORMAL
        }

    val email =
        UserContact.UserEmail(
            state = state,
            text = configureTextWithState(context, state, email).first,
            textColor = configureTextWithState(context, state, email).second,
            icon = configureIconWithState(state, IconType.EMAIL_ICON)
        )

    // Phones keep their input order; the email row is always appended last.
    return mutableListOf<UserContact>().also {
        it.addAll(phones)
        it.add(email)
    }
}

/**
 * Normal passes the text through with the primary colour; the two other states replace it with a
 * string resource, and only hidden uses the disabled colour.
 */
private fun configureTextWithState(
    context: Context,
    state: State,
    text: String?
): Pair<String?, ColorDesc.Attribute> {
    return when (state) {
        State.IS_NOT_SPECIFIED -> Pair(
            context.getString(R.string.shared_type_not_specified),
            ColorDesc.textPrimary
        )
        State.IS_HIDDEN -> Pair(
            context.getString(R.string.shared_is_hidden),
            ColorDesc.textDisable
        )
        State.NORMAL -> Pair(text, ColorDesc.textPrimary)
    }
}

/**
 * Not specified shows no icon, hidden shows a lock, and normal keeps the requested phone or email
 * icon.
 */
private fun configureIconWithState(state: State, iconType: IconType): IconType {
    return when (state) {
        State.IS_NOT_SPECIFIED -> IconType.NONE
        State.IS_HIDDEN -> IconType.LOCK_ICON
        State.NORMAL -> iconType
    }
}
