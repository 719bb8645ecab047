/*
 * Creates CompilationTicketListHolderImpl for Toothpick with a plain constructor call and no scope
 * annotations.
 */
package com.quararo.ticketsries.compilationold

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `CompilationTicketListHolderImpl$$Factory` :Factory<CompilationTicketListHolderImpl> {
    override fun getTargetScope(scope: Scope): Scope {
            return scope
        }
        override fun hasScopeAnnotation(): Boolean {
            return false
        }
        override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
            return false
        }
        /**
         * Each call returns a new holder; only the fragment's singletonInScope binding makes one
         * instance shared.
         */
        override fun createInstance(scope: Scope): CompilationTicketListHolderImpl {
            return CompilationTicketListHolderImpl()
        }

}
