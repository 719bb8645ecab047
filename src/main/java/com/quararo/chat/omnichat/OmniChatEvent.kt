/*
 * Turns raw argument arrays into typed chat events, each parsing its payload in its constructor.
 * Every subclass reads only the first element. SuccessAuth expects an org.json JSONObject, and the
 * other subclasses expect a JSON string parsed with Gson. Parsing is eager, so a wrong element
 * type or malformed JSON throws while the event is being built. The companion's isMessage tests
 * the same string for a text member.
 */
package com.quararo.chat.omnichat

import com.core.models.data.chat.consultant.messengers.ChatMessengerLinks
import com.core.models.data.chat.omni.Consultant
import com.core.models.data.chat.omni.message.OmniChatReceiveMessage
import com.core.models.data.chat.omni.message.OmniUpdateConsultant
import com.quararo.chat.mappers.JsonObjectToConsultantMapper
import com.google.gson.JsonParser
import org.json.JSONObject

sealed class OmniChatEvent {

    class SuccessAuth(data: Array<out Any?>) : OmniChatEvent() {
        val consultant = data.toConsultant()
        /**
         * This is parsed eagerly next to the consultant, so a missing "links" key makes
         * getJSONObject throw and the whole SuccessAuth fail.
         */
        private val messengers = data.toMessengers()
    }

    class History(channelId: Long, data: Array<out Any?>) : OmniChatEvent() {
        val messages = data.toHistory(channelId)
    }

    class Message(channelId: Long, data: Array<out Any?>) : OmniChatEvent() {
        val message = data.toMessage(channelId)
        /**
         * This is taken from the message parsed on the line above, so it is always in step with
         * that message's operator name and avatar.
         */
        val consultant = OmniUpdateConsultant(message.operatorFio, message.avatarUrl)
    }

    class Delivered(channelId: Long, data: Array<out Any?>) : OmniChatEvent() {
        val message = data.toDelivered(channelId)
    }

    class UpdateConsultantInfo(data: Array<out Any?>) : OmniChatEvent() {
        val consultant = data.toUpdateConsultant()
    }

    protected fun Array<out Any?>.toConsultant(): Consultant {
        val obj = this[0] as JSONObject
        return JsonObjectToConsultantMapper().transform(obj)
    }

    // History arrives as a JSON object whose members each hold an array of messages
    protected fun Array<out Any?>.toHistory(channelId: Long): List<OmniChatReceiveMessage> {
        val parser = JsonParser()
        return mutableListOf<OmniChatReceiveMessage>().apply {
            // Entry keys are ignored and messages keep member order, then array order. For
            // example, {"a":[m1,m2],"b":[m3]} gives m1, m2, m3.
            parser.parse(this@toHistory[0] as String)
                .asJsonObject
                .entrySet()
                .forEach {
                    // A member whose value is not an array makes asJsonArray throw
                    // IllegalStateException.
                    it.value.asJsonArray.forEach { element ->
                        add(OmniChatReceiveMessage.fromHistory(element.asJsonObject, channelId))
                    }
                }
        }
    }

    protected fun Array<out Any?>.toMessage(channelId: Long): OmniChatReceiveMessage {
        val parser = JsonParser()
        val jsonObject = parser.parse(this[0] as String)
            .asJsonObject
        // A single live message goes through the same fromHistory mapping as each history entry.
        return OmniChatReceiveMessage.fromHistory(jsonObject, channelId)
    }

    protected fun Array<out Any?>.toDelivered(channelId: Long): OmniChatReceiveMessage {
        val parser = JsonParser()
        val jsonObject = parser.parse(this[0] as String)
            .asJsonObject
        return OmniChatReceiveMessage.fromDelivered(jsonObject, channelId)
    }

    protected fun Array<out Any?>.toUpdateConsultant(): OmniUpdateConsultant {
        val parser = JsonParser()
        val jsonObject = parser.parse(this[0] as String)
            .asJsonObject
        return OmniUpdateConsultant.fromMessage(jsonObject)
    }

    protected fun Array<out Any?>.toMessengers(): ChatMessengerLinks {
        val linksJson = (this[0] as JSONObject).getJSONObject("links")
        return ChatMessengerLinks.fromJson(linksJson)
    }

    companion object {
        /**
         * Returns true whenever a text member exists, even if its value is JSON null. A payload
         * that is not an object throws instead of returning false.
         */
        internal fun Array<out Any?>.isMessage(): Boolean {
            val parser = JsonParser()
            return parser.parse(this[0] as String)
                .asJsonObject
                .has("text")
        }
    }
}
