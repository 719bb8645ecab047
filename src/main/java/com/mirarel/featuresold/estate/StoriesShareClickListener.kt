/*
 * Forwards every click straight to the presenter's stories share handler, with no throttling.
 */
package com.mirarel.featuresold.estate

import android.view.View

internal class StoriesShareClickListener(private val fragment: EstateFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.presenter.onStoriesShareClick()
    }
}
