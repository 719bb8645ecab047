/*
 * Builds a BarCodeReaderPresenter for the Toothpick injector by pulling its five dependencies from
 * the scope it is given.
 */
package com.veltario.barcodereader.ui

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.barcodereader.data.BarCodeInteractor
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import toothpick.Factory
import toothpick.Scope

class `BarCodeReaderPresenter$$Factory`: Factory<BarCodeReaderPresenter> {
    /**
     * Returns the given scope unchanged, so dependencies resolve from whichever scope asks for the
     * presenter.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): BarCodeReaderPresenter {
        val targetScope = getTargetScope(scope)
        // Arguments must stay in the constructor's parameter order.
        return BarCodeReaderPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(BarCodeInteractor::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java)
        )
    }

    /**
     * Because this reports no scope annotation and no singleton annotation, each request builds a
     * new presenter.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
