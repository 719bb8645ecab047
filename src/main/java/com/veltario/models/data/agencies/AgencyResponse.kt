/*
 * Converts an agency id and name read by Gson from a response into the domain Agency.
 */
package com.veltario.models.data.agencies

import com.google.gson.annotations.SerializedName

data class AgencyResponse(

        @SerializedName("id")
        private var id: Long = 0,
        @SerializedName("name")
        private var name: String = ""

) {
    fun toDomain(): Agency {
        // Arguments are positional, so Agency must keep id before name.
        return Agency(id, name)
    }
}
