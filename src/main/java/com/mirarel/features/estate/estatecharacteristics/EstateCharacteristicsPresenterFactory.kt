/*
 * Builds EstateCharacteristicsPresenter for the toothpick library by taking each constructor
 * argument from a scope, in the constructor's order. The two PrimitiveWrapper arguments are looked
 * up by class plus the name of their qualifier annotation, EstateTicketId or
 * IsFromRecommendations, so the scope must bind both named wrappers. The unchecked casts assume
 * those bindings hold a Long and a Boolean. Every other dependency is resolved by class alone. The
 * target scope is the one passed in, and both annotation queries return false, so the presenter is
 * not tied to or cached in any scope.
 */
package com.mirarel.features.estate.estatecharacteristics

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.TimeFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.`object`.ObjectInteractor
import com.mirarel.businessspace.estate.UpdateEstateHolder
import com.mirarel.businessspace.estatecharacteristics.EstateCharacteristicsInteractor
import com.mirarel.di.IsFromRecommendations
import toothpick.Factory
import toothpick.Scope

class `EstateCharacteristicsPresenter$$Factory` : Factory<EstateCharacteristicsPresenter> {
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): EstateCharacteristicsPresenter {
        val targetScope: Scope = getTargetScope(scope)
        // Argument order must match the presenter's constructor; adding, removing or reordering a
        // constructor parameter needs the same change here.
        return EstateCharacteristicsPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, EstateTicketId::class.java.getName()) as PrimitiveWrapper<Long>, targetScope.getInstance(PrimitiveWrapper::class.java, IsFromRecommendations::class.java.getName()) as PrimitiveWrapper<Boolean>, targetScope.getInstance(UpdateEstateHolder::class.java), targetScope.getInstance(DialogRouter::class.java), targetScope.getInstance(ObjectInteractor::class.java), targetScope.getInstance(EstateCharacteristicsInteractor::class.java), targetScope.getInstance(SnackBarV2Interactor::class.java), targetScope.getInstance(LoaderOverlayInteractor::class.java), targetScope.getInstance(StubFacade::class.java), targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(ScreenActionInteractor::class.java), targetScope.getInstance(TipsInteractor::class.java), targetScope.getInstance(TimeFormatter::class.java), targetScope.getInstance(ResourceManager::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
