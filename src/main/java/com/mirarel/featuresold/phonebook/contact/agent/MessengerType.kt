/*
 * Lists the messengers offered for an agent's phone, each pairing a label string with a logo
 * drawable. toSheetItem turns one into a selector sheet row with that label as text and the logo
 * as left icon.
 */
package com.mirarel.featuresold.phonebook.contact.agent

import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.mirarel.R

enum class MessengerType(
    val textRes: Int, val drawableRes: Int
) {
    VIBER(R.string.shared_viber, R.drawable.ic_viber_logo),
    WHATSAPP(R.string.shared_whatsapp, R.drawable.ic_whatsapp_logo),
    TELEGRAM(R.string.communication_method_telegram, R.drawable.ic_telegram_logo);

    fun toSheetItem() = SheetSelectorParamsItem(textRes = textRes, leftIcon = drawableRes)
}
