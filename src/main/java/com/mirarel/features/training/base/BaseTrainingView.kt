package com.mirarel.features.training.base

import com.arellomobile.mvp.MvpView

/**
 * A training screen only shows its content; its one action goes straight to the presenter.
 */
interface BaseTrainingView : MvpView
