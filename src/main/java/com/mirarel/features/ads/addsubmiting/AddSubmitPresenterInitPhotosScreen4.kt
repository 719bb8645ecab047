package com.mirarel.features.ads.addsubmiting

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference that forwards a Throwable to showPhotosError on its receiver, which is cast to
 * AddSubmitView on each invoke.
 */
private class AddSubmitPresenterInitPhotosScreen4(receiver: Any?): FunctionReferenceImpl(1, receiver, AddSubmitView::class.java, "showPhotosError", "showPhotosError(Ljava/lang/Throwable;)V", 0), Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable): Unit = (receiver as AddSubmitView).showPhotosError(p1)
}
