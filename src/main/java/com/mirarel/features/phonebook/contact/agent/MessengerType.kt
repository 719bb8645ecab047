/*
 * Lists three messengers, each with a label string and a logo drawable resource; toSheetItem turns
 * one into a selector sheet row that shows the label with the logo as its left icon.
 */
package com.mirarel.features.phonebook.contact.agent

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.mirarel.R

enum class MessengerType(@StringRes val textRes: Int, @DrawableRes val drawableRes: Int) {
    VIBER(R.string.shared_viber, R.drawable.ic_viber_logo),
    WHATSAPP(R.string.shared_whatsapp, R.drawable.ic_whatsapp_logo),
    TELEGRAM(R.string.communication_method_telegram, R.drawable.ic_telegram_logo)
    ;

    fun toSheetItem() = SheetSelectorParamsItem(
        textRes = textRes,
        leftIcon = drawableRes,
    )
}
