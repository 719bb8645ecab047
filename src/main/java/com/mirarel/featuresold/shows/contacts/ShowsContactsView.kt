/*
 * Commands the contacts presenter sends to its screen through Moxy's view state.
 */
package com.mirarel.featuresold.shows.contacts

import com.arellomobile.mvp.MvpView

interface ShowsContactsView : MvpView {
    fun showLoader()
    fun showData(data: ShowsContactsData)
    fun tryToCall(phone: String)
}
