/*
 * Builds the request body for fetching banks with their programs. The body is a filter list, plus
 * optional options that add a search and city list. Both create overloads build the same filter
 * list.
 */
package com.core.models.data.mortgage.bankwithprogram

import com.core.models.data.mortgage.bank.MortgageFilterOptions
import com.core.models.data.mortgage.filter.MortgageFilter
import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.data.relatedcities.RelatedCitiesSpace
import com.google.gson.annotations.SerializedName

data class MortgageBankWithProgramsRequest(
    @SerializedName("filter")
    private val filter: List<Any>?,
    @SerializedName("options")
    private val options: MortgageBankProgramsSpaceOptions? = null
) : SpaceRequestBody() {
    companion object {
        /**
         * The bank ids are turned into strings, so [3, 7] becomes the clause id, in, ["3", "7"].
         * An empty list gives an empty value list. Options stay null.
         */
        fun create(ids: List<Long>) = MortgageBankWithProgramsRequest(
            filter = listOf(
                MortgageFilterOptions(),
                ids.map { it.toString() }.let { MortgageBankProgramsSpaceFilter("id", "in", it) }
            )
        )

        /**
         * Adds options that carry filter.toRequest() and a one-element city list holding
         * relatedCity.id; limit keeps its default.
         */
        fun create(ids: List<Long>, filter: MortgageFilter, relatedCity: RelatedCitiesSpace) =
            MortgageBankWithProgramsRequest(
                filter = listOf(
                    MortgageFilterOptions(),
                    ids.map { it.toString() }.let { MortgageBankProgramsSpaceFilter("id", "in", it) }
                ),
                options = MortgageBankProgramsSpaceOptions(
                    searchForBanks = MortgageBankProgramsSearchForBanks(
                        search = filter.toRequest(),
                        cities = listOf(relatedCity.id)
                    )
                )
            )
    }
}
