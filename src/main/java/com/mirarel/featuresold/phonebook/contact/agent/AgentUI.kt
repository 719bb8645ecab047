/*
 * Defines AgentUI, the display model for the agent screen, and the Agent.toUi mapping into it.
 * Every field is copied one-to-one except phones, which are reformatted for a region. Only name,
 * cityName, phones, email and agencyName are readable from outside.
 */
package com.mirarel.featuresold.phonebook.contact.agent

import com.core.models.data.specialist.agent.Agent
import com.core.models.mnemonics.specialist.AgentStatus
import com.core.stuffs.format.PhoneNumberFormatter

class AgentUI(
        private val id: Long,
        val name: String?,
        private val cityId: Long?,
        val cityName: String?,
        val phones: List<String>?,
        val email: String?,
        private val agencyId: Long?,
        val agencyName: String?,
        private val comment: String?,
        private val status: AgentStatus
)

fun Agent.toUi(phoneNumberFormatter: PhoneNumberFormatter, region: String): AgentUI =
        AgentUI(
                id = id,
                name = name,
                cityId = cityId,
                cityName = cityName,
                phones = phones?.map { phone ->
                    phoneNumberFormatter.toAsYouTypeFormat(phone, region)
                },
                email = email,
                agencyId = agencyId,
                agencyName = agencyName,
                comment = comment,
                status = status
        )
