/*
 * Loads one agency by the injected id and turns it into an AgencyUi, with phone numbers formatted
 * for the country of the agency's city. It then pushes the loader, the result or the error to the
 * view. It also listens to the list row delegates and the placeholder. Row clicks are routed by
 * element key to view actions such as opening the site, calling or writing an email. Long clicks
 * copy the row text and confirm with a snackbar. Loading starts in init, so building the presenter
 * fires the first request, and the placeholder's error action reruns that same load.
 */
package com.mirarel.features.phonebook.contact.agency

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
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.city.CityInteractor
import com.mirarel.R
import com.mirarel.di.AgencyId
import com.mirarel.features.phonebook.contact.adapter.ContactKeys
import javax.inject.Inject

class AgencyPresenter @Inject constructor(
        @AgencyId private val agencyId: PrimitiveWrapper<Long>,
        private val contactInteractor: ContactInteractor,
        private val fragmentRouter: FragmentRouter,
        private val snackBarInteractor: SnackBarV2Interactor,
        private val phoneNumberFormatter: PhoneNumberFormatter,
        private val cityInteractor: CityInteractor,
        private val stubFacade: StubFacade,
        override val schedulers: SchedulersProvider
) : RxMvpPresenter<AgencyView>(),
        IconTintButtonDelegate.Listener,
        TwoLineDelegate.Listener,
        SingleLineDelegate.Listener,
        PlaceholderView.Listener {

    /**
     * Loading begins at construction, before any view is attached; results reach the view later
     * through the view state's command queue.
     */
    init {
        initData()
    }


    override fun onIconTintButtonClick(element: IconTintButtonElement) {
        when (element.key) {
            // Only the site key reacts here. A null text opens nothing, and any other key is
            // ignored.
            ContactKeys.SiteKey -> element.text?.let { viewState.openUrl(it) }
        }
    }

    override fun onTwoLineClick(element: TwoLineElement) {
        when (element.key) {
            // The subtitle carries the actual phone number or address. Rows with other keys fall
            // through and do nothing.
            ContactKeys.PhoneKey -> viewState.call(element.subtitle)
            ContactKeys.EmailKey -> viewState.openEmail(element.subtitle)
        }
    }

    /**
     * Copies the subtitle whatever the row's key is. The snackbar is shown after the copy, so the
     * confirmation always follows the clipboard command.
     */
    override fun onLongClick(element: TwoLineElement) {
        viewState.copyToClipBoard(element.subtitle)
        snackBarInteractor.showSnackbarV2(
                SnackbarData(textRes = R.string.documents_successfully_copied_to_clipboard)
        )
    }

    override fun onSingleLineClick(element: SingleLineElement) = Unit

    override fun onSingleLineLongClick(element: SingleLineElement) {
        // When the text is null, both the copy and the snackbar are skipped.
        element.text?.let {
            viewState.copyToClipBoard(it)
            snackBarInteractor.showSnackbarV2(
                    SnackbarData(textRes = R.string.documents_successfully_copied_to_clipboard)
            )
        }
    }

    override fun onErrorIconClick(element: TwoLineElement) {
    }

    override fun onAfterTextIconClick(element: TwoLineElement) {
    }

    override fun onStubErrorActionClick() {
        // Retry reruns the full load, so the loader is shown again before a new result or error
        // arrives.
        initData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBack() {
        // Back navigation is handled by the router leaving the current fragment.
        fragmentRouter.exit()
    }

    private fun initData() {
        // The country code is looked up inside map, once for each emitted agency, and passed to
        // the formatter as the region for its phone numbers.
        val source = contactInteractor.getAgencyById(agencyId.value).map { agency ->
            agency.toUi(
                    phoneNumberFormatter,
                    cityInteractor.getCountryCodeByCityId(agency.cityId)
            )
        }
        // The arguments are the source, the success and error handlers, and a fourth callback that
        // shows the loader.
        bindSubscriptionAsync(
                source,
                viewState::showAgency,
                viewState::showError,
                { viewState.showLoader() }
        )
    }
}
