/*
 * Builds a CompareObjectsPresenter for the Toothpick injector by taking each of its ten
 * constructor dependencies from a scope. createInstance first resolves the target scope and then
 * asks it for one instance per parameter.
 */
package com.mirarel.featuresold.selectedobjects.compareobjects

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.features.selectedobjects.compareobjects.holder.CompareHolder
import toothpick.Factory
import toothpick.Scope

class `CompareObjectsPresenter$$Factory` : Factory<CompareObjectsPresenter> {
    /**
     * Returns the given scope unchanged, so every dependency resolves from the scope the injector
     * passes in.
     */
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): CompareObjectsPresenter {
        val target: Scope = getTargetScope(scope)
        // Arguments are positional and must follow the constructor's parameter order, so any
        // change to that constructor needs a matching change here.
        return CompareObjectsPresenter(
            target.getInstance(SchedulersProvider::class.java),
            target.getInstance(ResourceManager::class.java),
            target.getInstance(StubFacade::class.java),
            target.getInstance(DialogRouter::class.java),
            target.getInstance(CurrencyInteractor::class.java),
            target.getInstance(WallsInteractor::class.java),
            target.getInstance(SelectObjectsInteractor::class.java),
            target.getInstance(CompareHolder::class.java),
            target.getInstance(FragmentRouter::class.java),
            target.getInstance(ScreenActionInteractor::class.java)
        )
    }

    /**
     * No singleton or scope annotation is declared, so each createInstance call builds a new
     * presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
