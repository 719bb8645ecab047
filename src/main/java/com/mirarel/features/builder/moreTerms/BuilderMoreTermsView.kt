/*
 * The contract the presenter uses to ask the screen to copy text.
 */
package com.mirarel.features.builder.moreTerms

import com.arellomobile.mvp.MvpView

interface BuilderMoreTermsView: MvpView {
  fun copyToClipboard(text: String)
}
