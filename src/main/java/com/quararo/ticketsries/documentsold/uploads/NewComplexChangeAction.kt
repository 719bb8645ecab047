/*
 * Adapts a NewComplex callback for the presenter, passing only its name to onNewComplexChanged.
 */
package com.quararo.ticketsries.documentsold.uploads

import com.core.models.data.newcomplex.NewComplex

internal class NewComplexChangeAction(private val presenter: TicketDocumentUploadPresenter) : (NewComplex) -> Unit {
    override fun invoke(newComplex: NewComplex) = presenter.onNewComplexChanged(newComplex.name)
}
