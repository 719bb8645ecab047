/*
 * Lets Toothpick build PreviewPhotoPresenter from a scope. It resolves the link wrapper by the
 * Link annotation's class name, plus the schedulers and the dialog router. It uses the scope it is
 * given, and both annotation flags are false, so Toothpick does not keep a scoped singleton of the
 * presenter.
 */
package com.veltario.coreandroid.previewphoto

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import toothpick.Factory
import toothpick.Scope

class `PreviewPhotoPresenter$$Factory` : Factory<PreviewPhotoPresenter> {


    override fun createInstance(scope: Scope): PreviewPhotoPresenter {
        val targetScope = getTargetScope(scope)
        val link = targetScope.getInstance(PrimitiveWrapper::class.java,
            "com.veltario.coreandroid.di.Link") as PrimitiveWrapper<String>
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        return PreviewPhotoPresenter(link,schedulers,dialogRouter)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false



}
