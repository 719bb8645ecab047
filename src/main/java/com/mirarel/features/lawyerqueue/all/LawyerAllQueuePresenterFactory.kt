/*
 * Builds LawyerAllQueuePresenter for Toothpick. It pulls each of the five dependencies from the
 * given scope and passes them positionally, so their order must match the constructor. Both
 * annotation flags return false, so Toothpick treats the presenter as unscoped and creates a new
 * one on each request.
 */
package com.mirarel.features.lawyerqueue.all

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.business.lawyerqueue.LawyerQueueInteractor
import com.mirarel.features.lawyerqueue.LawyerQueueHolder
import toothpick.Factory
import toothpick.Scope

class `LawyerAllQueuePresenter$$Factory` : Factory<LawyerAllQueuePresenter> {

    override fun createInstance(scope: Scope): LawyerAllQueuePresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val lawyerQueueHolder = targetScope.getInstance(LawyerQueueHolder::class.java)
        val lawyerQueueInteractor = targetScope.getInstance(LawyerQueueInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)

        return LawyerAllQueuePresenter(
            schedulers,
            lawyerQueueHolder,
            lawyerQueueInteractor,
            resourceManager,
            fragmentRouter
        )
    }

    /**
     * Dependencies are resolved from the requesting scope itself rather than from another scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
