/*
 * Drives the specialist profile screen. It loads one contact by the injected id as soon as it is
 * constructed and renders either content or an error. Clicks become analytics events, navigation,
 * view calls and favorite requests. isFavoriteSpecialist is shared state: loading seeds it, the
 * add and remove callbacks update it, and onFavoriteClick reads it to pick which request to send.
 * Calling, emailing and opening a messenger record the specialist in latest searches, and a failed
 * favorite request raises an alert that can retry it.
 */
package com.mirarel.features.speciallist

import com.talmetec.AnalyticsInteractor.sendEvent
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
import com.veltario.contacts.space.ContactInteractor
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.city.CityInteractor
import com.mirarel.R
import com.mirarel.business.analytics.specialists.SpecialistAnalyticsEvent
import com.mirarel.business.phonebook.LatestSearchesInteractor
import com.mirarel.dataspace.users.UsersInteractor
import com.mirarel.di.SpecialistId
import com.mirarel.features.phonebook.ContactsHolder
import com.mirarel.navigation.Screens

/**
 * Parameters are filled positionally by the Toothpick factory. specialistId.value is the id behind
 * every request here and every latest-searches entry.
 */
class SpecialistPresenter(
  @param:SpecialistId private val specialistId: PrimitiveWrapper<Long>,
  private val fragmentRouter: FragmentRouter,
  private val dialogRouter: DialogRouter,
  private val phoneNumberFormatter: PhoneNumberFormatter,
  private val cityInteractor: CityInteractor,
  private val snackBarInteractor: SnackBarV2Interactor,
  override val schedulers: SchedulersProvider,
  private val latestSearchesInteractor: LatestSearchesInteractor,
  private val stubFacade: StubFacade,
  private val usersInteractor: UsersInteractor,
  private val contactInteractor: ContactInteractor,
  private val contactsHolder: ContactsHolder
) : RxMvpPresenter<SpecialistView>(), PlaceholderView.Listener {

  /**
   * Last known favorite state for this specialist. It stays false until a load succeeds, then
   * changes only in the load callback and in the add and remove success callbacks.
   */
  private var isFavoriteSpecialist = false

  init {
    // The request starts during construction, before any click handler can run.
    loadData()
  }


  override fun onDestroy() {
    super.onDestroy()

    // Listeners are removed by numeric key, so these keys must match the ones they were registered
    // under.
    ResultBroadcasters.removeResultListener(9527)
    ResultBroadcasters.removeResultListener(9528)
  }

  // region Stub
  override fun onStubErrorActionClick() = loadData()
  override fun onStubActionClick() = stubFacade.onActionClick()
  // endregion

  // region click listeners

  fun onBack() = fragmentRouter.exit()

  fun onManagerClick(id: Long, name: String?) {
    sendEvent(PhoneBookAnalyticsEvent.SPECIALIST_OPEN_MANAGER)
    fragmentRouter.forward(Screens.SpecialistScreen(id, name))
  }

  /**
   * The contact is recorded before the view gets the number, whatever the view then does with it.
   */
  fun onPhoneClick(phone: String) {
    sendEvent(PhoneBookAnalyticsEvent.SPECIALIST_CALL)
    latestSearchesInteractor.putContact(specialistId.value)
    viewState.call(phone)
  }

  fun onEmailClick(email: String) {
    sendEvent(PhoneBookAnalyticsEvent.SPECIALIST_OPEN_EMAIL)
    latestSearchesInteractor.putContact(specialistId.value)
    viewState.openEmail(email)
  }

  fun onAvatarClick(photoUrl: String) {
    dialogRouter.forward(Screens.PhotoSliderScreen(listOf(photoUrl)))
  }

  /**
   * ContactsHolder is flagged for refresh before the request starts.
   */
  fun onFavoriteClick() {
    contactsHolder.needRefresh.accept(true)

    when (isFavoriteSpecialist) {
      true -> removeFromFavorite()
      false -> addToFavorite()
    }

    // The pair is built from the flag as it stood at click time, before either request completes.
    // If isFavoriteSpecialist was false, addToFavorite starts and (specialistId, true) is sent at
    // once.
    ResultBroadcasters.sendResult(
      1916,
      Pair(specialistId.value, !isFavoriteSpecialist)
    )
  }

  fun onShowObjectsClick() {
    sendEvent(PhoneBookAnalyticsEvent.SPECIALIST_SHOW_OBJECTS)
    fragmentRouter.forward(Screens.RealtorObjectsScreen(specialistId.value))
  }
  // endregion

  // region messengers
  fun onViberClick(phone: String) {
    sendEvent(SpecialistAnalyticsEvent.CONTACT_WORKER_WRITE_VIBER)

    // Whitespace and every '+' are stripped, so "+1 23 45" becomes "12345".
    tryOpenLink("viber://add?number=${phone.replace(Regex("""\s|\+"""), "")}")
  }

  fun onWhatsAppClick(phone: String) {
    sendEvent(SpecialistAnalyticsEvent.CONTACT_WORKER_WRITE_WHATSAPP)
    // Only spaces are removed, so "+1 23" becomes "+123" and the plus stays in the wa.me path.
    val requestParams = phone.replace(" ", "")
    tryOpenLink("https://wa.me/$requestParams")
  }

  fun onTelegramClick(phone: String) {
    sendEvent(SpecialistAnalyticsEvent.CONTACT_WORKER_WRITE_TELEGRAM)

    // Every run of non-digits is dropped, so "+1 (23) 4" becomes "1234".
    val phoneNumberDigit = Regex("[^0-9]+").replace(phone, "")
    tryOpenTelegram(phoneNumberDigit)
  }

  fun onMessengersClick(phone: String) {
    sendEvent(SpecialistAnalyticsEvent.CONTACT_CLICK_MESSENGER_ICON)
    viewState.showSelectorMessengers(phone)
  }
  // endregion

  fun showSnackbar(res: Int) =
    snackBarInteractor.showSnackbarV2(SnackbarData(text = res))

  /**
   * The flag is set before rendering, so a later onFavoriteClick acts on the loaded state. Content
   * also gets the country code looked up from the user's cityId.
   */
  private fun loadData() {
    bindSubscriptionAsync(contactInteractor.getRealtorById(specialistId.value),
      { user ->
        isFavoriteSpecialist = user.isFavorite
        viewState.render(
          SpecialistState.Content(
            user,
            phoneNumberFormatter,
            cityInteractor.getCountryCodeByCityId(user.cityId)
          )
        )
      },
      { throwable ->
        viewState.render(SpecialistState.Error(throwable))
      }
    )
  }

  /**
   * On success, the flag, alert and icon are updated together. On failure, the alert's action
   * calls this same method again.
   */
  internal fun addToFavorite() {
    bindSubscriptionAsync(usersInteractor.addUserToFavorite(specialistId.value),
      {
        sendEvent(PhoneBookAnalyticsEvent.SPECIALIST_ADD_FAVORITE)
        snackBarInteractor.showSnackbarV2(SnackbarData(text = R.string.pb_specialist_was_added_in_favorite))
        isFavoriteSpecialist = true
        viewState.fillAlert(AlertUi.Empty)
        viewState.setFavoriteIcon(true)
      },
      { throwable ->
        showAlert(throwable) { addToFavorite() }
      }
    )
  }

  /**
   * Same flow as addToFavorite, with the flag and icon set to false; its retry also calls itself.
   */
  internal fun removeFromFavorite() {
    bindSubscriptionAsync(usersInteractor.deleteUserFromFavorite(specialistId.value),
      {
        sendEvent(PhoneBookAnalyticsEvent.SPECIALIST_REMOVE_FAVORITE)
        snackBarInteractor.showSnackbarV2(SnackbarData(text = R.string.pb_specialist_was_removed_from_favorite))
        isFavoriteSpecialist = false
        viewState.fillAlert(AlertUi.Empty)
        viewState.setFavoriteIcon(false)
      },
      { throwable ->
        showAlert(throwable) { removeFromFavorite() }
      }
    )
  }

  /**
   * Only a link that opens records the contact. If it fails, a non-cancelable dialog asks the user
   * to install the messenger.
   */
  private fun tryOpenLink(uriString: String) {
    viewState.tryOpenLink(
      uriString,
      { latestSearchesInteractor.putContact(specialistId.value) },
      {
        dialogRouter.showDialog(
          DialogFragment.Arguments(
            messageRes = R.string.specialist_install_messenger_for_dialog,
            positiveButtonTextRes = R.string.shared_understandably,
            isCancelable = false
          )
        )
      }
    )
  }

  /**
   * Same success and failure handling as tryOpenLink, but the view gets bare digits instead of a
   * URI.
   */
  private fun tryOpenTelegram(phoneDigit: String) {
    viewState.tryOpenTelegram(
      phone = phoneDigit,
      onSuccess = { latestSearchesInteractor.putContact(specialistId.value) },
      onError = {
        dialogRouter.showDialog(
          DialogFragment.Arguments(
            messageRes = R.string.specialist_install_messenger_for_dialog,
            positiveButtonTextRes = R.string.shared_understandably,
            isCancelable = false
          )
        )
      }
    )
  }

  /**
   * The checks run in order: a throwable that counts as a network error gets NetworkError even if
   * it also counts as a server error, and anything else gets SimpleError. Every variant retries
   * through listener, and closing it clears the alert.
   */
  private fun showAlert(throwable: Throwable, listener: () -> Unit) {
    val onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
    viewState.fillAlert(
      when {
        throwable.isNetworkError() ->
          AlertUi.NetworkError(listener, onCloseClick)
        throwable.isServerError() ->
          AlertUi.ServiceError(listener, onCloseClick)
        else -> AlertUi.SimpleError(listener, onCloseClick)
      }
    )
  }

  companion object
}
