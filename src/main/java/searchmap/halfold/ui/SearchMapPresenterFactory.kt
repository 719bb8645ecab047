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

/**
 * Toothpick factory that builds `SearchMapPresenter` from the injection scope.
 */
class `SearchMapPresenter$$Factory` : Factory<SearchMapPresenter> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * No singleton annotation, so each `createInstance` call returns a new presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Arguments are passed by position and must follow the constructor's parameter order. Adding a
     * dependency means adding a lookup here too.
     */
    override fun createInstance(scope: Scope): SearchMapPresenter {
        val targetScope = getTargetScope(scope)
        val instance0 = targetScope.getInstance(SchedulersProvider::class.java)
        val instance1 = targetScope.getInstance(FragmentRouter::class.java)
        val instance2 = targetScope.getInstance(SearchFilterInteractor::class.java)
        val instance3 = targetScope.getInstance(CitySpaceInteractor::class.java)
        val instance4 = targetScope.getInstance(CurrenciesInteractor::class.java)
        val instance5 = targetScope.getInstance(ResourceManager::class.java)
        val instance6 = targetScope.getInstance(ObjectInteractor::class.java)
        val instance7 = targetScope.getInstance(EstateSearchTypeHolder::class.java)
        val instance8 = targetScope.getInstance(StubFacade::class.java)
        val instance9 = targetScope.getInstance(SearchMap::class.java)
        val instance10 = targetScope.getInstance(DeniedActionInteractor::class.java)
        val instance11 = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val instance12 = targetScope.getInstance(RelatedCitiesInteractor::class.java)
        val instance13 = targetScope.getInstance(SelectObjectsInteractor::class.java)
        return SearchMapPresenter(
            instance0,
            instance1,
            instance2,
            instance3,
            instance4,
            instance5,
            instance6,
            instance7,
            instance8,
            instance9,
            instance10,
            instance11,
            instance12,
            instance13
        )
    }

    /**
     * Dependencies are resolved from the scope passed in, not a parent.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
