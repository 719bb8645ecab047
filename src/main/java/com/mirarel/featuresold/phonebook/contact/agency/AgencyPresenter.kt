/*
 * Drives the agency contact screen. On construction it loads one agency by id and converts it to
 * AgencyUi, formatting phones with the country code of the agency's city. It shows the loader on
 * subscribe, then passes the result to showAgency. Click callbacks from the list delegates
 * dispatch on the element key to dial, mail or open a site. Long presses copy text and confirm
 * with a snackbar. Every view call goes through viewState, so calls made while no view is attached
 * are kept for later.
 */
package com.mirarel.featuresold.phonebook.contact.agency

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.ContactInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.IconTintButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SingleLineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TwoLineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.IconTintButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TwoLineElement
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.city.CityInteractor
import com.mirarel.R
import com.mirarel.di.AgencyId
import com.mirarel.featuresold.phonebook.contact.adapter.ContactKeys
import io.reactivex.Single

class AgencyPresenter(
    @AgencyId agencyId: PrimitiveWrapper<Long>,
    contactInteractor: ContactInteractor,
    private val fragmentRouter: FragmentRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val cityInteractor: CityInteractor,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<AgencyView>(),
    IconTintButtonDelegate.Listener,
    TwoLineDelegate.Listener,
    SingleLineDelegate.Listener {

    init {
        // The country code lookup sits inside map, so it runs only after the agency arrives and
        // uses that agency's cityId.
        val single: Single<AgencyUi> = contactInteractor
            .getAgencyById(agencyId.value)
            .map {
                val countryCode = cityInteractor.getCountryCodeByCityId(it.cityId)
                it.toUi(phoneNumberFormatter, countryCode)
            }

        // showLoader fires when the subscription starts, before any data, so the loader covers the
        // fetch until showAgency receives the mapped AgencyUi.
        single.bindSubscriptionAsync(
            viewState::showAgency,
            onSubscribe = { viewState.showLoader() }
        )
    }

    override fun onIconTintButtonClick(element: IconTintButtonElement) {
        when (element.key) {
            // Only the site key is handled here. Any other key, or a null text, does nothing.
            ContactKeys.SiteKey -> element.text?.let {
                viewState.openUrl(it)
            }
        }
    }

    override fun onTwoLineClick(element: TwoLineElement) {
        when (element.key) {
            // Phone and email rows hand their subtitle to the view. Rows with any other key are
            // ignored on a plain click.
            ContactKeys.PhoneKey -> viewState.call(element.subtitle)
            ContactKeys.EmailKey -> viewState.openEmail(element.subtitle)
        }
    }

    /**
     * A long press on any two-line row copies its subtitle whatever its key, then shows the
     * copied-to-clipboard snackbar.
     */
    override fun onLongClick(element: TwoLineElement) {
        viewState.copyToClipBoard(element.subtitle)
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                title = R.string.documents_successfully_copied_to_clipboard
            )
        )
    }

    /**
     * These three listener callbacks are required by the delegate interfaces but have no effect on
     * this screen.
     */
    override fun onAfterTextIconClick(element: TwoLineElement) = Unit

    override fun onErrorIconClick(element: TwoLineElement) = Unit

    override fun onSingleLineClick(element: SingleLineElement) = Unit

    override fun onSingleLineLongClick(element: SingleLineElement) {
        // When the row text is null, nothing is copied and no snackbar appears.
        element.text?.let {
            viewState.copyToClipBoard(it)
            snackBarInteractor.showSnackbarV2(
                SnackbarData(
                    title = R.string.documents_successfully_copied_to_clipboard
                )
            )
        }
    }

    /**
     * Leaves the screen through the fragment router.
     */
    fun onBack() = fragmentRouter.exit()

}
