/*
 * Wraps an EstateView as a one-argument callback that forwards each StoriesState to renderStories,
 * with metadata naming that method and its signature.
 */
package com.mirarel.featuresold.estate

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RenderStoriesReference(receiver : Any) : FunctionReferenceImpl(1, receiver as Any, EstateView::class.java, "renderStories", "renderStories(Lcom/mirarel/featuresold/estate/StoriesState;)V", 0), (StoriesState) -> Unit {
    override fun invoke(p1: StoriesState) {
        (this.receiver as EstateView).renderStories(p1)
    }
}
