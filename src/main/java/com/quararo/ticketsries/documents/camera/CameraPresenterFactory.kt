/*
 * Builds a CameraPresenter by resolving each constructor argument from the given scope, which it
 * uses as is, without a scope binding of its own.
 */
package com.quararo.ticketsries.documents.camera

import android.content.Context

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor

import toothpick.Factory
import toothpick.Scope

class `CameraPresenter$$Factory` : Factory<CameraPresenter> {
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CameraPresenter {
        val targetScope = getTargetScope(scope)
        // The wrapper is looked up by the qualifier name matching the ResultSuccess annotation,
        // then cast unchecked to the Int wrapper.
        return CameraPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, "com.core.stuffs.resultlisteners.ResultSuccess") as PrimitiveWrapper<Int>,
		targetScope.getInstance(SchedulersProvider::class.java),
		targetScope.getInstance(Context::class.java),
		targetScope.getInstance(LoaderOverlayInteractor::class.java),
		targetScope.getInstance(DialogRouter::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

}
