/*
 * Maps an Agent to AgentPreviewUI, replacing a null name, agency name or city with an empty
 * string.
 */
@file:JvmName("AgentPreviewUIKt")

package com.mirarel.featuresold.phonebook

import com.core.models.data.specialist.agent.Agent

fun Agent.toPreviewUI(): AgentPreviewUI {
    // type is not passed, so it keeps its AGENT default.
    return AgentPreviewUI(
        id = this.id,
        name = this.name.orEmpty(),
        agencyName = agencyName.orEmpty(),
        cityName = this.cityName.orEmpty(),
    )
}
