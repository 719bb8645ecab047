/*
 * Lets a stream of EditLayoutsState values drive the screen. Each invoke casts the stored receiver
 * to EditLayoutsView and passes the state to render, so the receiver must be that view.
 */
package com.mirarel.features.estate.layouts

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [EditLayoutsView.render].
 */
internal class EditLayoutsPresenterRenderFunction(
  receiver: Any,
) : FunctionReferenceImpl(1, receiver, EditLayoutsView::class.java, "render",
    "render(Lcom/mirarel/features/estate/layouts/EditLayoutsPresenter${'$'}EditLayoutsState;)V",
    0), Function1<EditLayoutsPresenter.EditLayoutsState, Unit> {
  public override fun invoke(p0: EditLayoutsPresenter.EditLayoutsState): Unit {
    (receiver as EditLayoutsView).render(p0)
  }
}
