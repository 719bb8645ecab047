/*
 * Maps a survey document into its display model; the optional price becomes text built from the
 * shared string resource and the default currency symbol, the optional source list becomes one
 * comma-separated string, and the other fields pass through as they are.
 */
package com.quararo.ticketsries.documents.realtorssurvey.listdocuments

import com.core.models.data.mockup.DEFAULT_CURRENCY
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.ticket.survey.SurveyDocument
import com.veltario.models.data.ticket.survey.SurveyDocumentUi
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.ticketsries.R

fun SurveyDocument.toUi(currenciesInteractor: CurrenciesInteractor, resources: ResourceManager): SurveyDocumentUi {
    // A null price or a null source list stays null here rather than turning into empty text.
    return SurveyDocumentUi(
        id,
        name,
        description,
        linkToService = linkToService,
        priceOfService = priceOfService?.let { resources.getString(R.string.shared_two_item, it.toLong(), DEFAULT_CURRENCY.symbol.toString()) },
        periodOfGetting = periodOfGetting,
        procedureOfGetting = procedureOfGetting,
        sample = sample,
        sources = sources?.joinToString(postfix = "", separator = ", "))
}
