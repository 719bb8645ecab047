/*
 * Builds AttachmentsPresenter from a Toothpick scope. It declares no scope annotation, so the
 * instance is created in whatever scope asks for it, and each of the four constructor arguments is
 * looked up there in turn.
 */
package com.mirarel.featuresold.news.attachments

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.mirarel.business.news.NewsInteractor

import toothpick.Factory
import toothpick.Scope

internal class `AttachmentsPresenter$$Factory` : Factory<AttachmentsPresenter> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): AttachmentsPresenter {
        val targetScope = getTargetScope(scope)
        val schedulersProvider: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        @Suppress("UNCHECKED_CAST")
        val newsId: PrimitiveWrapper<Long> = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.featuresold.news.di.NewsId") as PrimitiveWrapper<Long>
        val dialogRouter: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val newsInteractor: NewsInteractor = targetScope.getInstance(NewsInteractor::class.java)

        return AttachmentsPresenter(
            schedulersProvider,
            newsId,
            dialogRouter,
            newsInteractor
        )
    }
}
