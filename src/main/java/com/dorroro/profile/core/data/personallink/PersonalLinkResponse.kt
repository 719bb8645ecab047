/*
 * Holds a personal link as Gson parses it, with string ids, and maps it to the PersonalLink model
 * with numeric ids.
 */
package com.dorroro.profile.core.data.personallink

import com.google.gson.annotations.SerializedName

class PersonalLinkResponse {
    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("user_id")
    var userId: String? = null
        private set

    @SerializedName("link")
    var link: String? = null
        private set
}

/**
 * Null ids stay null, but a non-numeric id makes toLong throw NumberFormatException.
 */
fun PersonalLinkResponse.toDomain(): PersonalLink {
    return PersonalLink(
            id = id?.toLong(),
            userId = userId?.toLong(),
            link = link)
}
