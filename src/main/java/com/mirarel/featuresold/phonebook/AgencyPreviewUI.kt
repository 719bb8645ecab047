/*
 * Holds the id, city and name shown for an agency in a contact preview list, as a
 * BaseContactPreviewUI.
 */
package com.mirarel.featuresold.phonebook

import com.core.models.data.specialist.contact.BaseContactPreviewUI
import com.core.models.data.specialist.contact.ContactType

/**
 * type defaults to ContactType.AGENCY, but a caller may still pass another value.
 */
data class AgencyPreviewUI(
    override val id: Long,
    override val cityName: String,
    override val type: ContactType = ContactType.AGENCY,
    override val name: String

) : BaseContactPreviewUI
