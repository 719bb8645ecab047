/*
 * Builds a DocumentPreviewPresenter by pulling each of its six constructor arguments from the
 * given Toothpick scope, in constructor order. The flag is looked up by the qualifier's fully
 * qualified name, which matches the fragment's withName(IsMaskUsed) binding.
 */
package com.quararo.documentscanner

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.documentscanner.queue.DocumentIdQueueInteractor
import com.quararo.documentscanner.storage.DocumentDataInteractor

import toothpick.Factory
import toothpick.Scope

class `DocumentPreviewPresenter$$Factory` : Factory<DocumentPreviewPresenter> {

  @Suppress("UNCHECKED_CAST")
  public override fun createInstance(scope: Scope): DocumentPreviewPresenter {
    val state: Scope = getTargetScope(scope)
    // Unchecked cast from the raw wrapper to PrimitiveWrapper<Boolean>.
    return DocumentPreviewPresenter(state.getInstance(
        (PrimitiveWrapper::class.java), 
        "com.quararo.documentscanner.di.IsMaskUsed") as PrimitiveWrapper<Boolean>, state.getInstance((SchedulersProvider::class.java)
        ), state.getInstance((DocumentDataInteractor::class.java)), state.getInstance((DocumentIdQueueInteractor::class.java)
        ), state.getInstance((LoaderOverlayInteractor::class.java)), state.getInstance((DialogRouter::class.java)
        ))
  }

  /**
   * Both flags are false, so nothing is cached and each createInstance call builds a new presenter
   * in the scope it was given.
   */
  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
