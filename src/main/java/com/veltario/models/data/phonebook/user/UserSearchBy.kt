/*
 * Carries the optional filters of a user search, named in JSON by their serialized names, and
 * gives them value equality so two searches with the same filters compare and hash alike.
 */
package com.veltario.models.data.phonebook.user

import com.google.gson.annotations.SerializedName

/**
 * Every filter is nullable and defaults to null, so a caller passes only the filters it needs, for
 * example UserSearchBy(cityIds = listOf(5L)).
 */
class UserSearchBy(
        @SerializedName("ids") private val ids: List<Long>? = null,
        @SerializedName("cityIds") private val cityIds: List<Long>? = null,
        @SerializedName("fastFilter") private val fastFilter: String? = null,
        @SerializedName("positionIds") private val positionIds: List<Long>? = null,
        @SerializedName("departmentIds") private val departmentIds: List<Long>? = null,
        @SerializedName("managerIds") private val managerIds: List<Long>? = null,
        @SerializedName("withFired") private val withFired: Boolean? = null,
        @SerializedName("isFavorite") private val isFavorite: Boolean? = null
) {

    /**
     * The lists are compared element by element and in order, so listOf(1L, 2L) and listOf(2L, 1L)
     * make two different searches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSearchBy) return false

        if (ids != other.ids) return false
        if (cityIds != other.cityIds) return false
        if (fastFilter != other.fastFilter) return false
        if (positionIds != other.positionIds) return false
        if (departmentIds != other.departmentIds) return false
        if (managerIds != other.managerIds) return false
        if (withFired != other.withFired) return false
        if (isFavorite != other.isFavorite) return false

        return true
    }

    /**
     * The hash starts from ids instead of a constant, and any null filter adds 0 before the next
     * multiplication by 31.
     */
    override fun hashCode(): Int {
        var result = ids?.hashCode() ?: 0
        result = 31 * result + (cityIds?.hashCode() ?: 0)
        result = 31 * result + (fastFilter?.hashCode() ?: 0)
        result = 31 * result + (positionIds?.hashCode() ?: 0)
        result = 31 * result + (departmentIds?.hashCode() ?: 0)
        result = 31 * result + (managerIds?.hashCode() ?: 0)
        result = 31 * result + (withFired?.hashCode() ?: 0)
        result = 31 * result + (isFavorite?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserSearchBy(ids=$ids, cityIds=$cityIds, fastFilter=$fastFilter, positionIds=$positionIds, departmentIds=$departmentIds, managerIds=$managerIds, withFired=$withFired, isFavorite=$isFavorite)"
    }
}
