package com.quararo.ticketsries.data.compilation.list

import com.google.gson.annotations.SerializedName

class CompilationsByTicketResponse {
    @SerializedName("complilations") private var compilations: List<CompilationResponse>? = null
    @SerializedName("objects") private var estatesByAllCompilations: ObjectsByAllCompilations? = null
    @SerializedName("newhouses") private var newHousesByAllCompilations: ObjectsByAllCompilations? = null
    @SerializedName("newcottages") private var newCottagesByAllCompilations: ObjectsByAllCompilations? = null

    /**
     * Returns null when the compilations list is absent, and throws if any entry has an unknown
     * type or a bad date.
     */
    fun toDomain() =
        compilations
            ?.map { it.toDomain() }
            ?.let {
                CompilationsByTicket(
                    compilations = it,
                    estatesByAllCompilationsIds = estatesByAllCompilations?.ids?.distinct().orEmpty(),
                    newHousesByAllCompilationsIds = newHousesByAllCompilations?.ids?.distinct().orEmpty()
                )
            }
}
