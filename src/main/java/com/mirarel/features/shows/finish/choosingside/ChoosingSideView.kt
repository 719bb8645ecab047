package com.mirarel.features.shows.finish.choosingside

import com.arellomobile.mvp.MvpView

/**
 * The screen takes no commands from its presenter; its actions go straight to the presenter.
 */
interface ChoosingSideView : MvpView
