/*
 * Contract for drawing whichever EstateEditingState the presenter emits.
 */
package com.mirarel.featuresold.estate.estateedit

import com.arellomobile.mvp.MvpView

interface EstateEditingView : MvpView {
    fun render(state: EstateEditingState)
}
