/*
 * A Toothpick factory that builds the lawyer ticket document repository from an Http client and a
 * named ObjectBox box, both taken from the scope.
 */
package com.quararo.catalogs.lawyerticketdocuments

import com.core.models.data.ticket.ries.lawyerdocuments.LawyerTicketDocumentEntity
import com.core.models.di.LawyerTicketDocumentBox

import io.objectbox.Box

import network.Http

import toothpick.Factory
import toothpick.Scope

class `LawyerTicketDocumentsRepositoryImpl$$Factory`: Factory<LawyerTicketDocumentsRepositoryImpl> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): LawyerTicketDocumentsRepositoryImpl {
        val http = getTargetScope(scope).getInstance(Http::class.java)
        // The box is bound under the Box class with the annotation's canonical name as its name,
        // and its generic type is erased, hence the unchecked cast.
        val box = getTargetScope(scope)
            .getInstance(Box::class.java, LawyerTicketDocumentBox::class.java.canonicalName) as Box<LawyerTicketDocumentEntity>

        return LawyerTicketDocumentsRepositoryImpl(http, box)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
