/*
 * Builds LawyerLoadedDocumentsHolder for Toothpick using its no-argument constructor. It creates
 * the holder in whatever scope asks for it.
 */
package com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments

import toothpick.Factory
import toothpick.Scope

class `LawyerLoadedDocumentsHolder$$Factory` : Factory<LawyerLoadedDocumentsHolder> {
    override fun createInstance(scope: Scope): LawyerLoadedDocumentsHolder {
        return LawyerLoadedDocumentsHolder()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so no scope or singleton rule is attached to the holder here.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
