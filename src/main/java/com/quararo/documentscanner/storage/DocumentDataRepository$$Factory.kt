/*
 * Creates a DocumentDataRepository for Toothpick by looking up the Box bound under the
 * DocumentDataBox qualifier name, then casting it to Box<DocumentDataEntity>, because a lookup by
 * the raw Box class carries no generic type.
 */
package com.quararo.documentscanner.storage

import com.core.models.data.ticket.documents.data.DocumentDataEntity
import com.core.models.di.DocumentDataBox
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `DocumentDataRepository$$Factory` : Factory<DocumentDataRepository> {

    //region Public Methods

    override fun createInstance(scope: Scope): DocumentDataRepository {
        return DocumentDataRepository(
            box = getTargetScope(scope).getInstance(
                Box::class.java,
                DocumentDataBox::class.java.name
            ) as Box<DocumentDataEntity>
        )
    }

    /**
     * Both flags are false, so no instance is cached and each lookup builds a new repository.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    //endregion
}
