/*
 * Builds Viber, WhatsApp and Telegram links by appending the phone string unchanged to a fixed
 * prefix.
 */
package com.veltario.models.data.contacts

fun generateViberLink(phone: String): String {
	return "viber://add?number=$phone"
}

fun generateWhatsappLink(phone: String): String {
	return "https://wa.me/$phone"
}

fun generateTelegramLink(phone: String): String {
	return "https://t.me/$phone"
}
