/*
 * Toothpick factory that builds a CompilationTicketListHolderImpl with no dependencies; sharing
 * comes from the fragment module's singletonInScope binding.
 */
package com.quararo.ticketsries.compilation

import toothpick.Factory
import toothpick.Scope

class `CompilationTicketListHolderImpl$$Factory` : Factory<CompilationTicketListHolderImpl> {
    override fun createInstance(scope: Scope): CompilationTicketListHolderImpl {
        return CompilationTicketListHolderImpl()
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
