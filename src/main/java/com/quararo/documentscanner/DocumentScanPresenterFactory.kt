/*
 * Builds a DocumentScanPresenter for the Toothpick injection library by resolving each constructor
 * argument from the scope it is given. The passport flag is looked up as a PrimitiveWrapper under
 * the IsPassport qualifier name and cast to its Boolean type, while the other six arguments are
 * found by class alone. Both annotation flags return false, and createInstance constructs a new
 * presenter on every call.
 */
package com.quararo.documentscanner

import android.content.ContentResolver

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.documentscanner.queue.DocumentIdQueueInteractor
import com.quararo.documentscanner.storage.DocumentDataInteractor

import toothpick.Factory
import toothpick.Scope

class `DocumentScanPresenter$$Factory` : Factory<DocumentScanPresenter> {
  override fun createInstance(scope: Scope): DocumentScanPresenter {
    val targetScope = getTargetScope(scope)
    @Suppress("UNCHECKED_CAST")
    val constructorParam0 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.documentscanner.di.IsPassport") as PrimitiveWrapper<Boolean>
    val constructorParam1 = targetScope.getInstance(SchedulersProvider::class.java)
    val constructorParam2 = targetScope.getInstance(DocumentDataInteractor::class.java)
    val constructorParam3 = targetScope.getInstance(DocumentIdQueueInteractor::class.java)
    val constructorParam4 = targetScope.getInstance(DialogRouter::class.java)
    val constructorParam5 = targetScope.getInstance(ContentResolver::class.java)
    val constructorParam6 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
    return DocumentScanPresenter(constructorParam0, constructorParam1, constructorParam2, constructorParam3, constructorParam4, constructorParam5, constructorParam6)
  }

  /**
   * Resolves from the caller's scope unchanged.
   */
  override fun getTargetScope(scope:toothpick.Scope):Scope  {
      return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
      return false
  }

  override fun hasScopeAnnotation(): Boolean {
      return false
  }
}
