/*
 * Builds a CompilationsTicketListNavigatorImpl for Toothpick by fetching a DialogRouter and a
 * named ObjectTypeParcelable from the given scope and passing both to its constructor.
 */
package com.quararo.ticketsries.compilation

import com.core.models.data.estate.ObjectTypeParcelable
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name.
class `CompilationsTicketListNavigatorImpl$$Factory` : Factory<CompilationsTicketListNavigatorImpl> {
    override fun createInstance(scope: Scope): CompilationsTicketListNavigatorImpl {
        val targetScope = getTargetScope(scope)
        var dialogRouter: DialogRouter
        var selectedObjectsType: ObjectTypeParcelable
        dialogRouter = targetScope.getInstance(
            DialogRouter::class.java
        )
        // The string is a binding name, so this resolves only an ObjectTypeParcelable registered
        // under exactly that name.
        selectedObjectsType = targetScope.getInstance(
            ObjectTypeParcelable::class.java, "com.quararo.ticketsries.SelectedObjectsType"
        )
        return CompilationsTicketListNavigatorImpl(dialogRouter, selectedObjectsType)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Both flags are false, so the navigator is neither scoped nor kept as a singleton in the
     * scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
