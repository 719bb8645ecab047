/*
 * Builds LawyerMyQueuePresenter for the Toothpick container. It reports no scope or singleton
 * annotation, so it works in whatever scope it is asked from. From that scope it resolves the five
 * dependencies in the order the presenter's constructor takes them.
 */
package com.mirarel.features.lawyerqueue.my

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.business.lawyerqueue.LawyerQueueInteractor
import com.mirarel.features.lawyerqueue.LawyerQueueHolder
import toothpick.Factory
import toothpick.Scope

class `LawyerMyQueuePresenter$$Factory` : Factory<LawyerMyQueuePresenter> {

    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): LawyerMyQueuePresenter {
        val targetScope = getTargetScope(scope)
        return LawyerMyQueuePresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(LawyerQueueInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(LawyerQueueHolder::class.java)
        )
    }
}
