/*
 * Builds CompareObjectsPresenter for Toothpick by fetching each of its nine constructor
 * dependencies from the scope, in the same order as the constructor parameters. It declares no
 * scope or singleton annotation and uses the scope it is given, so each createInstance call
 * constructs a new presenter.
 */
package com.mirarel.features.selectedobjects.compareobjects

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.objects.`object`.ObjectInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.features.selectedobjects.compareobjects.holder.CompareHolder
import toothpick.Factory
import toothpick.Scope

class `CompareObjectsPresenter$$Factory` : Factory<CompareObjectsPresenter> {
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Adding, removing or reordering presenter constructor parameters requires the same change in
     * this getInstance list.
     */
    override fun createInstance(scope: Scope): CompareObjectsPresenter {
        val targetScope = getTargetScope(scope)
        return CompareObjectsPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(ObjectInteractor::class.java),
            targetScope.getInstance(SelectObjectsInteractor::class.java),
            targetScope.getInstance(CompareHolder::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(ScreenActionInteractor::class.java)
        )
    }
}
