/*
 * Drives the agent contact screen: building the presenter starts loading the agent by the injected
 * id, and the view is told to show a loader, the formatted AgentUI, or an error. The raw Agent is
 * cached before it is mapped, because the messenger actions read the phone from that model, not
 * from what is displayed. Cell callbacks act on the cell's displayed second text: they open email,
 * open the messenger sheet, place a call, or copy the text. Opening a messenger link goes through
 * the view, and a failure shows a blocking dialog.
 */
package com.mirarel.featuresold.phonebook.contact.agent

import android.content.Context
import com.talmetec.AnalyticsInteractor
import com.core.models.data.specialist.agent.Agent
import com.core.models.data.specialist.agent.getFirstPhone
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.string.trimSpaces
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.ContactInteractor
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.city.CityInteractor
import com.mirarel.R
import com.mirarel.business.analytics.specialists.SpecialistAnalyticsEvent
import com.mirarel.di.AgentId
import com.mirarel.featuresold.phonebook.contact.adapter.ContactKeys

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
) : RxMvpPresenter<AgentView>(), CellDelegate.Listener, PlaceholderView.Listener {

    /**
     * Set in loadData before the UI mapping. It stays null until a load succeeds, and while it is
     * null the Viber, WhatsApp and Telegram handlers do nothing.
     */
    private var agent: Agent? = null

    init {
        // Loading starts when the presenter is built, not when the view attaches.
        loadData()
    }

    override fun onStubErrorActionClick() {
        // Retry from the error stub reruns the same request, and a success replaces the cached
        // agent.
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onCellClick(item: CellElement) {
        // Only email cells react to a plain click, and the address is the cell's second text
        // resolved with the context.
        if (item.key == ContactKeys.EmailKey) {
            viewState.openEmail(item.secondText.getText(context).toString())
        }
    }

    override fun onCellRightItemFirstClick(item: CellElement) {
        // The sheet gets the displayed number, and the user's pick comes back through
        // onMessengerClick.
        if (item.key == ContactKeys.PhoneKey) {
            viewState.showMessengerSelectorSheet(item.secondText.getText(context).toString())
        }
    }

    override fun onCellRightItemSecondClick(item: CellElement) {
        if (item.key == ContactKeys.PhoneKey) {
            // Logs an analytics event first, then dials the number shown in the cell.
            AnalyticsInteractor.sendEvent(SpecialistAnalyticsEvent.CONTACT_CLICK_MESSENGER_ICON)
            viewState.call(item.secondText.getText(context).toString())
        }
    }

    override fun onCellLongClick(item: CellElement) {
        // Any cell can be copied on long press, whatever its key, and a snackbar confirms the
        // copy.
        viewState.copyToClipBoard(item.secondText.getText(context).toString())
        snackBarInteractor.showSnackbarV2(
                SnackbarData(
                        message = R.string.documents_successfully_copied_to_clipboard
                )
        )
    }

    fun onMessengerClick(messengerType: MessengerType) {
        // A type not listed here is ignored.
        when (messengerType) {
            MessengerType.VIBER -> onViberClick()
            MessengerType.WHATSAPP -> onWhatsAppClick()
            MessengerType.TELEGRAM -> onTelegramClick()
            else -> {}
        }
    }

    private fun onViberClick() {
        AnalyticsInteractor.sendEvent(SpecialistAnalyticsEvent.CONTACT_RIELT_WRITE_VIBER)
        // Uses the first phone of the cached agent, passed through trimSpaces, as the number query
        // value of the viber add link.
        agent?.getFirstPhone()
                ?.trimSpaces()
                ?.let { number -> tryOpenLink("viber://add?number=$number") }
    }

    private fun onWhatsAppClick() {
        AnalyticsInteractor.sendEvent(SpecialistAnalyticsEvent.CONTACT_RIELT_WRITE_WHATSAPP)
        agent?.getFirstPhone()
                ?.trimSpaces()
                ?.let { number -> tryOpenLink("https://wa.me/$number") }

    }

    private fun onTelegramClick() {
        AnalyticsInteractor.sendEvent(SpecialistAnalyticsEvent.CONTACT_RIELT_WRITE_TELEGRAM)
        // Telegram link takes digits only
        agent?.getFirstPhone()
                ?.replace(Regex("[^0-9]"), "")
                ?.let { number -> tryOpenLink("https://t.me/$number") }
    }

    fun onBack() {
        fragmentRouter.exit()
    }

    private fun loadData() {
        // doOnSuccess runs before map, so the raw agent is cached before its phones are formatted.
        // The region comes from the agent's own cityId, and the loader is shown when the
        // subscription starts.
        contactInteractor
                .getAgentById(agentId.value)
                .doOnSuccess { agent = it }
                .map { it.toUi(
                        phoneNumberFormatter = phoneNumberFormatter,
                        region = cityInteractor.getCountryCodeByCityId(it.cityId)
                ) }
                .bindSubscriptionAsync(
                        onSuccess = viewState::showAgent,
                        onError = viewState::showError,
                        onSubscribe = { viewState.showLoader() }
                )
    }

    private fun tryOpenLink(link: String) {
        // Success needs no follow-up. If the view cannot open the link, a dialog that cannot be
        // cancelled asks the user to install the messenger and offers a single positive button.
        viewState.tryOpenLink(
                link = link,
                onSuccess = {},
                onError = {
                    dialogRouter.showDialog(
                            arguments = DialogFragment.Arguments(
                                    positiveButtonRes = R.string.shared_understandably,
                                    messageRes = R.string.specialist_install_messenger_for_dialog,
                                    isCancelable = false
                            )
                    )
                }
        )
    }
}
