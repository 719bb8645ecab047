/*
 * Builds LawyerDocumentTypeSelectorPresenter for the Toothpick injector by taking each constructor
 * dependency from the scope it is given.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.documents

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.lawyerticketdocuments.LawyerTicketDocumentsInteractor
import toothpick.Factory
import toothpick.Scope

class `LawyerDocumentTypeSelectorPresenter$$Factory` : Factory<LawyerDocumentTypeSelectorPresenter> {

    override fun createInstance(scope: Scope): LawyerDocumentTypeSelectorPresenter {
        val targetScope = getTargetScope(scope)
        // The selection is looked up by the name matching the SelectedLawyerTicketDocumentsIds
        // qualifier, so a binding must exist under that exact name.
        return LawyerDocumentTypeSelectorPresenter(
            targetScope.getInstance(SelectedDocumentsIds::class.java, "com.quararo.ticketsries.SelectedLawyerTicketDocumentsIds"),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(SchedulersProvider::class .java),
            targetScope.getInstance(LawyerTicketDocumentsInteractor::class.java)
        )
    }

    /**
     * Returns the given scope unchanged, and neither scope nor singleton annotation is reported.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
