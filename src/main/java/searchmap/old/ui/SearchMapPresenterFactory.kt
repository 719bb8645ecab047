package searchmap.old.ui

import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.selected.SelectObjectsInteractor
import searchmap.old.implementation.SearchMap
import toothpick.Factory
import toothpick.Scope

/**
 * Builds the presenter from the given scope. Each dependency is resolved by type and passed in
 * constructor order, so a new constructor parameter needs a matching lookup here.
 */
class `SearchMapPresenter$$Factory` : Factory<SearchMapPresenter> {
    override fun createInstance(scope: Scope): SearchMapPresenter {
        // getTargetScope returns its argument, so this fails only when createInstance gets a null
        // scope.
        val targetScope = getTargetScope(scope)!!
        val control0 = targetScope.getInstance(SchedulersProvider::class.java)
        val control1 = targetScope.getInstance(FragmentRouter::class.java)
        val control2 = targetScope.getInstance(SearchFilterInteractor::class.java)
        val control3 = targetScope.getInstance(CityInteractor::class.java)
        val control4 = targetScope.getInstance(CurrencyInteractor::class.java)
        val control5 = targetScope.getInstance(ResourceManager::class.java)
        val control6 = targetScope.getInstance(EstateInteractor::class.java)
        val control7 = targetScope.getInstance(EstateSearchTypeHolder::class.java)
        val control8 = targetScope.getInstance(NewComplexInteractor::class.java)
        val control9 = targetScope.getInstance(StubFacade::class.java)
        val control10 = targetScope.getInstance(SearchMap::class.java)
        val control11 = targetScope.getInstance(NetworkStatusService::class.java)
        val control12 = targetScope.getInstance(DeniedActionInteractor::class.java)
        val control13 = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val control14 = targetScope.getInstance(SelectObjectsInteractor::class.java)
        return SearchMapPresenter(
            control0,
            control1,
            control2,
            control3,
            control4,
            control5,
            control6,
            control7,
            control8,
            control9,
            control10,
            control11,
            control12,
            control13,
            control14
        )
    }

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    /**
     * With both flags false, the factory is tied to no scope and keeps no singleton, so each
     * createInstance call builds a new presenter.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
