/*
 * Wraps doc.toUi() as a stateless function object, so it can be passed wherever a mapper lambda is
 * expected.
 */
package com.quararo.ticketsries.remunerationold.rentlease

import com.quararo.ticketsries.data.remuneration.RemunerationDoc
import com.quararo.ticketsries.data.remuneration.RemunerationDocumentUi

internal object RemunerationDocToUi : (RemunerationDoc) -> RemunerationDocumentUi {
    override fun invoke(doc: RemunerationDoc) = doc.toUi()
}
