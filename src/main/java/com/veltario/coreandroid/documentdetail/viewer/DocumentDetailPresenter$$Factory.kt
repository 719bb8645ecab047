/*
 * Toothpick factory that builds DocumentDetailPresenter from the given scope, pulling its four
 * dependencies by class. It declares no scope annotation and no singleton. getTargetScope returns
 * the caller's scope unchanged, and each createInstance call yields a new presenter.
 */
package com.veltario.coreandroid.documentdetail.viewer

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import toothpick.Factory
import toothpick.Scope

class `DocumentDetailPresenter$$Factory` : Factory<DocumentDetailPresenter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): DocumentDetailPresenter {
        val targetScope = getTargetScope(scope)
        // Constructing the presenter runs its init block, which checks network status and issues
        // view commands right away.
        return DocumentDetailPresenter(
                activityCommandExecutor = targetScope.getInstance(ActivityCommandExecutor::class.java),
                dialogRouter = targetScope.getInstance(DialogRouter::class.java),
                schedulers = targetScope.getInstance(SchedulersProvider::class.java),
                networkStatusReceiver = targetScope.getInstance(NetworkStatusReceiver::class.java)
        )
    }
}
