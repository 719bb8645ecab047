package client.veltario.com.android.toothpick.injector

import toothpick.Scope

/**
 * Holds the Toothpick scope of a [HasInjector] and the initializer that is run
 * on the scope when it is created
 */
open class ToothpickInjector(
    internal val initializer: Scope.() -> Unit = {}
) {

    // Set when a scope is created or restored. destroy does not clear it.
    internal var internalScope: Scope? = null

    // Throws until a scope has been assigned.
    open val scope: Scope
        get() = internalScope ?: throw IllegalStateException("Scope not initialized")
}
