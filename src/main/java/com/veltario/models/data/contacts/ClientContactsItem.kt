/*
 * Each way to reach a client is a sealed subtype that passes fixed label, icon, tint and copy
 * settings to the shared base. Phone and Email show their own value as text, use the accent tint
 * and are the only copyable entries. The three messenger types show a fixed name string and derive
 * metaRes from hasCommunication. The two call types carry phone entries or client info instead of
 * display text.
 */
package com.veltario.models.data.contacts

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.R
import com.veltario.models.data.ticket.client.ClientInfo

sealed class ClientContactsItem(
	val text: String? = null,
	@StringRes
	val res: Int? = null,
	@StringRes
	open val metaRes: Int? = null,
	@DrawableRes
	val icon: Int,
	val iconColor: ColorDesc? = null,
	val isCopied: Boolean = false
) {

	companion object {
		/**
		 * Used by Viber, Whatsapp and Telegram: true gives the has-communication string as
		 * metaRes, false leaves metaRes null.
		 */
		private fun getMessengerMetaRes(hasCommunication: Boolean): Int? {
			return if (hasCommunication) R.string.tickets_has_communication else null
		}
	}

	@Keep
	data class Phone(
		val phone: String
	) : ClientContactsItem(
		text = phone,
		icon = R.drawable.ic_call,
		iconColor = ColorDesc.accentNormal,
		isCopied = true
	) {

		override fun toString(): String = "Phone(phone=$phone)"
	}

	@Keep
	data class Email(
		val email: String
	) : ClientContactsItem(
			text = email,
			icon = R.drawable.ic_contact_mail,
			iconColor = ColorDesc.accentNormal,
			isCopied = true
		) {
		override fun toString(): String = "Email(email=$email)"
	}

	/**
	 * hasCommunication is private, so callers see it only through metaRes, yet it still counts in
	 * equals and hashCode, so Viber(link, true) differs from Viber(link).
	 */
	@Keep
  data class Viber(
    val link: String,
    private val hasCommunication: Boolean = false
  ) : ClientContactsItem(
    res = R.string.shared_viber,
    icon = R.drawable.ic_viber_logo,
    metaRes = getMessengerMetaRes(hasCommunication)
  ) {
    override fun toString(): String = "Viber(link=$link, hasCommunication=$hasCommunication)"
  }

	@Keep
	data class Whatsapp(
		val link: String,
		private val hasCommunication: Boolean = false
	) : ClientContactsItem(
			res = R.string.shared_whatsapp,
			icon = R.drawable.ic_whatsapp_logo,
			metaRes = getMessengerMetaRes(hasCommunication)
		) {
		override fun toString(): String = "Whatsapp(link=$link, hasCommunication=$hasCommunication)"
	}

	@Keep
	data class Telegram(
		val link: String,
		private val hasCommunication: Boolean = false
	) : ClientContactsItem(
			res = R.string.communication_method_telegram,
			icon = R.drawable.ic_telegram_logo,
			metaRes = getMessengerMetaRes(hasCommunication)
		) {
		override fun toString(): String = "Telegram(link=$link, hasCommunication=$hasCommunication)"
	}

	@Keep
	data class CallViaRies(
    val phones: List<PhoneParam>
	) : ClientContactsItem(
		res = R.string.ticket_call_via_ries,
		icon = R.drawable.ic_support_agent,
		iconColor = ColorDesc.accentNormal
	) {
		override fun toString(): String = "CallViaRies(phones=$phones)"
	}

	/**
	 * A plain class, not a data class, so two instances with the same clientInfo are equal only
	 * when they are the same object.
	 */
	@Keep
	class CallOwner(
    val clientInfo: ClientInfo
	) : ClientContactsItem(
		res = R.string.estate_call_owner,
		icon = R.drawable.ic_support_agent,
		iconColor = ColorDesc.accentNormal
	)
}
