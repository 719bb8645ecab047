package com.veltario.objectsui.newcomplex.offers

import com.arellomobile.mvp.MvpView

/**
 * The offers dialog of a new complex; its pages load themselves, so it takes no commands.
 */
interface OffersView : MvpView {
}
