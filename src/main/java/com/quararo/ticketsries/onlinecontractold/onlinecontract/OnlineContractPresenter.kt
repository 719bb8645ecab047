/*
 * Runs the online contract form for one ticket and template. On creation it loads the template
 * title and the contract fields, builds screen elements from the fields, and pushes loading,
 * content or error states to the view. Clicking a section row opens that section's screen. Preview
 * and send first run a validation pass that marks failing sections and redraws the form. The
 * cached fields and the list of failing section keys are shared by every redraw, so the form
 * always shows the latest validation result.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract

import android.view.View
import androidx.annotation.StringRes
import com.talmetec.sendToAnalytic
import com.core.models.data.onlinecontract.OnlineContractFields
import com.core.models.data.onlinecontract.getFieldsWithError
import com.core.models.data.onlinecontract.getSelectedValues
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.documentdetail.DocumentDetailScreen
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SingleLineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.OnlineContractTemplateId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.OnlineContractAnalyticEvent
import com.quararo.ticketsries.analytic.OnlineContractAnalyticEvent.*
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.onlinecontractold.OnlineContractInteractor
import com.quararo.ticketsries.onlinecontractold.OnlineContractRepository
import com.dratatix.KeyValueCipherStorage

class OnlineContractPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    @OnlineContractTemplateId templateId: PrimitiveWrapper<Int>,
    private val onlineContractInteractor: OnlineContractInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val keyValueCipherStorage: KeyValueCipherStorage,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<OnlineContractView>(), SingleLineDelegate.Listener, PlaceholderView.Listener {

    /**
     * Set by loadFields on each successful load and null until then, so the redraws in
     * onSectionClick and handleFieldsRequired do nothing before the first load finishes.
     */
    private var onlineContractFields: OnlineContractFields? = null
    private val ticketId = ticketId.value
    private val templateId = templateId.value
    /**
     * Keys of the sections flagged by the last validation. Every rebuild passes them to the screen
     * factory. handleFieldsRequired replaces the whole list, and onSectionClick removes one key
     * each time the user opens that section.
     */
    private val fieldsWithErrors = mutableListOf<String>()

    /**
     * The title request and the field load start separately, and nothing here orders their results
     * against each other.
     */
    init {
        bindSubscriptionAsync(onlineContractInteractor.getTemplateById(templateId.value)) { template ->
            viewState.setTitle(template.title)
        }
        loadFields()
        // Registers a listener for result code 24061995; when that result is broadcast, the view
        // shows the saved-data snackbar.
        ResultBroadcasters.setResultListener(24061995) {
            viewState.showSnackBar(R.string.shared_data_saved)
        }
    }

    // Collects the keys of sections with invalid fields; runs handleSuccess only when there are none
    private fun checkSectionsErrors(handleSuccess: () -> Unit) {
        // Each step maps over what getFieldsFromMemory yields: first the smartdoc section lists,
        // then only the sections whose selected values produce at least one field error, then the
        // keys of those sections.
        val sections = onlineContractInteractor
            .getFieldsFromMemory(ticketId, templateId).map { it.smartdoc }

        val sectionsWithErrors = sections.map { sectionList ->
            sectionList.filter { section ->
                section.getFieldsWithError(section.getSelectedValues()).isNotEmpty()
            }
        }

        val keys = sectionsWithErrors.map { section ->
            section.map { it.key }
        }

        // If two sections report errors, their two keys replace fieldsWithErrors and the form is
        // redrawn; the success callback runs only when the key list is empty.
        bindSubscriptionAsync(keys) { listError ->
            if (listError.isNotEmpty()) handleFieldsRequired(listError) else handleSuccess()
        }
    }

    /**
     * Branches are tried in order: the preview key first, then any string key is treated as a
     * section key, and every other key type is ignored.
     */
    override fun onSingleLineClick(element: SingleLineElement) = when (element.key) {
        OnlineContractKeys.PreviewKey -> onPreviewClick()
        is StringScreenElementKey -> onSectionClick(element.key as StringScreenElementKey)
        else -> Unit
    }

    override fun onSingleLineLongClick(element: SingleLineElement) = Unit

    override fun onStubActionClick() = stubFacade.onActionClick()

    /**
     * Retrying from the error stub reloads the fields from the start, going through the loader
     * state again.
     */
    override fun onStubErrorActionClick() = loadFields()

    fun onBack() {
        dialogRouter.exit()
    }

    fun showSnackBar(view: View, @StringRes title: Int) {
        snackBarInteractor.showSnackbarV2(SnackbarData(text = title), view = view)
    }

    /**
     * The send request runs only after validation passes, and sendMetrics reports analytics when
     * sending starts and when it fails.
     */
    fun onSendClick() {
        checkSectionsErrors {
            val dto = onlineContractInteractor.sendContract(ticketId, templateId)
                .sendMetrics(
                    activatorEvent = OnlineContractAnalyticEvent.TICKET_ONLINE_CONTRACT_SEND_START,
                    errorEvent = OnlineContractAnalyticEvent.TICKET_ONLINE_CONTRACT_SEND_ERROR,
                )
            // The loader starts on subscribe and is stopped in both the success and the error
            // callback, so neither outcome leaves the overlay on screen.
            bindSubscriptionAsync(
                dto,
                {
                    loaderOverlayInteractor.finishLoading()
                    handleSuccess(it)
                },
                {
                    loaderOverlayInteractor.finishLoading()
                    TICKET_ONLINE_SEND_ERROR.sendToAnalytic()
                    // The alert's retry button closes the alert and calls onSendClick again, so
                    // validation runs again before the next send attempt.
                    viewState.fillAlert(
                        AlertUi.SimpleError(
                            onButtonClick = {
                                closeAlert()
                                onSendClick()
                            },
                            onCloseClick = ::closeAlert
                        )
                    )
                },
                {
                    loaderOverlayInteractor.startLoading()
                })
        }
    }

    private fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    /**
     * The fields are cached inside the map step, so the cache is already updated when the view
     * receives content built from it.
     */
    private fun loadFields() {
        val single = onlineContractInteractor.getFields(ticketId, templateId)
            .map { onlineContractFields ->
                this.onlineContractFields = onlineContractFields
                getElements(onlineContractFields)
            }
        bindSubscriptionAsync(
            single.sendMetrics(
                TICKET_ONLINE_LOAD_FIELDS_START,
                errorEvent = TICKET_ONLINE_LOAD_FIELDS_ERROR,
            ),
            { viewState.showContent(it) },
            { viewState.showError(it) },
            { viewState.showLoader() }
        )
    }

    /**
     * Each call creates a new factory with the current error keys, so the elements show the errors
     * as they stand at that moment.
     */
    private fun getElements(onlineContractFields: OnlineContractFields): List<Any> {
        val screen = OnlineContractScreenFactory(fieldsWithErrors)
        return screen.create(onlineContractFields)
    }

    private fun onPreviewClick() {
        checkSectionsErrors {
            val singleContract = onlineContractInteractor.getPreviewContractUrl(ticketId, templateId)
            val singleTemplate = onlineContractInteractor.getTemplateById(templateId)
            // Zipping means the preview link and the template must both succeed before anything
            // opens; a failure in either one skips navigation.
            val single = singleContract.zipWith(singleTemplate) { link, template ->
                link to template.title
            }
            bindSubscriptionAsync(
                single
            ) { (link, title) ->
                TICKET_ONLINE_OPEN_PREVIEW.sendToAnalytic()
                // Opens the link as a PDF document titled with the template title and passes the
                // string stored under "access-token" as the auth token.
                dialogRouter.forward(
                    DocumentDetailScreen(
                        DocumentUi(
                            url = link.toString(),
                            name = title,
                            extension = "pdf",
                            description = null,
                            authToken = keyValueCipherStorage.getString("access-token")
                        )
                    )
                )
            }
        }
    }

    private fun onSectionClick(key: StringScreenElementKey) {
        // The section's error mark is cleared and the form redrawn before navigating, so the mark
        // is gone when the user comes back.
        fieldsWithErrors.remove(key.value)
        onlineContractFields?.let { viewState.showContent(getElements(it)) }
        dialogRouter.forward(
            TicketScreens.OnlineContractSectionScreen(
                ticketId = ticketId,
                templateId = templateId,
                section = key.value
            )
        )
    }

    private fun handleFieldsRequired(fields: List<String>) {
        // The list is replaced rather than appended to, so sections fixed since the previous check
        // lose their mark.
        fieldsWithErrors.clear()
        fieldsWithErrors.addAll(fields)
        onlineContractFields?.let { viewState.showContent(getElements(it)) }
    }

    private fun handleSuccess(result: OnlineContractRepository.ContractResult) {
        // Each of the four error variants sends its own analytics event. The general error shows a
        // non-cancelable dialog with one button, and the other three show a hint snackbar. Any
        // other result counts as success: it closes all dialogs and shows the sent snackbar.
        when (result) {
            is OnlineContractRepository.ContractResult.EmptyFieldsError -> {
                TICKET_ONLINE_SEND_ERROR_DOС_FIELDS.sendToAnalytic()
                viewState.showSnackBar(R.string.tickets_online_contract_fill_fields)
            }

            is OnlineContractRepository.ContractResult.DocIsNotUploadedError -> {
                TICKET_ONLINE_SEND_ERROR_DOС_REQUIRED.sendToAnalytic()
                viewState.showSnackBar(R.string.tickets_online_upload_documents)
            }

            is OnlineContractRepository.ContractResult.EmptyEmailError -> {
                TICKET_ONLINE_SEND_ERROR_EMAIL.sendToAnalytic()
                viewState.showSnackBar(R.string.tickets_online_set_client_email)
            }

            is OnlineContractRepository.ContractResult.GeneralError -> {
                TICKET_ONLINE_SEND_ERROR_INCOR.sendToAnalytic()
                dialogRouter.showDialog(
                    DialogFragment.Arguments(
                        titleId = R.string.errors_has_occurred,
                        textId = R.string.tickets_online_contract_general_error,
                        leftButtonTextId = R.string.shared_understandably,
                        isCancelable = false
                    )
                )

            }

            else -> {
                TICKET_ONLINE_SEND_SUCCESS.sendToAnalytic()
                dialogRouter.closeAll()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(text = R.string.tickets_online_contract_sent)
                )
            }
        }
    }

    companion object

}
