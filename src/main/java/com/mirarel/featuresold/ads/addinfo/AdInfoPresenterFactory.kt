/*
 * Builds an AdInfoPresenter for Toothpick by resolving each constructor argument from the
 * requesting scope. The four id values are looked up as PrimitiveWrapper instances named by their
 * qualifier annotation's full class name. The other services are looked up by class alone. No
 * scope annotation and no singleton flag are declared, so each createInstance call builds a new
 * presenter in whatever scope asks for it.
 */
package com.mirarel.featuresold.ads.addinfo

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.dorroro.ads.business.AdsInteractor
import com.mirarel.featuresold.ads.AdsHolder
import com.mirarel.featuresold.ads.generalads.AdsSelectHolder
import toothpick.Factory
import toothpick.Scope

class `AdInfoPresenter$$Factory` : Factory<AdInfoPresenter> {

    /**
     * Returns the scope it is given, so dependencies resolve from the caller's scope and its
     * parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): AdInfoPresenter {
        val targetScope = getTargetScope(scope)
        // The lookup uses the raw PrimitiveWrapper class, so the generic type must be restored by
        // a cast. The name string must match the qualifier's fully qualified name exactly, or the
        // wrong binding, or none, is found.
        val adsId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.AdsId") as PrimitiveWrapper<Long>
        val type = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.TypeAd") as PrimitiveWrapper<Int>
        val estateObjectId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>
        val uplId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.UploadedId") as PrimitiveWrapper<Long>
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java)
        val searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val adsInteractor = targetScope.getInstance(AdsInteractor::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val estateInteractor = targetScope.getInstance(EstateInteractor::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java)
        val adsSelectHolder = targetScope.getInstance(AdsSelectHolder::class.java)
        val adsHolder = targetScope.getInstance(AdsHolder::class.java)
        // Named arguments keep each value tied to its parameter even though the four id wrappers
        // share one type.
        return AdInfoPresenter(
            adsId = adsId,
            type = type,
            estateObjectId = estateObjectId,
            uplId = uplId,
            schedulers = schedulers,
            stubFacade = stubFacade,
            dialogRouter = dialogRouter,
            currencyInteractor = currencyInteractor,
            searchFilterInteractor = searchFilterInteractor,
            resourceManager = resourceManager,
            adsInteractor = adsInteractor,
            loaderOverlayInteractor = loaderOverlayInteractor,
            estateInteractor = estateInteractor,
            snackBarInteractor = snackBarInteractor,
            profileInteractor = profileInteractor,
            adsSelectHolder = adsSelectHolder,
            adsHolder = adsHolder
        )
    }
}
