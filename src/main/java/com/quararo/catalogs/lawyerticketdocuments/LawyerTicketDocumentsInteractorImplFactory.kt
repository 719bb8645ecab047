/*
 * A Toothpick factory that builds the lawyer ticket document interactor by resolving its
 * repository from the scope it is given.
 */
package com.quararo.catalogs.lawyerticketdocuments

import toothpick.Factory
import toothpick.Scope

class `LawyerTicketDocumentsInteractorImpl$$Factory`: Factory<LawyerTicketDocumentsInteractorImpl> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): LawyerTicketDocumentsInteractorImpl {
        // The repository is looked up by interface type, so the scope must already have a binding
        // for it.
        val lawyerTicketDocumentsRepository = getTargetScope(scope).getInstance(LawyerTicketDocumentsRepository::class.java)

        return LawyerTicketDocumentsInteractorImpl(lawyerTicketDocumentsRepository)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
