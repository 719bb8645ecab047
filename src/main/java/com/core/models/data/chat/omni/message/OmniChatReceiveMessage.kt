/*
 * Builds chat messages from two JSON shapes: freshly delivered messages and history entries. Each
 * factory picks text or single-attachment content by a type field, parses a UTC timestamp and
 * attaches the caller's channel id. Delivered messages are always from the user and unviewed;
 * history entries read both from the JSON.
 */
package com.core.models.data.chat.omni.message

import com.core.stuffs.string.empty
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * avatarUrl and operatorFio default to null; only fromHistory sets them.
 */
data class OmniChatReceiveMessage(
    val id: Long,
    val channelId: Long,
    val content: OmniMessageContent,
    val time: Date,
    val fromUser: Boolean,
    val msgType: String,
    val viewed: Boolean,
    val avatarUrl: String? = null,
    val operatorFio: String? = null
) {
    /**
     * True for any msgType other than "hello", including unknown types.
     */
    fun isNotHello(): Boolean {
        return msgType != "hello"
    }

    companion object {

        /**
         * A field that Gson cannot find yields null, so a missing id, date or content fails at its
         * asString or asLong call.
         */
        @Throws(ParseException::class, JSONException::class)
        fun fromDelivered(
            jsonObject: JsonObject,
            channelId: Long
        ): OmniChatReceiveMessage {

            // A missing "type" is read as text, for both the content and msgType below.
            val type = jsonObject["type"]?.asString ?: "text"

            val content: OmniMessageContent = when (type) {

                "text" -> {
                    // Delivered text sits under "content", whereas history entries use "text".
                    val text = jsonObject["content"].asString
                    OmniMessageContent.Text(text)
                }

                "attachment" -> {
                    // The attachments field holds a JSON array as a string; only its first element
                    // is read, and an empty array throws JSONException.
                    val text = jsonObject["attachments"].asString
                    val jsonArray = JSONArray(text).getJSONObject(0)
                    val file = OmniMessageContent.Attachment.File(
                        name = jsonArray.getString("filename"),
                        url = jsonArray.getString("url"),
                        size = jsonArray.getLong("size")
                    )
                    OmniMessageContent.Attachment(file)
                }

                else -> {
                    // Unknown types give empty text but keep their type in msgType.
                    OmniMessageContent.Text(String.empty())
                }
            }

            // The string is read as UTC, so the parsed Date does not shift with the device time
            // zone.
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")

            return OmniChatReceiveMessage(
                id = jsonObject["id"].asLong,
                channelId = channelId,
                content = content,
                time = dateFormatter.parse(jsonObject["date"].asString)!!,
                fromUser = true,
                msgType = type,
                viewed = false
            )
        }


        fun fromHistory(
            jsonObject: JsonObject,
            channelId: Long
        ): OmniChatReceiveMessage {

            val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")

            // History names the content kind msgType; its "type" field instead tells who sent the
            // message.
            val msgType = jsonObject["msgType"]?.asString ?: "text"

            val content: OmniMessageContent = when (msgType) {

                "text" -> {
                    val text = jsonObject["text"].asString
                    OmniMessageContent.Text(text)
                }

                "attachment" -> {
                    var text = jsonObject["text"].asString

                    // The file JSON comes either bare or wrapped as an attachments array; the
                    // wrapped form is re-parsed from its first element so both end with filename,
                    // url and size at the top level.
                    var json = JSONObject(text)
                    if (json.has("attachments")) {
                        text = json.getJSONArray("attachments").getJSONObject(0).toString()
                        json = JSONObject(text)
                    }

                    val file = OmniMessageContent.Attachment.File(
                        name = json.getString("filename"),
                        url = json.getString("url"),
                        size = json.getLong("size")
                    )

                    OmniMessageContent.Attachment(file)
                }

                else -> {
                    OmniMessageContent.Text(String.empty())
                }
            }

            // Absent or the string "null" gives not viewed; any other value counts as viewed.
            val viewed = jsonObject["viewed"]?.asString

            // fromUser is true only for type "client"; a missing opName or photo becomes an empty
            // string, not null.
            return OmniChatReceiveMessage(
                id = jsonObject["id"].asLong,
                channelId = channelId,
                content = content,
                time = dateFormatter.parse(jsonObject["time"].asString)!!,
                fromUser = jsonObject["type"].asString == "client",
                msgType = msgType,
                viewed = viewed != null && viewed != "null",
                operatorFio = jsonObject["opName"]?.asString.orEmpty(),
                avatarUrl = jsonObject["photo"]?.asString.orEmpty()
            )
        }
    }

}
