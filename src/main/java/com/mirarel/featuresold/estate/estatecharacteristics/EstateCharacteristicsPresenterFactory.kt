/*
 * Builds EstateCharacteristicsPresenter for Toothpick by resolving each constructor argument from
 * the scope it is given, in constructor order. The two PrimitiveWrapper arguments have the same
 * class and are told apart only by qualifier names that match the constructor's annotations.
 */
package com.mirarel.featuresold.estate.estatecharacteristics

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.business.estatecharacteristics.EstateCharacteristicsInteractor
import toothpick.Factory
import toothpick.Scope

class `EstateCharacteristicsPresenter$$Factory` : Factory<EstateCharacteristicsPresenter> {

    override fun createInstance(scope: Scope): EstateCharacteristicsPresenter {
        val targetScope = getTargetScope(scope)
        // The argument order must match the constructor exactly. Changing a parameter in the
        // presenter requires the same change here.
        return EstateCharacteristicsPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.IsFromRecommendations") as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(UpdateEstateHolder::class.java),
            targetScope.getInstance(EstateInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(CityInteractor::class.java),
            targetScope.getInstance(WallsInteractor::class.java),
            targetScope.getInstance(CurrencyInteractor::class.java),
            targetScope.getInstance(PhoneNumberFormatter::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(EstateCharacteristicsInteractor::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(StubFacade::class.java)
        )
    }

    /**
     * Resolves from the scope passed in, with no lookup of a parent or named scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * Reports that the presenter has neither a scope annotation nor a singleton-in-scope
     * annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
