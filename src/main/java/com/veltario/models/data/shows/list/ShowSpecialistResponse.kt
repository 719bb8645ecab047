/*
 * Holds the specialist nested in ShowOppositeSideResponse. Gson fills the private fields and other
 * code reads them through getters, with value equality over all four fields.
 */
package com.veltario.models.data.shows.list

import com.google.gson.annotations.SerializedName

class ShowSpecialistResponse {

    @SerializedName("id")
    private var id: Long? = null
    fun getId(): Long? {
        return id
    }

    @SerializedName("fullName")
    private var fullName: String? = null
    fun getFullName(): String? {
        return fullName
    }

    @SerializedName("phone")
    private var phone: String? = null
    fun getPhone(): String? {
        return phone
    }

    @SerializedName("agency")
    private var agency: String? = null
    fun getAgency(): String? {
        return agency
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowSpecialistResponse) return false

        if (id != other.id) return false
        if (fullName != other.fullName) return false
        if (phone != other.phone) return false
        if (agency != other.agency) return false

        return true
    }

    /**
     * Uses Kotlin's nullable hashCode for id, which gives 0 for null, just as the other fields do.
     * With id = 5 and the rest null, the result goes 5, 155, 4805, 148955.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (agency?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShowSpecialistResponse(id=$id, fullName=$fullName, phone=$phone, agency=$agency)"
    }
}
