/*
 * Holds the scheme file name and host that Gson reads from a JSON response, exposed only through
 * getters. Two instances are equal when both fields match by value.
 */
package com.core.models.data.cottagevillage.scheme

import com.google.gson.annotations.SerializedName

class CottageVillageMapResponse(
    @SerializedName("schema_file")
    private val schemaFile: String?,
    @SerializedName("host")
    private val host: String?,
) {
    fun getSchemaFile() = schemaFile

    fun getHost() = host

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CottageVillageMapResponse) return false

        if (schemaFile != other.schemaFile) return false
        if (host != other.host) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields are nullable, and Kotlin's nullable hashCode extension returns 0 for null,
        // so a missing field hashes without throwing.
        var result = schemaFile.hashCode()
        result = 31 * result + host.hashCode()
        return result
    }

    override fun toString(): String {
        return "CottageVillageMapResponse(schemaFile=$schemaFile, host=$host)"
    }
}
