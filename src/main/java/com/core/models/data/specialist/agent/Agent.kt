package com.core.models.data.specialist.agent

import com.core.models.data.specialist.BaseContact
import com.core.models.mnemonics.specialist.AgentStatus

class Agent(
    val id: Long,
    val name: String?,
    val cityId: Long?,
    val cityName: String?,
    val phones: List<String>?,
    val email: String?,
    val agencyId: Long?,
    val agencyName: String?,
    val comment: String?,
    val status: AgentStatus,
) : BaseContact
