/*
 * Creates SearchMapPresenter instances for Toothpick. createInstance resolves each constructor
 * dependency from the scope by class and passes them in constructor order. The factory declares no
 * scope annotation and no singleton provision, so every call builds a new presenter.
 */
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

class `SearchMapPresenter$$Factory` : Factory<SearchMapPresenter> {
    override fun createInstance(scope: Scope): SearchMapPresenter {
        // The target scope is the scope passed in, because getTargetScope returns its argument
        // unchanged.
        val targetScope = getTargetScope(scope)!!
        val param1 = targetScope.getInstance(SchedulersProvider::class.java)
        val param2 = targetScope.getInstance(FragmentRouter::class.java)
        val param3 = targetScope.getInstance(SearchFilterInteractor::class.java)
        val param4 = targetScope.getInstance(CityInteractor::class.java)
        val param5 = targetScope.getInstance(CurrencyInteractor::class.java)
        val param6 = targetScope.getInstance(ResourceManager::class.java)
        val param7 = targetScope.getInstance(EstateInteractor::class.java)
        val param8 = targetScope.getInstance(EstateSearchTypeHolder::class.java)
        val param9 = targetScope.getInstance(NewComplexInteractor::class.java)
        val param10 = targetScope.getInstance(StubFacade::class.java)
        val param11 = targetScope.getInstance(SearchMap::class.java)
        val param12 = targetScope.getInstance(NetworkStatusService::class.java)
        val param13 = targetScope.getInstance(DeniedActionInteractor::class.java)
        val param14 = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val param15 = targetScope.getInstance(SelectObjectsInteractor::class.java)
        // All fifteen parameter types differ, so passing the arguments in the wrong order fails to
        // compile rather than binding the wrong dependency.
        return SearchMapPresenter(
            param1,
            param2,
            param3,
            param4,
            param5,
            param6,
            param7,
            param8,
            param9,
            param10,
            param11,
            param12,
            param13,
            param14,
            param15
        )
    }

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    /**
     * Both flags are false, so Toothpick does not tie the presenter to a named scope and does not
     * cache it as a singleton.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
