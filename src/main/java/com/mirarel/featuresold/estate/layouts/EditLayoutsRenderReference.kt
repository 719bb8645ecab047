/*
 * Wraps EditLayoutsView.render, bound to one view, as a one-argument function, so the view can be
 * passed as a state consumer. The name and JVM signature strings identify render for reflection.
 */
package com.mirarel.featuresold.estate.layouts

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [EditLayoutsView.render] bound to a view
 */
internal class EditLayoutsRenderReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        EditLayoutsView::class.java,
        "render",
        "render(Lcom/mirarel/featuresold/estate/layouts/EditLayoutsPresenter\$EditLayoutsState;)V",
        0,
    ),
    ((EditLayoutsPresenter.EditLayoutsState) -> Unit) {

    /**
     * Throws if the receiver is null or not an EditLayoutsView.
     */
    override fun invoke(p1: EditLayoutsPresenter.EditLayoutsState) {
        (this.receiver as EditLayoutsView).render(p1)
    }
}
