package com.veltario.authorizationspace.citytype

import com.core.models.data.navigationspace.CityType
import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

data class CityTypeResponse(
    @SerializedName("cityCheck") private val cityCheck: CityCheck,
    @SerializedName("cityCatalog") private val cityCatalog: CityCatalog?,
    @SerializedName("ecoCityModules") private val ecoCityModules: List<EcoCityModule>?
) {

    /**
     * An id that fails toLongOrNull goes through orZero before lookup, ids getById returns null
     * for are dropped, and a missing module list gives an empty list; e.g. ids "3" and "x" look up
     * 3 and the orZero result.
     */
    fun toDomain(): CityType = CityType(
        isSpace = cityCheck.success,
        modules = ecoCityModules?.mapNotNull { CityType.HalfSpaceModules.getById(it.id.toLongOrNull().orZero()) }.orEmpty()
    )

    data class CityCheck(
        @SerializedName("success") val success: Boolean
    )

    data class CityCatalog(
        @SerializedName("id") private val id: Long,
        @SerializedName("city_id") private val cityId: Long,
        @SerializedName("project") private val project: String,
        @SerializedName("app_version") private val appVersion: String,
        @SerializedName("created") private val created: String,
        @SerializedName("updated") private val updated: String
    )

    data class EcoCityModule(
        @SerializedName("id") val id: String,
        @SerializedName("name") private val name: String
    )
}
