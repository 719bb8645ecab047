package com.veltario.models.data.phonebook.department

import com.google.gson.annotations.SerializedName

data class DepartmentResponse(
    @SerializedName("id") private var id: Long,
    @SerializedName("name") private var name: String
) {

    fun toDomain(): Department {
        return Department(
            id = id,
            name = name
        )
    }
}
