/*
 * Builds the JSON payload for an outgoing chat message. The date is written as UTC text, and the
 * content variant decides whether a plain "content" string or an "attachments" field holding one
 * file is added.
 */
package com.core.models.data.chat.omni.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class OmniChatSendMessage(private val date: Date, private val content: OmniMessageContent, private val riesId: Long, private val isStaff: Boolean = true) {

	fun toJson(channelToken: String): JsonObject {
		// A new formatter is made on each call, and it is pinned to UTC so the result does not
		// depend on the device zone. For example, 12:00 on a UTC+3 device is sent as 09:00:00.
		val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
			timeZone = TimeZone.getTimeZone("UTC")
		}
		return JsonObject().apply {
			addProperty("type", content.type)
			addProperty("widget_id", channelToken)
			addProperty("date", dateFormat.format(date))
			addProperty("riesId", riesId)
			addProperty("isStaff", isStaff)
			when (content) {
				is OmniMessageContent.Text -> addProperty("content", content.text)
				is OmniMessageContent.Attachment -> {
					val attachmentsArray = JsonArray()
					attachmentsArray.add(JsonObject().apply {
						addProperty("filename", content.file.name)
						addProperty("url", content.file.url)
						addProperty("size", content.file.size)
					})
					// Attachments are sent as a serialized JSON array string
					addProperty("attachments", attachmentsArray.toString())
				}
			}
		}
	}
}
