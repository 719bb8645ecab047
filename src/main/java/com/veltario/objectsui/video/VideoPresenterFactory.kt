/*
 * Builds a VideoPresenter for Toothpick by pulling its four dependencies from the given scope and
 * passing them to the constructor in the same order. Both annotation flags return false, so the
 * presenter is not tied to a scope or kept as a singleton, and each createInstance call yields a
 * new one.
 */
package com.veltario.objectsui.video

import android.content.Context

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.veltario.client.smartnavigation.android.dialog.DialogRouter

import toothpick.Factory
import toothpick.Scope

class `VideoPresenter$$Factory` : Factory<VideoPresenter> {

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): VideoPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val networkStatusService = targetScope.getInstance(NetworkStatusService::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val context = targetScope.getInstance(Context::class.java)
        return VideoPresenter(schedulers, networkStatusService, dialogRouter, context)
    }
}
