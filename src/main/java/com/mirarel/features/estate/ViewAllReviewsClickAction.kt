/*
 * Ignores the clicked view and asks the fragment's presenter to handle the view-all-reviews
 * action.
 */
package com.mirarel.features.estate

import android.view.View

class ViewAllReviewsClickAction(private val fragment: EstateFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.presenter.onViewAllReviewsClick()
    }
}
