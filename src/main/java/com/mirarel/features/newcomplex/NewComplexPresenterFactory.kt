/*
 * Builds a NewComplexPresenter from a Toothpick scope. Each dependency is looked up by class,
 * while the six wrapped primitives are looked up by PrimitiveWrapper plus the name of their
 * qualifier annotation, so they must be bound under those names. Generic type arguments are not
 * kept at runtime, so those lookups are cast back unchecked. The results are passed positionally,
 * so their order must follow the constructor.
 */
package com.mirarel.features.newcomplex

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.space.newhouses.NewHouseFilterInteractor
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.di.FromSharing
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.di.NewcomplexRealtorId
import com.veltario.objectsui.di.NewhouseIdInNewcomplex
import com.veltario.objectsui.di.UrlFromLink
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.catalogs.stories.CityStoriesInteractor
import com.quararo.objects.space.flat.NewHouseFlatInteractor
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.objects.space.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.objects.space.objectstories.ObjectStoriesInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.profile.ries.dataspace.Profile
import com.dorroro.profile.core.space.ProfileInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor

import toothpick.Factory
import toothpick.Scope

/**
 * Factory for NewComplexPresenter that keeps no state of its own, and each createInstance call
 * constructs a new presenter.
 */
class `NewComplexPresenter$$Factory` : Factory<NewComplexPresenter> {
    /**
     * Uses the caller's scope as is, so dependencies resolve from the scope where injection is
     * requested and from its parents.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): NewComplexPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        // The qualifier's class name serves as the binding name, matching @NewComplexId on the
        // constructor parameter. The next five lookups follow the same pattern for the other
        // wrapped values.
        val newComplexId = targetScope.getInstance(PrimitiveWrapper::class.java, NewComplexId::class.java.name) as PrimitiveWrapper<Long>
        val newhouseIdInNewcomplex = targetScope.getInstance(PrimitiveWrapper::class.java, NewhouseIdInNewcomplex::class.java.name) as PrimitiveWrapper<Long>
        val urlFromLink = targetScope.getInstance(PrimitiveWrapper::class.java, UrlFromLink::class.java.name) as PrimitiveWrapper<String>
        val newcomplexRealtorId = targetScope.getInstance(PrimitiveWrapper::class.java, NewcomplexRealtorId::class.java.name) as PrimitiveWrapper<Long>
        val isSearchByFilter = targetScope.getInstance(PrimitiveWrapper::class.java, IsSearchByFilter::class.java.name) as PrimitiveWrapper<Boolean>
        val isFromSharing = targetScope.getInstance(PrimitiveWrapper::class.java, FromSharing::class.java.name) as PrimitiveWrapper<Boolean>
        val newComplexInteractor = targetScope.getInstance(NewComplexInteractor::class.java)
        val newHouseFlatInteractor = targetScope.getInstance(NewHouseFlatInteractor::class.java)
        val filterInteractor = targetScope.getInstance(NewHouseFilterInteractor::class.java)
        val newHouseInNewComplexInteractor = targetScope.getInstance(NewHouseInNewComplexInteractor::class.java)
        val objectStoriesInteractor = targetScope.getInstance(ObjectStoriesInteractor::class.java)
        // Unchecked cast: the lookup uses the raw ProfileInteractor class, and the Profile type
        // argument is assumed.
        val profileInteractor = targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<Profile>
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val applicationCityInteractor = targetScope.getInstance(ApplicationCityInteractor::class.java)
        val relatedCitiesInteractor = targetScope.getInstance(RelatedCitiesInteractor::class.java)
        val deniedActionInteractor = targetScope.getInstance(DeniedActionCheckerInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val objectsNavigator = targetScope.getInstance(ObjectsNavigator::class.java)
        val selectObjectsInteractor = targetScope.getInstance(SelectObjectsInteractor::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val screenActionInteractor = targetScope.getInstance(ScreenActionInteractor::class.java)
        val tipsInteractor = targetScope.getInstance(TipsInteractor::class.java)
        val cityStoriesInteractor = targetScope.getInstance(CityStoriesInteractor::class.java)
        val currencyInteractor = targetScope.getInstance(CurrenciesInteractor::class.java)
        // Arguments follow the constructor order, and OfficeSpaceInteractor is resolved inline as
        // the last one, after CurrenciesInteractor.
        return NewComplexPresenter(schedulers, newComplexId, newhouseIdInNewcomplex, urlFromLink,
            newcomplexRealtorId, isSearchByFilter, isFromSharing, newComplexInteractor,
            newHouseFlatInteractor, filterInteractor, newHouseInNewComplexInteractor,
            objectStoriesInteractor, profileInteractor, dialogRouter, applicationCityInteractor,
            relatedCitiesInteractor, deniedActionInteractor, resourceManager,
            fragmentRouter, snackBarInteractor, objectsNavigator, selectObjectsInteractor,
            stubFacade, screenActionInteractor, tipsInteractor, cityStoriesInteractor,
            currencyInteractor, targetScope.getInstance(OfficeSpaceInteractor::class.java))
    }

    /**
     * False: the presenter is not tied to a scope annotation.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * False: no singleton-in-scope reuse is requested for the presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
