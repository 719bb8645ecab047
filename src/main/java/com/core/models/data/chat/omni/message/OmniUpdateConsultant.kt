/*
 * Reads the operator name and photo URL from the opName and photo fields of an incoming JSON
 * message.
 */
package com.core.models.data.chat.omni.message

import com.google.gson.JsonObject

class OmniUpdateConsultant(val operatorFio: String?, val avatarUrl: String?) {

	companion object {
		fun fromMessage(jsonObject: JsonObject) = OmniUpdateConsultant(
				operatorFio = jsonObject["opName"].asString,
				avatarUrl = jsonObject["photo"].asString
		)
	}

}
