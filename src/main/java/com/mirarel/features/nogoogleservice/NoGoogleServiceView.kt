package com.mirarel.features.nogoogleservice

import com.arellomobile.mvp.MvpView

/**
 * The dialog only shows its text; its one action goes straight to the presenter.
 */
interface NoGoogleServiceView : MvpView
