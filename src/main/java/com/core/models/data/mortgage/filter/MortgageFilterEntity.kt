package com.core.models.data.mortgage.filter

import com.core.models.data.socialprogram.SpecialProgram
import com.core.models.mnemonics.mortgage.MortgageEstateType
import com.core.models.mnemonics.mortgage.MortgageWorkExperience
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox treats an id of 0 as a new object and assigns an id when it is put.
 */
@Entity
data class MortgageFilterEntity(
    @Id
    var id: Long = 0,
    val cityId: Long = 0,

    val cost: Int = 0,
    val creditTerm: Int = 0,
    val initialSum: Int = 0,
    val creditSum: Int = 0,
    val initialPercent: Int = 0,

    val costLong: Long = 0,
    val creditTermLong: Long = 0,
    val initialSumLong: Long = 0,
    val creditSumLong: Long = 0,
    val initialPercentLong: Long = 0,

    val workExperience: String = "",
    val selectedType: String = "",
    val socialPrograms: List<String> = emptyList(),
    val selectedMethods: List<String> = emptyList(),
    val selectedBanksIds: List<Long> = emptyList()
) {

    fun toDomain(
        socialPrograms: List<SpecialProgram>?
    ): MortgageFilter {
        // The Int column is used whenever the Long one is 0. For example, costLong 0 with cost
        // 500000 gives 500000. A real saved zero also falls through to the Int value.
        return MortgageFilter(
            cost = if (costLong != 0L) costLong else cost.toLong(),
            creditTerm = if (creditTermLong != 0L) creditTermLong else creditTerm.toLong(),
            initialSum = if (initialSumLong != 0L) initialSumLong else initialSum.toLong(),
            creditSum = if (creditSumLong != 0L) creditSumLong else creditSum.toLong(),
            initialPercent = if (initialPercentLong != 0L) initialPercentLong else initialPercent.toLong(),
            workExperience = MortgageWorkExperience.values()
                .firstOrNull { it.key == this.workExperience }
                ?: MortgageWorkExperience.SIX,
            selectedType = MortgageEstateType.values()
                .firstOrNull { it.key == this.selectedType }
                ?: MortgageEstateType.REALTY,
            socialPrograms = socialPrograms?.filterMortgageParam(this.socialPrograms)
                ?: emptyList(),
            id = id,
            cityId = cityId,
            selectedBanksIds = selectedBanksIds
        )
    }

    /**
     * Keeps programs whose id string appears in names and preserves the receiver's order. Stored
     * ids with no matching program are dropped silently.
     */
    private fun List<SpecialProgram>.filterMortgageParam(
        names: List<String>
    ): List<SpecialProgram> {
        return filter { it.id.toString() in names }
    }
}
