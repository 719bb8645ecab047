/*
 * Builds a FinishShowByObjectPresenter by taking each constructor dependency from the scope it is
 * given. The show argument and the four wrapped primitives are looked up by qualifier names, and
 * the other services by class alone. Both annotation flags report false.
 */
package com.mirarel.featuresold.shows.finish.`object`

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.shows.data.ShowInfoArgument
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.FinishShowInteractor
import com.mirarel.business.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `FinishShowByObjectPresenter$$Factory` : Factory<FinishShowByObjectPresenter> {
    override fun createInstance(scope: Scope): FinishShowByObjectPresenter {
        val targetScope = getTargetScope(scope)
        val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        // Each name string must match the qualifier's fully qualified name used when the binding
        // was made, or the lookup finds no binding.
        val finishShowByObjectInfo = targetScope.getInstance(ShowInfoArgument::class.java, "com.mirarel.di.ShowInfo")
        // The wrappers are fetched by raw class, so these generic casts are unchecked. A wrapper
        // holding the wrong type fails only when the presenter reads its value.
        val isShowFromBuyerWrapper =
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowFromBuyer") as PrimitiveWrapper<Boolean>
        val criteriaTypeId =
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowDefaultCriteriaType") as PrimitiveWrapper<Int>
        val isFromListWrapper = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.IsFromList") as PrimitiveWrapper<Boolean>
        val isFromCalendarWrapper = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.IsFromCalendar") as PrimitiveWrapper<Boolean>
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val finishShowByObjectInteractor = targetScope.getInstance(FinishShowInteractor::class.java)
        val selectObjectsInteractor = targetScope.getInstance(SelectObjectsInteractor::class.java)
        val profileInteractor = targetScope.getInstance(
            ProfileInteractor::class.java
        ) as ProfileInteractor<CommonProfile>
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val showsInteractor = targetScope.getInstance(ShowsInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        // Arguments are positional. The three Boolean wrappers share one type, so swapping
        // isFromListWrapper and isFromCalendarWrapper would still compile.
        return FinishShowByObjectPresenter(
            schedulersProvider,
            finishShowByObjectInfo,
            isShowFromBuyerWrapper,
            criteriaTypeId,
            isFromListWrapper,
            isFromCalendarWrapper,
            loaderOverlayInteractor,
            dialogRouter,
            finishShowByObjectInteractor,
            selectObjectsInteractor,
            profileInteractor,
            snackBarInteractor,
            stubFacade,
            showsInteractor,
            resourceManager
        )
    }

    /**
     * The scope passed in is used as it is.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
