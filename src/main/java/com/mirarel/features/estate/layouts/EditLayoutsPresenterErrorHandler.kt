/*
 * Routes a Throwable from an error callback back to the presenter. Each invoke casts the stored
 * receiver to EditLayoutsPresenter, so any other receiver fails with a ClassCastException at call
 * time.
 */
package com.mirarel.features.estate.layouts

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [EditLayoutsPresenter.onError].
 */
internal class EditLayoutsPresenterErrorHandler(
  receiver: Any,
) : FunctionReferenceImpl(1, receiver, EditLayoutsPresenter::class.java, "onError",
    "onError(Ljava/lang/Throwable;)V", 0), Function1<Throwable, Unit> {
  public override fun invoke(p0: Throwable): Unit {
    (receiver as EditLayoutsPresenter).onError(p0)
  }
}
