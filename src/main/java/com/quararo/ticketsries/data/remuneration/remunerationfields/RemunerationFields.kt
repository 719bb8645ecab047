/*
 * Holds remuneration fields parsed from a response and turns them, together with the surrounding
 * Remuneration, into a RemunerationFieldsUi for display. Private helpers turn ids and flags into
 * resource strings through ResourceManager, returning null where there is nothing to show.
 */
package com.quararo.ticketsries.data.remuneration.remunerationfields

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.remuneration.Remuneration
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.RentLeaseFields

import java.util.Date

data class RemunerationFields(
        val depositDate: Date? = null,
        val idSensei: Long? = null,
        private val nameSensei: String? = null,
        val requiredSensei: Boolean = false,
        val idDepUser: Long? = null,
        private val nameDepUser: String? = null,
        private val buyout: Boolean = false,
        val rentLeaseFields: RentLeaseFields? = null
)
{
    /**
     * Formats this object's own fields, takes mortgage pay type, agency name, developer,
     * trade-data status and the joint flag from the given Remuneration, and passes ticketIsOpen
     * through unchanged.
     */
    fun toUi(remuneration: Remuneration, resources: ResourceManager, ticketIsOpen: Boolean) = RemunerationFieldsUi(
        depositDate = depositDate?.convertBySDF("dd MMM yyyy г."),
        idSensei = idSensei,
        nameSensei = getNameSpecialist(resources, idSensei, nameSensei),
        requiredSensei = requiredSensei,
        idDepUser = idDepUser,
        nameDepUser = getNameSpecialist(resources, idDepUser, nameDepUser),
        buyout = buyout,
        mortgage = remuneration.mortgage.payType,
        nameAgency = remuneration.agency.nameAgency,
        withDeveloper = getDeveloper(remuneration, resources),
        tradeDataStatus = getTradeDataStatus(remuneration, resources),
        ticketIsOpen = ticketIsOpen,
        jointWithAnotherANIsRequired = remuneration.jointWithAnotherANIsRequired
    )

    /**
     * A non-null builderId yields the shared_added string, otherwise null; getDeveloper below
     * follows the same pattern with shared_yes.
     */
    private fun getTradeDataStatus(remuneration: Remuneration, resources: ResourceManager) = if (remuneration.tradeData.builderId != null){
        resources.getString(R.string.shared_added)
    }else{
        null
    }

    private fun getDeveloper(remuneration: Remuneration, resources: ResourceManager) = if (remuneration.developer.withDeveloper){
        resources.getString(R.string.shared_yes)
    }else{
        null
    }

    /**
     * A null id gives null even when a name exists; otherwise the id and name fill
     * shared_id_fio_specialist, with a null or blank name passed as "", so id 42 with no name
     * formats 42 and an empty name.
     */
    private fun getNameSpecialist(resources: ResourceManager, id: Long?, fio: String?) = if (id != null){
        resources.getString(R.string.shared_id_fio_specialist, id, if (fio.isNullOrBlank()) "" else fio)
    }else{
        null
    }
}
