/*
 * A function-reference wrapper bound to a receiver; invoking it casts the receiver to
 * ShowDetailStatusView and calls showError with the throwable.
 */
package com.mirarel.featuresold.shows.detail.status

import kotlin.jvm.internal.FunctionReferenceImpl

class ShowErrorFunction(receiver: Any?) : FunctionReferenceImpl(1, receiver, ShowDetailStatusView::class.java,
    "showError", "showError(Ljava/lang/Throwable;)V", 0), (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        (receiver as ShowDetailStatusView).showError(throwable)
    }
}
