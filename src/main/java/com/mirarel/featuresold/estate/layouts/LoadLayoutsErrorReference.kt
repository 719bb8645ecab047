/*
 * Wraps EditLayoutsPresenter.onError, bound to one presenter, as a (Throwable) -> Unit, so it can
 * act as an error callback.
 */
package com.mirarel.featuresold.estate.layouts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [EditLayoutsPresenter.onError] bound to a presenter
 */
internal class LoadLayoutsErrorReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        EditLayoutsPresenter::class.java,
        "onError",
        "onError(Ljava/lang/Throwable;)V",
        0,
    ), ((Throwable) -> Unit) {

    /**
     * Throws if the receiver is not an EditLayoutsPresenter.
     */
    override fun invoke(p1: Throwable) {
        (this.receiver as EditLayoutsPresenter).onError(p1)
    }
}
