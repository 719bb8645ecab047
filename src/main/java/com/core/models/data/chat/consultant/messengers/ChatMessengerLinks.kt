/*
 * Parses a JSON object of messenger links into ChatMessengerLinks, where a field is null unless
 * its key holds a non-empty value that is not JSON null. fromJson reads six fixed keys. The keys
 * for WhatsApp ("whatsapp") and Odnoklassniki ("ok") differ from the property names.
 */
package com.core.models.data.chat.consultant.messengers

import org.json.JSONObject

data class ChatMessengerLinks(
    val telegramLink: String?,
    val viberLink: String?,
    val whatsAppLink: String?,
    val vkLink: String?,
    val odnoklassnikiLink: String?,
    val facebookLink: String?,
) {

    companion object {

        private val EMPTY = ChatMessengerLinks(
            telegramLink = null,
            viberLink = null,
            whatsAppLink = null,
            vkLink = null,
            odnoklassnikiLink = null,
            facebookLink = null
        )

        /**
         * Each field uses the same test: optString with an empty fallback, then takeIf keeps the
         * text only when it is non-empty and the key is not JSON null. A missing key therefore
         * gives null, and a number such as {"vk": 5} gives "5".
         */
        fun fromJson(jsonObject: JSONObject): ChatMessengerLinks {
            // The isNull check drops a key that holds JSON null, whatever text optString returns
            // for it.
            val telegram = jsonObject.optString("telegram", "")
                .takeIf { it.isNotEmpty() && !jsonObject.isNull("telegram") }
            val viber = jsonObject.optString("viber", "")
                .takeIf { it.isNotEmpty() && !jsonObject.isNull("viber") }
            val whatsApp = jsonObject.optString("whatsapp", "")
                .takeIf { it.isNotEmpty() && !jsonObject.isNull("whatsapp") }
            val vk = jsonObject.optString("vk", "")
                .takeIf { it.isNotEmpty() && !jsonObject.isNull("vk") }
            val odnoklassniki = jsonObject.optString("ok", "")
                .takeIf { it.isNotEmpty() && !jsonObject.isNull("ok") }
            val facebook = jsonObject.optString("facebook", "")
                .takeIf { it.isNotEmpty() && !jsonObject.isNull("facebook") }

            return ChatMessengerLinks(
                telegramLink = telegram,
                viberLink = viber,
                whatsAppLink = whatsApp,
                vkLink = vk,
                odnoklassnikiLink = odnoklassniki,
                facebookLink = facebook
            )
        }
    }
}
