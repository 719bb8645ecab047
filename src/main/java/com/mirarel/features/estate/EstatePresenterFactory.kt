/*
 * A Toothpick factory that builds EstatePresenter from a scope, resolving each constructor
 * dependency from the scope it is given and passing them by parameter name. It looks up the three
 * primitive wrappers by qualifier name strings matching the EstateTicketId, NeedRefresh and
 * FromSharing annotations. Because the scope returns raw types, it restores generic types with
 * unchecked casts. It reports neither a singleton nor a scope annotation, so the presenter is not
 * bound to a scope by this factory.
 */
package com.mirarel.features.estate

import android.content.Context

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.catalogs.space.callaccess.CallOwnerInteractor
import com.quararo.catalogs.stories.CityStoriesInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.objectstories.ObjectStoriesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.profile.ries.dataspace.Profile
import com.quararo.specialist.SpecialistInteractor
import com.dorroro.profile.core.space.ProfileInteractor
import com.mirarel.business.estatecharacteristics.EstateCharacteristicsInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.estate.UpdateEstateHolder
import com.mirarel.businessspace.shows.ShowsInteractor

import toothpick.Factory
import toothpick.Scope

class `EstatePresenter$$Factory` : Factory<EstatePresenter> {

    /**
     * Returns the given scope unchanged, so dependencies resolve from the caller's scope and, in
     * Toothpick, its parent scopes.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Resolves every dependency before the constructor runs; the presenter's init then starts
     * loading at once.
     */
    override fun createInstance(scope: Scope): EstatePresenter {
        val targetScope = getTargetScope(scope)
        // The qualifier strings must equal the annotations' full names for the bindings to be
        // found. The casts to PrimitiveWrapper<Long> and <Boolean> and to
        // ProfileInteractor<Profile> are unchecked under type erasure, so a wrongly typed binding
        // surfaces only when its value is used.
        return EstatePresenter(
            id = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateTicketId") as PrimitiveWrapper<Long>,
            needRefresh = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.NeedRefresh") as PrimitiveWrapper<Boolean>,
            fromSharing = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.FromSharing") as PrimitiveWrapper<Boolean>,
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            updateEstateHolder = targetScope.getInstance(UpdateEstateHolder::class.java),
            resourceManager = targetScope.getInstance(ResourceManager::class.java),
            objectInteractor = targetScope.getInstance(ObjectInteractor::class.java),
            objectStoriesInteractor = targetScope.getInstance(ObjectStoriesInteractor::class.java),
            showInteractor = targetScope.getInstance(ShowsInteractor::class.java),
            currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            stubFacade = targetScope.getInstance(StubFacade::class.java),
            fragmentRouter = targetScope.getInstance(FragmentRouter::class.java),
            snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
            callOwnerInteractor = targetScope.getInstance(CallOwnerInteractor::class.java),
            context = targetScope.getInstance(Context::class.java),
            estateCharacteristicsInteractor = targetScope.getInstance(EstateCharacteristicsInteractor::class.java),
            specialistInteractor = targetScope.getInstance(SpecialistInteractor::class.java),
            profileInteractor = targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<Profile>,
            selectObjectsInteractor = targetScope.getInstance(SelectObjectsInteractor::class.java),
            screenActionInteractor = targetScope.getInstance(ScreenActionInteractor::class.java),
            deniedActionInteractor = targetScope.getInstance(DeniedActionCheckerInteractor::class.java),
            relatedCitiesInteractor = targetScope.getInstance(RelatedCitiesInteractor::class.java),
            tipsInteractor = targetScope.getInstance(TipsInteractor::class.java),
            cityStoriesInteractor = targetScope.getInstance(CityStoriesInteractor::class.java),
            loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java),
            officeInteractor = targetScope.getInstance(OfficeSpaceInteractor::class.java),
        )
    }

    /**
     * False, so the created presenter is not held as a singleton in the scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * False, so this factory does not tie the presenter to a named scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
