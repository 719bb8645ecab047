/*
 * A Gson adapter that writes a Uri as a JSON object with one "uriLink" field, and reads that field
 * back while ignoring any others.
 */
package com.core.models.data.ticket.documents.link

import android.net.Uri
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class UriLinkAdapter : TypeAdapter<Uri?>() {
	override fun write(out: JsonWriter, value: Uri?) {
		out.beginObject()
		out.name("uriLink").value(value?.toString())
		out.endObject()
	}

	override fun read(`in`: JsonReader): Uri? {
		`in`.beginObject()
		while (`in`.hasNext()) {
			if (`in`.nextName() == "uriLink") {
				val uriString: String = `in`.nextString()
				// Skips the remaining fields so that endObject can close the object; an object
				// with no uriLink field yields null.
				while (`in`.hasNext()) {
					`in`.nextName()
					`in`.skipValue()
				}
				`in`.endObject()
				return Uri.parse(uriString)
			} else {
				`in`.skipValue()
			}
		}
		`in`.endObject()
		return null
	}

	companion object
}
