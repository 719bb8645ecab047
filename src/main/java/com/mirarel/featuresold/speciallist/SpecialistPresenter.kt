/*
 * Drives one specialist's profile screen. It starts loading the specialist by the injected id as
 * soon as it is constructed, then renders either content or an error. Contact actions send an
 * analytics event and record the specialist in latest searches. Messenger links are built from the
 * phone number, with a different cleanup for each app. The favorite flag is kept here and changes
 * only after a successful add or remove; a failed change shows an alert whose retry runs the same
 * operation again.
 */
package com.mirarel.featuresold.speciallist

import android.content.Context

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.city.CityInteractor
import com.quararo.specialist.SpecialistInteractor
import com.mirarel.R
import com.mirarel.business.analytics.specialists.SpecialistAnalyticsEvent
import com.mirarel.business.phonebook.LatestSearchesInteractor
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import com.mirarel.di.SpecialistId
import com.mirarel.navigation.Screens

/**
 * Lets Moxy supply this presenter's viewState, here the one that
 * SpecialistPresenter$$ViewStateProvider returns.
 */
@InjectViewState
class SpecialistPresenter(@SpecialistId private val specialistId: PrimitiveWrapper<Long>,
                          private val specialistInteractor: SpecialistInteractor,
                          private val fragmentRouter: FragmentRouter,
                          private val dialogRouter: DialogRouter,
                          private val phoneNumberFormatter: PhoneNumberFormatter,
                          private val cityInteractor: CityInteractor,
                          private val snackBarInteractor: SnackBarV2Interactor,
                          override val schedulers: SchedulersProvider,
                          private val latestSearchesInteractor: LatestSearchesInteractor,
                          private val context:Context,
                          private val favoriteSpecialistInteractor: FavoriteSpecialistInteractor,
                          private val stubFacade: StubFacade
) : RxMvpPresenter<SpecialistView>(), PlaceholderView.Listener {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this flag is read
     * from the stored favorites before loadData below uses it; afterwards only the favorite
     * success callbacks change it.
     */
    private var isFavoriteSpecialist: Boolean = favoriteSpecialistInteractor.get().contains(specialistId.value)

    init {
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the result listeners under these two keys when the presenter is destroyed, so none
        // stays registered after it.
        with(ResultBroadcasters) {
            removeResultListener(9527)
            removeResultListener(9528)
        }
    }

    /**
     * The error placeholder's retry reruns the full load, and the new render uses the current
     * favorite flag.
     */
    override fun onStubErrorActionClick() = loadData()

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBack() {
        fragmentRouter.exit()
    }

    fun onManagerClick(id: Long, name: String?) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.SPECIALIST_OPEN_MANAGER)
        fragmentRouter.forward(Screens.SpecialistScreen(id, name))
    }

    fun onPhoneClick(phone: String) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.SPECIALIST_CALL)
        // Call and email both store this specialist in latest searches before the view handles the
        // address.
        latestSearchesInteractor.putContact(specialistId.value)
        viewState.call(phone)
    }

    fun onEmailClick(email: String) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.SPECIALIST_OPEN_EMAIL)
        latestSearchesInteractor.putContact(specialistId.value)
        viewState.openEmail(email)
    }

    fun onAvatarClick(photoUrl: String) {
        dialogRouter.forward(Screens.PhotoSliderScreen(listOf(photoUrl)))
    }

    fun onFavoriteClick() {
        // The choice follows the local flag, which changes only in the success callbacks, so it
        // keeps its old value while a request is pending.
        if (isFavoriteSpecialist) removeFromFavorite()
        else addToFavorite()
    }

    fun onShowObjectsClick() {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.SPECIALIST_SHOW_OBJECTS)
        fragmentRouter.forward(Screens.RealtorObjectsScreen(specialistId.value))
    }

    fun onViberClick(phone: String) {
        AnalyticsInteractor.sendEvent(SpecialistAnalyticsEvent.CONTACT_WORKER_WRITE_VIBER)
        tryOpenLink("viber://add?number=${phone.replace("\\s|\\+".toRegex(), "")}")
    }

    fun onWhatsAppClick(phone: String) {
        AnalyticsInteractor.sendEvent(SpecialistAnalyticsEvent.CONTACT_WORKER_WRITE_WHATSAPP)
        tryOpenLink("https://wa.me/${phone.replace(" ", "")}")
    }

    fun onTelegramClick(phone: String) {
        AnalyticsInteractor.sendEvent(SpecialistAnalyticsEvent.CONTACT_WORKER_WRITE_TELEGRAM)
        // Keeps digits only: "+7 (999) 12-3" is passed on as 7999123.
        tryOpenTelegram(phone.replace("[^0-9]+".toRegex(), ""))
    }

    fun onMessengersClick(phone: String) {
        AnalyticsInteractor.sendEvent(SpecialistAnalyticsEvent.CONTACT_CLICK_MESSENGER_ICON)
        viewState.showSelectorMessengers(phone)
    }

    fun showSnackbar(res: Int) {
        snackBarInteractor.showSnackbarV2(SnackbarData(res = res))
    }

    private fun loadData() {
        // On success the specialist is mapped with the formatter and the country code looked up by
        // its city id, then rendered as Content with the city and the current favorite flag; on
        // failure Error carries the throwable.
        bindSubscriptionAsync(
            specialistInteractor.getById(specialistId.value),
            { specialist ->
                viewState.render(SpecialistState.Content(
                    specialist.toUi(phoneNumberFormatter, cityInteractor.getCountryCodeByCityId(specialist.cityId)),
                    cityInteractor.getById(specialist.cityId),
                    isFavoriteSpecialist
                ))
            },
            { viewState.render(SpecialistState.Error(it)) }
        )

    }

    private fun addToFavorite() {
        // On success the flag and icon become true and any open alert is cleared; on failure the
        // alert's retry is this same method, so each retry sends a fresh add.
        bindSubscriptionAsync(favoriteSpecialistInteractor.add(specialistId.value),
            {
                AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.SPECIALIST_ADD_FAVORITE)
                snackBarInteractor.showSnackbarV2(SnackbarData(res = R.string.pb_specialist_was_added_in_favorite))
                isFavoriteSpecialist = true
                viewState.fillAlert(AlertUi.Empty)
                viewState.setFavoriteIcon(true)
            },
            { showAlert(it, ::addToFavorite) }
        )
    }

    private fun removeFromFavorite() {
        // Same pattern as addToFavorite: success sets the flag and icon to false, and failure
        // offers removeFromFavorite as the retry.
        bindSubscriptionAsync(favoriteSpecialistInteractor.remove(specialistId.value),
            {
                AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.SPECIALIST_REMOVE_FAVORITE)
                snackBarInteractor.showSnackbarV2(SnackbarData(res = R.string.pb_specialist_was_removed_from_favorite))
                isFavoriteSpecialist = false
                viewState.fillAlert(AlertUi.Empty)
                viewState.setFavoriteIcon(false)
            },
            { showAlert(it, ::removeFromFavorite) }
        )
    }

    private fun tryOpenLink(link: String) {
        // The first callback records the specialist in latest searches; the second shows a dialog
        // that cannot be cancelled, asking the user to install the messenger.
        viewState.tryOpenLink(link,
            { latestSearchesInteractor.putContact(specialistId.value) },
            {
                dialogRouter.showDialog(DialogFragment.Arguments(
                    contentTextId = R.string.specialist_install_messenger_for_dialog,
                    buttonPositiveTextId = R.string.shared_understandably,
                    isCancelable = false))
            })
    }

    private fun tryOpenTelegram(phone: String) {
        // Same callbacks as tryOpenLink, but the view receives the digits-only number instead of a
        // ready link.
        viewState.tryOpenTelegram(phone,
            { latestSearchesInteractor.putContact(specialistId.value) },
            {
                dialogRouter.showDialog(DialogFragment.Arguments(
                    contentTextId = R.string.specialist_install_messenger_for_dialog,
                    buttonPositiveTextId = R.string.shared_understandably,
                    isCancelable = false))
            })
    }

    private fun showAlert(error: Throwable, listener: () -> Unit) {
        // Closing an alert fills it with AlertUi.Empty, the same value the favorite success paths
        // use to clear it.
        val closeListener = { viewState.fillAlert(AlertUi.Empty) }
        // Network errors are tested first, so an error that matches both tests gets the network
        // alert; any other error gets SimpleError, each with the given retry.
        viewState.fillAlert(when {
            error.isNetworkError() -> AlertUi.NetworkError(listener, closeListener)
            error.isServerError() -> AlertUi.ServiceError(listener, closeListener)
            else -> AlertUi.SimpleError(listener, closeListener)
        })
    }
}
