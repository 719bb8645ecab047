/*
 * Reports a filter apply to analytics as two events: the general apply event first, then one
 * naming the contact type the filter targets.
 */
package com.veltario.contacts.analytic

import com.talmetec.AnalyticsInteractor
import com.core.models.mnemonics.specialist.SpecialistType

internal object ContactFilterAnalyticInteractor {
    fun sendEventClickTheSearchButton(type: SpecialistType) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.APPLY_CONTACT_FILTER)
        AnalyticsInteractor.sendEvent(
            when (type) {
                SpecialistType.VELTARIO -> PhoneBookAnalyticsEvent.APPLY_CONTACT_FILTER_SPECIALISTS
                SpecialistType.OTHER_AGENCIES -> PhoneBookAnalyticsEvent.APPLY_CONTACT_FILTER_AGENCIES
                SpecialistType.OTHER_REALTORS -> PhoneBookAnalyticsEvent.APPLY_CONTACT_FILTER_AGENTC
            }
        )
    }
}
