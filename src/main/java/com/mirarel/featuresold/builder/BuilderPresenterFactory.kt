/*
 * Builds a BuilderPresenter for Toothpick by pulling every constructor dependency from the scope
 * it is given. The three PrimitiveWrapper values share one class, so each is told apart by the
 * name of its qualifier annotation and then cast to its element type. The compiler cannot check
 * those casts, so the warning is suppressed. The other services are looked up by class alone. Each
 * createInstance call constructs a new presenter, and the flags at the end report no scope or
 * singleton annotation.
 */
package com.mirarel.featuresold.builder

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.di.BuilderId
import com.veltario.objectsui.di.BuilderTitle
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.builder.BuilderInteractor
import com.quararo.objects.newcomplex.NewComplexInBuilderInteractor
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class `BuilderPresenter$$Factory` : Factory<BuilderPresenter> {
    override fun createInstance(scope: Scope): BuilderPresenter {
        val targetScope = getTargetScope(scope)
        // The lookup name is the full class name of BuilderId, so the value must have been bound
        // under that same name.
        val builderId: PrimitiveWrapper<Long> =
            targetScope.getInstance(PrimitiveWrapper::class.java, BuilderId::class.java.name) as PrimitiveWrapper<Long>
        val builderTitle: PrimitiveWrapper<String> =
            targetScope.getInstance(PrimitiveWrapper::class.java, BuilderTitle::class.java.name) as PrimitiveWrapper<String>
        val isSearchByFilter: PrimitiveWrapper<Boolean> =
            targetScope.getInstance(PrimitiveWrapper::class.java, IsSearchByFilter::class.java.name) as PrimitiveWrapper<Boolean>
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val builderInteractor = targetScope.getInstance(BuilderInteractor::class.java)
        val newComplexInBuilderInteractor =
            targetScope.getInstance(NewComplexInBuilderInteractor::class.java)
        val searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java)
        val objectsNavigator = targetScope.getInstance(ObjectsNavigator::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        // Arguments are positional, so their order must follow the BuilderPresenter constructor.
        return BuilderPresenter(builderId, builderTitle, isSearchByFilter, fragmentRouter, builderInteractor, newComplexInBuilderInteractor, searchFilterInteractor, objectsNavigator, snackBarInteractor, schedulers, stubFacade)
    }

    /**
     * Dependencies are resolved from the scope passed in, without switching to another one.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
