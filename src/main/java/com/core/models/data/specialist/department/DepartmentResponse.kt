/*
 * Holds a Gson-parsed department and copies its id and nullable name into Department.
 */
package com.core.models.data.specialist.department

import com.google.gson.annotations.SerializedName

class DepartmentResponse {
    @SerializedName("id") val id: Long = 0
    @SerializedName("name") val name: String? = null

    fun toDomain() = Department(id, name)
}
