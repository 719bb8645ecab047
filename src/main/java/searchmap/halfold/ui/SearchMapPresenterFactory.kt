/*
 * Builds SearchMapPresenter for the toothpick injector by resolving each constructor dependency
 * from the scope it is given and passing them in constructor order.
 */
package searchmap.halfold.ui

import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.deniedaction.DeniedActionInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.selected.SelectObjectsInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import searchmap.halfold.implementation.SearchMap
import toothpick.Factory
import toothpick.Scope

class `SearchMapPresenter$$Factory` : Factory<SearchMapPresenter> {
    /**
     * Neither scope flag is set, so this factory neither ties the presenter to a scope nor keeps
     * it as a singleton.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * All fourteen dependencies are looked up in the target scope; any failed lookup stops
     * creation before the presenter exists.
     */
    override fun createInstance(scope: Scope): SearchMapPresenter {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(SchedulersProvider::class.java)
        val param2 = targetScope.getInstance(FragmentRouter::class.java)
        val param3 = targetScope.getInstance(SearchFilterInteractor::class.java)
        val param4 = targetScope.getInstance(CitySpaceInteractor::class.java)
        val param5 = targetScope.getInstance(CurrenciesInteractor::class.java)
        val param6 = targetScope.getInstance(ResourceManager::class.java)
        val param7 = targetScope.getInstance(ObjectInteractor::class.java)
        val param8 = targetScope.getInstance(EstateSearchTypeHolder::class.java)
        val param9 = targetScope.getInstance(StubFacade::class.java)
        val param10 = targetScope.getInstance(SearchMap::class.java)
        val param11 = targetScope.getInstance(DeniedActionInteractor::class.java)
        val param12 = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val param13 = targetScope.getInstance(RelatedCitiesInteractor::class.java)
        val param14 = targetScope.getInstance(SelectObjectsInteractor::class.java)
        // The arguments are positional and follow the constructor order, so a reordered or added
        // constructor parameter must be mirrored here.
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
            param14
        )
    }

    /**
     * Lookups use the scope that was passed in, unchanged.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
