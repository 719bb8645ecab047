/*
 * Builds BuilderPresenter for the Toothpick injection library. Because no scope annotation is
 * reported, getTargetScope returns the scope it is given. createInstance resolves every
 * constructor argument from that scope, positionally in constructor order.
 */
package com.mirarel.features.builder

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.di.BuilderId
import com.veltario.objectsui.di.BuilderTitle
import com.veltario.objectsui.di.CityId
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.space.builder.BuilderInteractor
import com.quararo.objects.space.newcomplex.NewComplexInBuilderInteractor
import toothpick.Factory
import toothpick.Scope

class `BuilderPresenter$$Factory` : Factory<BuilderPresenter> {
    /**
     * Both flags are false, so Toothpick neither moves creation to an annotated scope nor keeps
     * the result as a singleton. Each request builds a new presenter.
     */
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun getTargetScope(scope: Scope): Scope = scope

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): BuilderPresenter {
        val targetScope = getTargetScope(scope)
        // All five PrimitiveWrapper values share one class and are told apart only by the
        // qualifier annotation's class name used as the binding name. The casts cannot check the
        // erased type argument, so a wrongly typed binding fails only when the presenter reads its
        // value.
        return com.mirarel.features.builder.BuilderPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, BuilderId::class.java.name) as PrimitiveWrapper<Long>, targetScope.getInstance(PrimitiveWrapper::class.java, BuilderTitle::class.java.name) as PrimitiveWrapper<String>, targetScope.getInstance(PrimitiveWrapper::class.java, NewComplexId::class.java.name) as PrimitiveWrapper<Long>, targetScope.getInstance(PrimitiveWrapper::class.java, CityId::class.java.name) as PrimitiveWrapper<Long>, targetScope.getInstance(PrimitiveWrapper::class.java, IsSearchByFilter::class.java.name) as PrimitiveWrapper<Boolean>, targetScope.getInstance(FragmentRouter::class.java), targetScope.getInstance(BuilderInteractor::class.java), targetScope.getInstance(SnackBarV2Interactor::class.java), targetScope.getInstance(NewComplexInBuilderInteractor::class.java), targetScope.getInstance(ObjectsNavigator::class.java), targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(StubFacade::class.java))
    }
}
