/*
 * Gives Toothpick a ViewedObjectsInteractorImpl built with no dependencies, so createInstance
 * never reads the scope. No scope annotation or singleton flag is reported.
 */
package com.mirarel.business.viewedobjects

import toothpick.Factory
import toothpick.Scope

class `ViewedObjectsInteractorImpl$$Factory` : Factory<ViewedObjectsInteractorImpl> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): ViewedObjectsInteractorImpl {
        return ViewedObjectsInteractorImpl()
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
