/*
 * Models the entries of a client contacts sheet and turns each into a SheetSelectorParamsItem.
 * Messenger and call entries use a string resource as their label. Email and phone show their raw
 * value as text, with an accent icon and the copy flag set. Each subclass fixes its display fields
 * through the base constructor, and toSheetItem reads them back.
 */
package com.quararo.ticketsries.detailed

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.PhoneParam

sealed class ClientContactsItem(
    private val text: String? = null,
    private val res: Int? = null,
    open val metaRes: Int? = null,
    private val icon: Int,
    private val iconColor: ColorDesc? = null,
    private val isCopied: Boolean = false,
) {

    companion object {
        /**
         * Gives the has-communication string only when hasCommunication is true; otherwise metaRes
         * stays null, as in Viber(link, false).
         */
        private fun getMessengerMetaRes(hasCommunication: Boolean): Int? {
            return if (hasCommunication) {
                R.string.tickets_has_communication
            } else null
        }
    }

    data class Whatsapp(val link: String, val hasCommunication: Boolean) : ClientContactsItem(
        res = R.string.shared_whatsapp,
        metaRes = getMessengerMetaRes(hasCommunication),
        icon = R.drawable.ic_whatsapp_logo
    )

    data class Viber(val link: String, val hasCommunication: Boolean) : ClientContactsItem(
        res = R.string.shared_viber,
        metaRes = getMessengerMetaRes(hasCommunication),
        icon = R.drawable.ic_viber_logo
    )

    data class Telegram(val link: String, val hasCommunication: Boolean) : ClientContactsItem(
        res = R.string.communication_method_telegram,
        metaRes = getMessengerMetaRes(hasCommunication),
        icon = R.drawable.ic_telegram_logo
    )

    data class Email(val email: String) : ClientContactsItem(
        text = email,
        icon = R.drawable.ic_contact_mail,
        iconColor = ColorDesc.accentNormal,
        isCopied = true
    )

    data class Phone(val phone: String) : ClientContactsItem(
        text = phone,
        icon = R.drawable.ic_call,
        iconColor = ColorDesc.accentNormal,
        isCopied = true
    )

    /**
     * phones is not used by toSheetItem, and text stays null, so the label comes from res.
     */
    data class CallViaRies(val phones: List<PhoneParam>) : ClientContactsItem(
        res = R.string.ticket_call_via_ries,
        icon = R.drawable.ic_support_agent,
        iconColor = ColorDesc.accentNormal,
    )

    /**
     * Every subclass sets exactly one of text and res, so each sheet item gets either a literal
     * label or a resource label.
     */
    fun toSheetItem(): SheetSelectorParamsItem {
        return SheetSelectorParamsItem(
            text = text,
            textRes = res,
            metaRes = metaRes,
            isCopied = isCopied,
            leftIcon = icon,
            leftIconColor = iconColor
        )
    }

}
