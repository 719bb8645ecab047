/*
 * Builds a new DocumentViewerPresenter from a Toothpick scope, passing the constructor arguments
 * in their declared order. The four wrappers are looked up by PrimitiveWrapper class plus a
 * qualifier string equal to the full name of each annotation. The unchecked casts, silenced by the
 * suppression, restore their generic types. No scope or singleton annotation is reported and the
 * target scope is the scope passed in, so each call creates a fresh presenter.
 */
package com.quararo.ticketsries.documentsold.viewer

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class `DocumentViewerPresenter$$Factory` : Factory<DocumentViewerPresenter> {
  
  override fun createInstance(scope: Scope): DocumentViewerPresenter {
    val targetScope: Scope = getTargetScope(scope)
    return DocumentViewerPresenter(
        targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.DocumentId") as PrimitiveWrapper<Long>,  targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.DocumentTypeId") as PrimitiveWrapper<Long>,  targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,  targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsEditEnabled") as PrimitiveWrapper<Boolean>,  targetScope.getInstance(SchedulersProvider::class.java),  targetScope.getInstance(DialogRouter::class.java),  targetScope.getInstance(ActivityCommandExecutor::class.java),  targetScope.getInstance(NetworkStatusReceiver::class.java)
        )
  }
  override fun hasProvidesSingletonInScopeAnnotation() = false
  
  override fun hasScopeAnnotation() = false
  
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
