/*
 * Drives a phonebook contact card for one agent: it loads the agent by the injected id, rewrites
 * every phone into as-you-type format for the country of the agent's city, keeps the result in
 * agent and hands it to the view. Cell callbacks read the text shown in a cell and, by the cell's
 * key, open mail, a call or a messenger picker, or copy the text. Messenger choices build viber,
 * wa.me or t.me links from the stored agent's first phone, so they open nothing until a load has
 * succeeded. A link that fails to open shows a dialog asking the user to install the messenger.
 */
package com.mirarel.features.phonebook.contact.agent

import android.content.Context

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.string.trimSpaces
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.space.ContactInteractor
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtor
import com.veltario.models.data.phonebook.alienrealtor.getFirstPhone
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.city.CityInteractor
import com.mirarel.R
import com.mirarel.business.analytics.specialists.SpecialistAnalyticsEvent
import com.mirarel.di.AgentId
import com.mirarel.features.phonebook.contact.adapter.ContactKeys

class AgentPresenter(
    @AgentId private val agentId: PrimitiveWrapper<Long>,
    private val contactInteractor: ContactInteractor,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val cityInteractor: CityInteractor,
    private val context: Context,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider
): RxMvpPresenter<AgentView>(),
    CellDelegate.Listener,
    PlaceholderView.Listener {

    /**
     * Данные специалиста
     */
    private var agent: AlienRealtor? = null


    /**
     * Loading starts as soon as the presenter is constructed; agent stays null until a load
     * succeeds.
     */
    init {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retry from the error stub reruns the same load chain that init started.
        loadData()
    }

    override fun onCellClick(item: CellElement) {
        // The value is the cell's second text resolved through context; keys other than EmailKey
        // are ignored here, and the two right-item handlers below follow the same pattern for
        // PhoneKey.
        when (item.key) {
            ContactKeys.EmailKey -> viewState.openEmail(
                email = item.secondText.getText(context).toString()
            )
        }
    }

    override fun onCellRightItemFirstClick(item: CellElement) {
        when (item.key) {
            ContactKeys.PhoneKey -> viewState.showMessengerSelectorSheet(
                phone = item.secondText.getText(context).toString()
            )
        }
    }

    override fun onCellRightItemSecondClick(item: CellElement) {
        when (item.key) {
            ContactKeys.PhoneKey -> {
                /**
                 * При клике исключительно на иконку телефонной трубки отправляем событие CONTACT_CLICK_MESSENGER_ICON
                 */
                AnalyticsInteractor.sendEvent(
                    SpecialistAnalyticsEvent.CONTACT_CLICK_MESSENGER_ICON
                )

                viewState.openCall(
                    phone = item.secondText.getText(context).toString()
                )
            }
        }
    }

    /**
     * Unlike the other cell handlers this ignores the key, so a long press on any cell copies its
     * second text and then shows the copied snackbar.
     */
    override fun onCellLongClick(item: CellElement) {
        viewState.copyToClipBoard(
            clip = item.secondText.getText(context).toString()
        )
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                textRes = R.string.documents_successfully_copied_to_clipboard
            )
        )
    }

    fun onMessengerClick(messengerType: MessengerType) {
        // Messenger types other than these three fall to else and do nothing.
        when (messengerType) {
            MessengerType.VIBER -> onViberClick()
            MessengerType.WHATSAPP -> onWhatsAppClick()
            MessengerType.TELEGRAM -> onTelegramClick()
            else -> Unit
        }
    }

    private fun onViberClick() {
        AnalyticsInteractor.sendEvent(
            SpecialistAnalyticsEvent.CONTACT_RIELT_WRITE_VIBER
        )
        // The analytics event is sent even while agent is still null; in that case the chain stops
        // and no link opens. Unlike Telegram, only trimSpaces is applied to the already formatted
        // phone here and for WhatsApp.
        agent?.getFirstPhone()
            ?.trimSpaces()
            ?.let { link ->
                tryOpenLink("viber://add?number=$link")
            }
    }

    private fun onWhatsAppClick() {
        AnalyticsInteractor.sendEvent(
            SpecialistAnalyticsEvent.CONTACT_RIELT_WRITE_WHATSAPP
        )
        agent?.getFirstPhone()
            ?.trimSpaces()
            ?.let { link ->
                tryOpenLink("https://wa.me/$link")
            }
    }

    private fun onTelegramClick() {
        AnalyticsInteractor.sendEvent(
            SpecialistAnalyticsEvent.CONTACT_RIELT_WRITE_TELEGRAM
        )
        agent?.getFirstPhone()
            ?.replace("[^0-9]".toRegex(), "")
            ?.let { link ->
                tryOpenLink("https://t.me/$link")
            }
    }

    fun onBack() {
        fragmentRouter.exit()
    }

    private fun loadData() {
        // Each phone is formatted with the country code looked up from the agent's own cityId
        // before the copy is stored and shown.
        contactInteractor.getAlienRealtorById(agentId.value)
            .map {
                val countryCode = cityInteractor.getCountryCodeByCityId(it.cityId)
                it.copy(
                    phones = it.phones.map { phone -> phoneNumberFormatter.toAsYouTypeFormat(phone, countryCode) }
                )
            }
            .doOnSuccess {
                // Stored before showAgent runs, so messenger clicks work from the same formatted
                // phones that are on screen.
                agent = it
            }.sendMetrics(
                SpecialistAnalyticsEvent.PHONEBOOK_CARD_AGENCY_OPEN_START,
                SpecialistAnalyticsEvent.PHONEBOOK_CARD_AGENCY_OPEN_ERROR
            )
            .bindSubscriptionAsync(
                viewState::showAgent,
                viewState::showError,
                {
                    viewState.showLoader()
                }
            )
    }

    private fun tryOpenLink(link: String) {
        // onSuccess does nothing; onError shows a non-cancellable dialog with a single positive
        // button.
        viewState.tryOpenLink(
            link = link,
            onSuccess = {},
            onError = {
                dialogRouter.showDialog(
                    DialogFragment.Arguments(
                        messageRes = R.string.specialist_install_messenger_for_dialog,
                        positiveButtonRes = R.string.shared_understandably,
                        isCancelable = false
                    )
                )
            }
        )
    }
}
