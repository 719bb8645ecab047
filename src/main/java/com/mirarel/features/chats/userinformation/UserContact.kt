/*
 * Models one contact entry of a user's information as a closed set of variants. Each variant
 * carries a display state, optional text, a text color and an icon type. The variants differ only
 * in the string resource each one passes up as its title, so rendering code can read every field
 * from the base type.
 */
package com.mirarel.features.chats.userinformation

import com.core.stuffs.resources.ColorDesc
import com.mirarel.R

/**
 * title is not open, so each subclass fixes it by passing its own string resource to this
 * constructor.
 */
sealed class UserContact(
    open val state: State,
    open val text: String?,
    open val textColor: ColorDesc,
    open val icon: IconType,
    val title: Int
) {
    /**
     * The overriding constructor vals hold the same values that are passed to the base
     * constructor.
     */
    class UserPhone(
        override val state: State,
        override val text: String?,
        override val textColor: ColorDesc,
        override val icon: IconType
    ) : UserContact(
        state,
        text,
        textColor,
        icon,
        R.string.shared_phone
    )

    /**
     * Same shape as UserPhone; only the title resource differs.
     */
    class UserPhoneRies(
        override val state: State,
        override val text: String?,
        override val textColor: ColorDesc,
        override val icon: IconType
    ) : UserContact(
        state,
        text,
        textColor,
        icon,
        R.string.shared_phone_ries
    )

    /**
     * Same shape as UserPhone, with its own title resource.
     */
    class UserPhoneLk(
        override val state: State,
        override val text: String?,
        override val textColor: ColorDesc,
        override val icon: IconType
    ) : UserContact(
        state,
        text,
        textColor,
        icon,
        R.string.shared_phone_lk
    )

    /**
     * Same shape as the phone variants, titled with the email string resource.
     */
    class UserEmail(
        override val state: State,
        override val text: String?,
        override val textColor: ColorDesc,
        override val icon: IconType
    ) : UserContact(
        state,
        text,
        textColor,
        icon,
        R.string.shared_email
    )
}
