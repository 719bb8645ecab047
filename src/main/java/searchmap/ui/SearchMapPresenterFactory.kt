/*
 * Builds a SearchMapPresenter for Toothpick by resolving each of its fourteen constructor
 * dependencies from the scope it is given.
 */
package searchmap.ui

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
import searchmap.implementation.SearchMap
import toothpick.Factory
import toothpick.Scope

class `SearchMapPresenter$$Factory` : Factory<SearchMapPresenter> {

    /**
     * Returns the given scope unchanged, so every dependency is resolved from the scope the caller
     * passes in.
     */
    override fun getTargetScope(scope: Scope) = scope
    /**
     * With no singleton or scope annotation reported, Toothpick does not cache the result, and
     * each request creates a new presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): SearchMapPresenter =
        with(getTargetScope(scope)) {
            // Each argument is fetched by its class from the scope, and creation fails if any of
            // these bindings is absent.
            SearchMapPresenter(
                schedulers = getInstance(SchedulersProvider::class.java),
                fragmentRouter = getInstance(FragmentRouter::class.java),
                searchFilterInteractor = getInstance(SearchFilterInteractor::class.java),
                citySpaceInteractor = getInstance(CitySpaceInteractor::class.java),
                currenciesInteractor = getInstance(CurrenciesInteractor::class.java),
                resource = getInstance(ResourceManager::class.java),
                objectInteractor = getInstance(ObjectInteractor::class.java),
                searchTypeHolder = getInstance(EstateSearchTypeHolder::class.java),
                stubFacade = getInstance(StubFacade::class.java),
                searchMap = getInstance(SearchMap::class.java),
                deniedActionInteractor = getInstance(DeniedActionInteractor::class.java),
                snackBarInteractor = getInstance(SnackBarV2Interactor::class.java),
                relatedCitiesInteractor = getInstance(RelatedCitiesInteractor::class.java),
                selectObjectsInteractor = getInstance(SelectObjectsInteractor::class.java),
            )
        }
}
