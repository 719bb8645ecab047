/*
 * Builds BaseMapPresenter for Toothpick. createInstance resolves the eight constructor
 * dependencies from the target scope and returns a new presenter on every call.
 */
package searchmap.base

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacadeImpl
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.deniedaction.DeniedActionInteractor
import searchmap.implementation.MapFacade
import searchmap.old.implementation.SearchMap
import toothpick.Factory
import toothpick.Scope

class `BaseMapPresenter$$Factory`: Factory<BaseMapPresenter> {

    override fun createInstance(scope: Scope): BaseMapPresenter {
        getTargetScope(scope).apply {
            return BaseMapPresenter(
                getInstance(SchedulersProvider::class.java),
                getInstance(MapFacade::class.java),
                getInstance(StubFacadeImpl::class.java),
                getInstance(SearchMap::class.java),
                getInstance(ResourceManager::class.java),
                snackBarInteractor = getInstance(SnackBarV2Interactor::class.java),
                fragmentRouter = getInstance(FragmentRouter::class.java),
                deniedActionInteractor = getInstance(DeniedActionInteractor::class.java),

            )
        }
    }

    /**
     * The target scope is the requesting scope itself, so dependencies resolve from wherever the
     * presenter is requested.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * With both flags false, the factory does not tie the presenter to a scope or keep it as a
     * singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
