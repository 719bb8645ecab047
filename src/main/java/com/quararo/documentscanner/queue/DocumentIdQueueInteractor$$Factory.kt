package com.quararo.documentscanner.queue

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `DocumentIdQueueInteractor$$Factory` : Factory<DocumentIdQueueInteractor> {

    //region Public Methods

    override fun createInstance(scope: Scope): DocumentIdQueueInteractor {
        return DocumentIdQueueInteractor()
    }

    /**
     * Returning false makes Toothpick treat the class as unscoped, so this factory builds a new
     * interactor with its own queue per injection.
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
