/*
 * Builds an AlertDialogPresenter for Toothpick from three Int wrappers, each fetched from the
 * given scope under a result-code qualifier's class name. It reports no scope annotations, so each
 * call makes a new presenter.
 */
package com.veltario.coreandroid.dialogs.alertdialog

import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.coreandroid.di.AlertDialogResultCodeDismiss
import com.veltario.coreandroid.di.AlertDialogResultCodeNegative
import com.veltario.coreandroid.di.AlertDialogResultCodePositive

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this factory by its class name.
class `AlertDialogPresenter$$Factory` : Factory<AlertDialogPresenter> {
    /**
     * The type argument is erased at runtime, so a wrapper of the wrong type fails only when its
     * value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): AlertDialogPresenter {
        val targetScope = getTargetScope(scope)
        // Arguments follow the constructor order: dismiss, positive, negative.
        return AlertDialogPresenter(
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                AlertDialogResultCodeDismiss::class.java.name
            ) as PrimitiveWrapper<Int>,
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                AlertDialogResultCodePositive::class.java.name
            ) as PrimitiveWrapper<Int>,
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                AlertDialogResultCodeNegative::class.java.name
            ) as PrimitiveWrapper<Int>
        )
    }

    /**
     * Lookups use the caller's scope unchanged.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
