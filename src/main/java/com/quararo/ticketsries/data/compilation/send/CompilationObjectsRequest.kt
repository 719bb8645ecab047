/*
 * Carries the ids to put in a compilation as four optional lists, which Gson writes under objects,
 * newhflats, newcomplexes and newcottages inside CompilationRequest.
 */
package com.quararo.ticketsries.data.compilation.send

import com.google.gson.annotations.SerializedName

class CompilationObjectsRequest(
    @SerializedName("objects") private val estatesIds: List<Long>? = null,
    @SerializedName("newhflats") private val newHousesIds: List<Long>? = null,
    @SerializedName("newcomplexes") private val newComplexesIds: List<Long>? = null,
    @SerializedName("newcottages") private val cottageVillageIds: List<Long>? = null
)
