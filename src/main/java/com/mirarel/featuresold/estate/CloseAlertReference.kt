/*
 * Adapts an EstatePresenter into a no-argument callback that calls closeAlert; a receiver of any
 * other type throws ClassCastException.
 */
package com.mirarel.featuresold.estate

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CloseAlertReference(receiver: Any) : FunctionReferenceImpl(
    0, receiver as Any, EstatePresenter::class.java, "closeAlert", "closeAlert()V", 0
), () -> Unit {
    override fun invoke() {
        (this.receiver as EstatePresenter).closeAlert()
    }
}
