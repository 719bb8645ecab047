/*
 * Models a message body as either text or one attached file, each tagged with the type string that
 * the outgoing payload sends.
 */
package com.core.models.data.chat.omni.message

import com.core.models.R
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.lowCase

sealed class OmniMessageContent(val type: String) {

	data class Text(val text: String) : OmniMessageContent("text")

	data class Attachment(val file: File) : OmniMessageContent("attachment") {
		class File(val name: String, val url: String, val size: Long)
	}

	fun asText(resource: ResourceManager) = when (this) {
		is Text -> text
		is OmniMessageContent.Attachment -> resource.getString(R.string.shared_file)
	}

	companion object {
		/**
		 * Checks the part after the last dot, after lowCase is applied. A name with no dot is
		 * checked whole, so "jpg" alone counts.
		 */
		fun isPhoto(filename: String): Boolean {
			val extension = filename.split(".").last().lowCase()
			return extension in listOf("jpg", "jpeg", "png", "bmp")
		}
	}

}
