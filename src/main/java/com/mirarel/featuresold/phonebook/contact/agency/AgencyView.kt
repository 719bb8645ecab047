/*
 * Lists the agency screen's commands: render data, show loading, dial, mail, open a link, copy
 * text.
 */
package com.mirarel.featuresold.phonebook.contact.agency

import com.arellomobile.mvp.MvpView

interface AgencyView : MvpView {

    fun showAgency(agency: AgencyUi)

    fun showLoader()

    fun call(phone: String?)

    fun openEmail(email: String?)

    fun openUrl(url: String?)

    fun copyToClipBoard(clip: String?)

}
