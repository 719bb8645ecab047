/*
 * Builds an EstatePresenter for Toothpick by taking each dependency from the scope handed to
 * createInstance and passing them to the constructor in its parameter order. Three values come
 * from named PrimitiveWrapper bindings (object id, sharing flag, refresh flag), and every other
 * one is looked up by class. getTargetScope returns the caller's scope unchanged, so every lookup
 * resolves there. The two annotation checks tell Toothpick that the presenter is neither scoped
 * nor a singleton.
 */
package com.mirarel.featuresold.estate

import android.content.Context

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.callaccess.CallOwnerInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.catalogs.stories.CityStoriesInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.estate.objectstories.ObjectStoriesInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.specialist.SpecialistInteractor
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.business.estatecharacteristics.EstateCharacteristicsInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor

import toothpick.Factory
import toothpick.Scope

class `EstatePresenter$$Factory` : Factory<EstatePresenter> {
    /**
     * Returns the given scope unchanged, so dependencies resolve from whichever scope asks for the
     * presenter rather than from a parent or named scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Resolves every dependency first and then calls the constructor once, so each call yields a
     * new presenter.
     */
    override fun createInstance(scope: Scope): EstatePresenter {
        val targetScope = getTargetScope(scope)
        // Primitive arguments are looked up by qualifier name, and only a binding under exactly
        // this name matches.
        val estateObjectId = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.veltario.objectsui.di.EstateObjectId"
        )
        val fromSharing = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.veltario.objectsui.di.FromSharing"
        )
        val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val updateEstateHolder = targetScope.getInstance(UpdateEstateHolder::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java)
        val estateInteractor = targetScope.getInstance(EstateInteractor::class.java)
        val objectStoriesInteractor = targetScope.getInstance(ObjectStoriesInteractor::class.java)
        val cityInteractor = targetScope.getInstance(CityInteractor::class.java)
        val wallsInteractor = targetScope.getInstance(WallsInteractor::class.java)
        val currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val snackBarV2Interactor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val phoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java)
        // This is the third named primitive; its slot in the constructor call below is what
        // matters, not the order of the lookups.
        val needRefresh = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.veltario.objectsui.di.NeedRefresh"
        )
        // The CallOwnerInteractor goes into the constructor slot right after needRefresh.
        val feedbackInteractor = targetScope.getInstance(CallOwnerInteractor::class.java)
        val context = targetScope.getInstance(Context::class.java)
        val estateCharacteristicsInteractor =
            targetScope.getInstance(EstateCharacteristicsInteractor::class.java)
        val specialistInteractor = targetScope.getInstance(SpecialistInteractor::class.java)
        val selectObjectsInteractor = targetScope.getInstance(SelectObjectsInteractor::class.java)
        val deniedActionCheckerInteractor =
            targetScope.getInstance(DeniedActionCheckerInteractor::class.java)
        val cityStoriesInteractor = targetScope.getInstance(CityStoriesInteractor::class.java)
        val screenActionInteractor = targetScope.getInstance(ScreenActionInteractor::class.java)
        val tipsInteractor = targetScope.getInstance(TipsInteractor::class.java)
        // Arguments must follow the constructor's parameter order exactly. The PrimitiveWrapper
        // casts are unchecked because generic types are erased, so a wrapper holding another type
        // fails only where the presenter reads its value.
        return EstatePresenter(
            (estateObjectId as PrimitiveWrapper<Long>),//long
            (fromSharing as PrimitiveWrapper<Boolean>),//boolean
            schedulersProvider,
            updateEstateHolder, resourceManager,
            profileInteractor, estateInteractor,
            objectStoriesInteractor, cityInteractor,
            wallsInteractor, currencyInteractor,
            dialogRouter, stubFacade,
            fragmentRouter, snackBarV2Interactor,
            phoneNumberFormatter, (needRefresh as PrimitiveWrapper<Boolean>),//boolean
            feedbackInteractor, context,
            estateCharacteristicsInteractor, specialistInteractor, selectObjectsInteractor,
            deniedActionCheckerInteractor, cityStoriesInteractor,
            screenActionInteractor, tipsInteractor
        )
    }

    /**
     * Returning false means the presenter is tied to no scope annotation.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returning false means Toothpick caches no single presenter, so each request runs
     * createInstance again.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
