/*
 * Holds the mortgage calculator's parameters in mutable form and turns them into a stored
 * ObjectBox row or into network request bodies. toRequest builds the common search payload, and
 * toMortgageProgramsRequest and toMortgageBanksRequest both reuse it. Each of those two also pins
 * the search to one related city and adds a default MortgageFilterOptions. Only id is immutable,
 * so every other value can be changed in place before a conversion.
 */
package com.core.models.data.mortgage.filter

import com.core.models.data.mortgage.bank.MortgageBanksRequest
import com.core.models.data.mortgage.bank.MortgageFilterOptions
import com.core.models.data.mortgage.bankwithprogram.MortgageBankProgramsSpaceFilter
import com.core.models.data.mortgage.program.MortgageProgramsOptions
import com.core.models.data.mortgage.program.MortgageProgramsRequest
import com.core.models.data.relatedcities.RelatedCitiesSpace
import com.core.models.data.socialprogram.SpecialProgram
import com.core.models.mnemonics.mortgage.MortgageEstateType
import com.core.models.mnemonics.mortgage.MortgageWorkExperience
import com.core.stuffs.pagination.PaginationParams

data class MortgageFilter(
    val id: Long,
    var cityId: Long,
    var cost: Long,
    var creditTerm: Long,
    var initialSum: Long,
    var creditSum: Long,
    var initialPercent: Long,
    var workExperience: MortgageWorkExperience,
    var selectedType: MortgageEstateType,
    var socialPrograms: List<SpecialProgram>,
    var selectedBanksIds: List<Long>
) {

    /**
     * Writes only into the Long columns, so the entity's Int columns stay 0 for rows saved here.
     * Enums are stored by their key, and social programs by their id turned into a string.
     * selectedMethods is left at its empty default.
     */
    fun toDb(): MortgageFilterEntity {

        val mortgageFilterEntity = MortgageFilterEntity(
            id = id,
            cityId = cityId,
            costLong = cost,
            creditTermLong = creditTerm,
            initialSumLong = initialSum,
            creditSumLong = creditSum,
            initialPercentLong = initialPercent,
            workExperience = workExperience.key,
            selectedType = selectedType.key,
            socialPrograms = socialPrograms.map { it.id.toString() },
            selectedBanksIds = selectedBanksIds
        )
        return mortgageFilterEntity
    }

    fun toRequest(): MortgageFilterRequest {
        // creditTerm and initialPercent are narrowed with toInt, which wraps values beyond Int
        // range. workExperience, initialSum, cityId and selectedBanksIds are not sent in this
        // payload.
        return MortgageFilterRequest(
            creditSum = creditSum,
            creditPeriod = creditTerm.toInt(),
            initialFeePercent = initialPercent.toInt(),
            objTypes = selectedType.value.map { it.toInt() },
            objectCost = cost,
            supportTypes = socialPrograms.map { it.id }
        )


    }

    fun toMortgageProgramsRequest(
        relatedCity: RelatedCitiesSpace,
        ids: List<Long> = emptyList()
    ): MortgageProgramsRequest {

        // listOfNotNull drops the id filter when ids is empty, leaving only the default options.
        // For example, ids [3, 7] adds the filter ("id", "in", ["3", "7"]).
        return MortgageProgramsRequest(
            listOfNotNull(
                MortgageFilterOptions(),
                if (ids.isEmpty()) null else MortgageBankProgramsSpaceFilter(
                    "id", "in", ids.map { it.toString() }
                )
            ),
            MortgageProgramsOptions(
                cities = listOf(relatedCity.id),
                search = toRequest()
            )
        )

    }

    fun toMortgageBanksRequest(
        relatedCity: RelatedCitiesSpace,
        paginationParams: PaginationParams? = null
    ): MortgageBanksRequest {

        // The arguments are positional. A null paginationParams sends both limit and offset as
        // null.
        return MortgageBanksRequest(
            paginationParams?.limit,
            paginationParams?.offset,
            listOf(relatedCity.id),
            toRequest(),
            listOf(MortgageFilterOptions())
        )
    }


}
