/*
 * Builds FinishShowSelectNewHouseDelegate for Toothpick by taking each of its six dependencies
 * from the given scope and passing them to the constructor.
 */
package com.mirarel.features.shows.finishshowselectnewhouse

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.ShowsInteractor

import toothpick.Factory
import toothpick.Scope

class `FinishShowSelectNewHouseDelegate$$Factory` : Factory<FinishShowSelectNewHouseDelegate> {
    override fun getTargetScope(scope: Scope?): Scope {
        // Returns the caller's scope unchanged; a null scope fails here with a
        // NullPointerException.
        return scope!!
    }

    /**
     * Dependencies are fetched in constructor parameter order, so reordering the constructor means
     * reordering this list.
     */
    override fun createInstance(scope: Scope?): FinishShowSelectNewHouseDelegate = FinishShowSelectNewHouseDelegate(
        scope!!.getInstance(LoaderOverlayInteractor::class.java),
        scope!!.getInstance(DialogRouter::class.java),
        scope!!.getInstance(ShowsInteractor::class.java),
        scope!!.getInstance(NewHouseInNewComplexInteractor::class.java),
        scope!!.getInstance(SchedulersProvider::class.java),
        scope!!.getInstance(SelectObjectsInteractor::class.java)
    )

    /**
     * Both flags false: no scope annotation, and no singleton kept in the scope.
     */
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
