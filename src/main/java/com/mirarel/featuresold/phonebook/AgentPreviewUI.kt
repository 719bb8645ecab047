/*
 * Holds an agent's id, name, agency name and city for a contact preview list.
 */
package com.mirarel.featuresold.phonebook

import com.core.models.data.specialist.contact.BaseContactPreviewUI
import com.core.models.data.specialist.contact.ContactType

/**
 * agencyName is the only field that BaseContactPreviewUI does not declare, and type defaults to
 * AGENT.
 */
data class AgentPreviewUI(
    override val id: Long,
    override val name: String,
    val agencyName: String,
    override val cityName: String,
    override val type: ContactType = ContactType.AGENT,
) : BaseContactPreviewUI
