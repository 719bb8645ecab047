/*
 * Toothpick factory that builds a SearchFilterPresenter from twenty-eight dependencies looked up
 * by class in the scope it is asked in. Three pairs share a simple name across packages:
 * MetroStationInteractor, SearchFilterInteractor and GeneralSearchInteractor. In each pair the
 * imported class is one type, and the other is written with its full package name inline. Because
 * the two members of a pair are different types, swapping them would not compile. Context is also
 * taken from the scope, so whatever Context the scope binds is the one the presenter gets. Nothing
 * is cached, so two requests give two presenters, each with its own dependency lookups.
 */
package com.mirarel.featureshalfold.searchfilter

import android.content.Context
import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.stuffs.android.activity.aware.OnActivityResult
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.FilterOptionsVisibilityInteractor
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.FilterHolder
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.business.generalsearch.GeneralSearchInteractor
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.specialist.SpecialistInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory. It pulls each constructor dependency from the scope and builds a new
 * presenter on every call.
 */
class `SearchFilterPresenter$$Factory` : Factory<SearchFilterPresenter> {

    /**
     * Each getInstance call resolves one binding, and the order of the calls follows the argument
     * list.
     */
    override fun createInstance(scope: Scope): SearchFilterPresenter {
        // This local shadows the parameter of the same name. Because getTargetScope returns its
        // argument, it is the same scope object, and every lookup below goes through it.
        val scope: Scope = getTargetScope(scope)
        // Argument order must match the constructor's parameter order.
        return SearchFilterPresenter(
            scope.getInstance(AuthorizationInteractor::class.java),
            scope.getInstance(EstateSearchTypeHolder::class.java),
            scope.getInstance(DialogRouter::class.java),
            scope.getInstance(FilterHolder::class.java),
            scope.getInstance(SpaceFilterHolder::class.java),
            scope.getInstance(WallsInteractor::class.java),
            scope.getInstance(CurrencyInteractor::class.java),
            scope.getInstance(MetroStationInteractor::class.java),
            scope.getInstance(com.quararo.parsecatalogs.metro.MetroStationInteractor::class.java),
            scope.getInstance(SearchFilterInteractor::class.java),
            scope.getInstance(com.veltario.filter.space.SearchFilterInteractor::class.java),
            scope.getInstance(FragmentRouter::class.java),
            scope.getInstance(ResourceManager::class.java),
            scope.getInstance(MobileServiceInteractor::class.java),
            scope.getInstance(NetworkStatusService::class.java),
            scope.getInstance(OnActivityResult::class.java),
            scope.getInstance(GeneralSearchInteractor::class.java),
            scope.getInstance(com.veltario.filter.space.business.generalsearch.GeneralSearchInteractor::class.java),
            scope.getInstance(CheckVersionInteractor::class.java),
            scope.getInstance(OfficeSpaceInteractor::class.java),
            scope.getInstance(CurrenciesInteractor::class.java),
            scope.getInstance(Context::class.java),
            scope.getInstance(SchedulersProvider::class.java),
            scope.getInstance(FilterOptionsVisibilityInteractor::class.java),
            scope.getInstance(RelatedCitiesInteractor::class.java),
            scope.getInstance(SpecialistInteractor::class.java),
            scope.getInstance(TipsInteractor::class.java),
            scope.getInstance(ScreenActionInteractor::class.java)
        )
    }

    /**
     * The scope that asks is the scope used. No parent or annotated scope is searched for first.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * There is no scope annotation, which is consistent with getTargetScope returning its argument
     * unchanged.
     */
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Not a singleton, so a new presenter is built for each request instead of one shared per
     * scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
