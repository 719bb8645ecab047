/*
 * Receives every state the presenter's relay emits, through the view state.
 */
package com.mirarel.features.estate.estateedit

import com.arellomobile.mvp.MvpView

interface EstateEditingView : MvpView {
  fun render(state: EstateEditingState)
}
