/*
 * Builds ShowDetailStatusPresenter for Toothpick by resolving each constructor dependency from the
 * given scope. The show id and buyer flag are looked up as PrimitiveWrapper bindings named by the
 * ShowId and ShowFromBuyer annotation class names, then cast to their value types.
 */
package com.mirarel.features.shows.detail.status

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.`object`.ObjectInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowId
import toothpick.Factory
import toothpick.Scope

class `ShowDetailStatusPresenter$$Factory` : Factory<ShowDetailStatusPresenter> {
    override fun createInstance(scope: Scope): ShowDetailStatusPresenter {
        // getTargetScope returns the scope unchanged, so every dependency comes from the scope the
        // presenter is requested in.
        val targetScope = getTargetScope(scope)
        // The two wrapper casts are unchecked. A binding that holds another value type fails with
        // ClassCastException when the presenter reads .value in its constructor.
        return ShowDetailStatusPresenter(
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java),
            showInteractor = targetScope.getInstance(ShowsInteractor::class.java),
            objectInteractor = targetScope.getInstance(ObjectInteractor::class.java),
            searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java),
            resourceManager = targetScope.getInstance(ResourceManager::class.java),
            snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
            fragmentRouter = targetScope.getInstance(FragmentRouter::class.java),
            stubFacade = targetScope.getInstance(StubFacade::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            isFromBuyerWrapper = targetScope.getInstance(PrimitiveWrapper::class.java, ShowFromBuyer::class.java.name) as PrimitiveWrapper<Boolean>,
            showIdWrapper = targetScope.getInstance(PrimitiveWrapper::class.java, ShowId::class.java.name) as PrimitiveWrapper<Long>,
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so the presenter is unscoped, and each request builds a new instance
     * instead of reusing one held by the scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
