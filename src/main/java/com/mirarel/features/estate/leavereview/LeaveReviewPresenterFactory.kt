/*
 * Creates LeaveReviewPresenter for Toothpick by resolving each constructor argument from the scope
 * returned by getTargetScope, which is the given scope itself. The ticket id is looked up by
 * PrimitiveWrapper class plus the EstateTicketId qualifier name, and the factory reports neither a
 * scope nor a singleton annotation.
 */
package com.mirarel.features.estate.leavereview

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.parsecatalogs.reviewtypesreasons.ReviewTypesReasonsInteractor
import com.mirarel.businessspace.leavereview.LeaveReviewInteractor
import toothpick.Factory
import toothpick.Scope

class `LeaveReviewPresenter$$Factory` : Factory<LeaveReviewPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): LeaveReviewPresenter =
        with(getTargetScope(scope)) {
            LeaveReviewPresenter(
                ticketId = getInstance(
                    PrimitiveWrapper::class.java,
                    "com.veltario.objectsui.di.EstateTicketId"
                ) as PrimitiveWrapper<Long>,
                schedulers = getInstance(SchedulersProvider::class.java),
                dialogRouter = getInstance(DialogRouter::class.java),
                reviewTypesReasonsInteractor = getInstance(ReviewTypesReasonsInteractor::class.java),
                loaderOverlayInteractor = getInstance(LoaderOverlayInteractor::class.java),
                stubFacade = getInstance(StubFacade::class.java),
                leaveReviewInteractor = getInstance(LeaveReviewInteractor::class.java),
                snackBarInteractor = getInstance(SnackBarV2Interactor::class.java),
                resourceManager = getInstance(ResourceManager::class.java)
            )
        }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
