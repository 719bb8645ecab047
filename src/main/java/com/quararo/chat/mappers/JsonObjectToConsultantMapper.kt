/*
 * Builds a Consultant from an org.json object by reading its channelId, operatorName,
 * operatorPhoto and caption keys.
 */
package com.quararo.chat.mappers

import com.core.models.data.chat.omni.Consultant
import org.json.JSONObject

internal class JsonObjectToConsultantMapper {

    /**
     * A missing key makes the getter throw JSONException.
     */
    fun transform(from: JSONObject): Consultant = Consultant(
        channelId = from.getLong("channelId"),
        operatorName = from.getString("operatorName"),
        photoUrl = from.getString("operatorPhoto"),
        caption = from.getString("caption")
    )
}
