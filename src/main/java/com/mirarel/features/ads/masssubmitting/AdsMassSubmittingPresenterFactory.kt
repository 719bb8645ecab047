/*
 * Builds an AdsMassSubmittingPresenter for the Toothpick injector by resolving each constructor
 * dependency from the given scope and passing them in constructor order. Every createInstance call
 * builds a new presenter from what the scope provides at that moment.
 */
package com.mirarel.features.ads.masssubmitting

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.ads.AdsInteractor
import toothpick.Factory
import toothpick.Scope

class `AdsMassSubmittingPresenter$$Factory` : Factory<AdsMassSubmittingPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): AdsMassSubmittingPresenter {
        val targetScope = getTargetScope(scope)
        // The flag is looked up by the qualifier's fully qualified name, so this string has to
        // match the IsFromEstateList annotation. The cast to PrimitiveWrapper<Boolean> is
        // unchecked, so a wrapper of another type fails only where its value is read.
        val isFromEstateList = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.veltario.objectsui.di.IsFromEstateList"
        ) as PrimitiveWrapper<Boolean>
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val adsInteractor = targetScope.getInstance(AdsInteractor::class.java)
        val searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java)
        val selectObjectsInteractor = targetScope.getInstance(SelectObjectsInteractor::class.java)
        val currenciesInteractor = targetScope.getInstance(CurrenciesInteractor::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        return AdsMassSubmittingPresenter(
            isFromEstateList,
            schedulers,
            fragmentRouter,
            dialogRouter,
            adsInteractor,
            searchFilterInteractor,
            selectObjectsInteractor,
            currenciesInteractor,
            stubFacade,
            loaderOverlayInteractor,
            snackBarInteractor,
            resourceManager
        )
    }

    /**
     * Dependencies come from the scope passed in. No scope or singleton annotation is reported, so
     * the presenter is not bound to a scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
