/*
 * Server reply for the version check, with every field nullable, turned into a domain VersionInfo.
 */
package com.quararo.applicationupdate.repositories

import com.core.stuffs.boolean_.orFalse
import com.google.gson.annotations.SerializedName

data class CheckVersionResponse(
        @SerializedName("isMaintained") private var isMaintained: Boolean? = null,
        @SerializedName("maxVersion") private var maxVersion: String? = null,
        @SerializedName("description") private var description: String? = null,
        @SerializedName("isUpdateRequired") private var isUpdateRequired: Boolean? = null) {

    /**
     * Null flags become false and a null description becomes empty; isActual is true only when all
     * three of isMaintained, description and isUpdateRequired are absent, so a reply carrying only
     * maxVersion still counts as actual.
     */
    fun toDomain() =
            VersionInfo(
                    isMaintained = isMaintained.orFalse(),
                    description = description.orEmpty(),
                    isUpdateRequired = isUpdateRequired.orFalse(),
                    latestAppVersion = maxVersion,
                    isActual = isMaintained == null && description == null && isUpdateRequired == null
            )

}
