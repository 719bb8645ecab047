/*
 * Builds a FeedbackByShowsPresenter for Toothpick. createInstance resolves each constructor
 * argument from the scope it is given, in the constructor's order, including the ticket id from a
 * named PrimitiveWrapper binding. getTargetScope returns that same scope and both annotation
 * checks return false, so each createInstance call builds a new presenter.
 */
package com.mirarel.features.estate.feedbackshows

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.mirarel.businessspace.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `FeedbackByShowsPresenter$$Factory` : Factory<FeedbackByShowsPresenter> {
    /**
     * The cast to PrimitiveWrapper<Long> cannot be checked because of erasure; a wrapper holding
     * another type would fail only when the presenter reads its value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): FeedbackByShowsPresenter {
        val targetScope = getTargetScope(scope)
        return FeedbackByShowsPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.EstateTicketId"
            ) as PrimitiveWrapper<Long>,
            targetScope.getInstance(ShowsInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(StubFacade::class.java)
        )
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false

}
