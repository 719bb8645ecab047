/*
 * Drives one section of an online contract form. On creation it loads the cached contract fields
 * for a ticket and template, copies their answers into a map, picks the section whose key matches
 * sectionKey, and renders it through a screen factory. Every view callback, whether a text edit, a
 * switcher, a dialog choice, a date pick or a clear, funnels into the answer map and then
 * re-renders. fieldsWithError keeps the keys flagged by the last validation until the user touches
 * each one. saveFields validates the map against the section, then either saves and exits,
 * re-renders scrolled to the first error, or shows a retry alert.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract.section

import com.talmetec.sendToAnalytic
import com.core.models.data.onlinecontract.OnlineContractFields
import com.core.models.data.onlinecontract.existsRadioByKey
import com.core.models.data.onlinecontract.findQuestionByKey
import com.core.models.data.onlinecontract.findRadioByKey
import com.core.models.data.onlinecontract.getFieldsWithError
import com.core.models.data.onlinecontract.getQualifiedKeysByParentKey
import com.core.models.data.onlinecontract.getSelectedValues
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.boolean_.toOneOrZero
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.convertBySDFOrNull
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.formatted
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellTinySubheadDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.OnlineContractSectionKey
import com.quararo.ticketsries.OnlineContractTemplateId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.OnlineContractAnalyticEvent
import com.quararo.ticketsries.onlinecontractold.OnlineContractInteractor
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import io.reactivex.Single
import timber.log.Timber
import java.util.Date

/**
 * Listens to the text fields, switchers and tiny subhead cells built by the screen factory; the
 * wrapped ids are unwrapped once into plain fields below.
 */
internal class OnlineContractSectionPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    @OnlineContractTemplateId templateId: PrimitiveWrapper<Int>,
    @OnlineContractSectionKey sectionKey: PrimitiveWrapper<String>,
    private val onlineContractInteractor: OnlineContractInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<OnlineContractSectionView>(),
    TextFieldDelegate.Listener,
    SwitcherCellDelegate.Listener,
    CellTinySubheadDelegate.Listener {

    private val ticketId = ticketId.value
    private val templateId = templateId.value

    /**
     * Answers keyed by field key: seeded in init, changed by every input callback, handed to each
     * new screen factory and sent as is on save. An absent key means unanswered, since
     * updateSelectedValues removes the key rather than storing an empty string.
     */
    private val selectedValues = mutableMapOf<String, String>()
    /**
     * Replaced wholesale by each validation in saveFields, then shrunk one key at a time when a
     * field gains focus or its selector opens, so error marks clear per field.
     */
    private var fieldsWithError = mutableListOf<String>()

    /**
     * Stays null until the init chain finds the section, and every render and validation is
     * skipped while it is null; inputs arriving earlier only change selectedValues.
     */
    private var onlineContractSection: OnlineContractFields.Section? = null

    init {
        // Answers are seeded before the section lookup so the first render already shows them. If
        // no section matches sectionKey the chain fails and the error is only logged, leaving the
        // screen unrendered.
        onlineContractInteractor.getFieldsFromMemory(ticketId.value, templateId.value)
            .doOnSuccess { selectedValues.putAll(it.getSelectedValues()) }
            .map { onlineContractFields ->
                onlineContractFields.smartdoc
                    .find { section -> sectionKey.value == section.key }
                    ?: throw Exception()
            }
            .observeOn(schedulers.main())
            .doOnSuccess { viewState.setTitle(it.title) }
            .observeOn(schedulers.io())
            .bindSubscriptionAsync(
                { section ->
                    this@OnlineContractSectionPresenter.onlineContractSection = section
                    // Runs on the io scheduler, after the title was set on main; the third lambda
                    // shows the loader when the subscription starts.
                    showWithoutBind()
                },
                { Timber.e(it) },
                { viewState.showLoader() }
            )

        // distinctUntilChanged drops repeated equal keyboard states, so the view only hears
        // changes.
        KeyboardInfoHolder.observe().distinctUntilChanged()
            .bindSubscriptionAsync({
                viewState.changeButtonVisibility(it.isOpen)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a date-picker listener still registered under 1138 if the presenter is destroyed
        // while the picker is open.
        ResultBroadcasters.removeResultListener(1138)
    }

    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        // An unchecked switcher clears the value
        key?.castedKey()?.value?.let { setValueWithoutBind(it, state.takeIf { checked -> checked }?.toOneOrZero()) }
    }

    /**
     * Emptying a text field goes through updateSelectedValues, which removes the answer along with
     * its qualified keys.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        key.castedKey()?.value?.let { setValueWithoutBind(it, text) }
    }

    override fun onCellTinySubheadClick(key: ScreenElementKey) {
        key.castedKey()?.value?.let { onSmartDocBooleanClick(it) }
    }

    /**
     * Removes only this key, not the keys qualified by it, unlike passing an empty value to
     * updateSelectedValues.
     */
    override fun onCellTinyClearClick(key: ScreenElementKey) {
        key.castedKey()?.value?.let {
            selectedValues.remove(it)
            showWithoutBind()
        }
    }

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        key.castedKey()?.value?.let {
            onSmartDocDateClick(it)
        }
    }

    /**
     * Focusing a field clears its error mark at once, without running a new validation.
     */
    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        key.castedKey()?.value?.let {
            fieldsWithError.remove(it)
            showWithoutBind()
        }
    }

    fun onBack() = dialogRouter.exit()

    fun onSaveClick() = saveFields()

    /**
     * Stores the mnemonic's key, the same string that onSmartDocBooleanClick turns back into a
     * mnemonic with getByKey.
     */
    fun onBooleanSelected(key: String, value: SmartDocBooleanMnemonic) = setValueWithoutBind(key, value.key)

    fun onRadioSelected(key: String, value: String) = setValueWithoutBind(key, value)

    /**
     * A new factory is built for each render from the live map and error list, so the elements
     * always reflect the current state.
     */
    private fun getElements(section: OnlineContractFields.Section) =
        OnlineContractSectionScreenFactory(
            selectedValues,
            fieldsWithError,
            resourceManager
        )
            .create(section)
            .formatted()

    private fun setValueWithoutBind(key: String, value: String?) {
        updateSelectedValues(key, value)
        showWithoutBind()
    }

    /**
     * Only the date-picker result uses this path; every other input re-renders through
     * showWithoutBind.
     */
    private fun setValueWithBind(key: String, value: String?) {
        updateSelectedValues(key, value)
        showWithBind()
    }

    /**
     * Null or empty means unanswered, so the key is removed along with every key the section lists
     * under it as parent; an unchecked switcher arrives here as null. While the section is null,
     * only the key itself is removed.
     */
    private fun updateSelectedValues(key: String, value: String?) {
        if (value.isNullOrEmpty()) {
            selectedValues.remove(key)

            onlineContractSection?.getQualifiedKeysByParentKey(key)
                ?.forEach { selectedValues.remove(it) }
        } else {
            selectedValues[key] = value
        }
    }

    /**
     * Validation runs inside fromCallable so that a failure travels down the Rx error path:
     * ContentHasErrorsException skips the save and ends in a re-render that scrolls to the first
     * error. While the section is null, validation is skipped and the map is saved as is.
     */
    internal fun saveFields() {
        Single.fromCallable {
            onlineContractSection?.let {
                // Assigning a new list rather than clearing the old one makes the shown error
                // marks match exactly this validation.
                fieldsWithError = it.getFieldsWithError(selectedValues)
                if (fieldsWithError.isNotEmpty()) {
                    throw ContentHasErrorsException()
                }
            }
            Unit
        }
            .flatMap { onlineContractInteractor.saveFields(ticketId, templateId, selectedValues) }
            .sendMetrics(
                OnlineContractAnalyticEvent.TICKET_ONLINE_CONTRACT_SAVE_START,
                OnlineContractAnalyticEvent.TICKET_ONLINE_CONTRACT_SAVE_ERROR
            )
            .bindSubscriptionAsync(
                {
                    OnlineContractAnalyticEvent.TICKET_ONLINE_SAVE_SUCCESS.sendToAnalytic()
                    loaderOverlayInteractor.finishLoading()
                    // Broadcasts a result only when the interactor reports that fields changed;
                    // the dialog closes either way.
                    if (it.isChanged) ResultBroadcasters.sendResult(24061995, true)
                    dialogRouter.exit()
                },
                {
                    loaderOverlayInteractor.finishLoading()
                    // A validation failure needs only the scrolled re-render. Any other failure is
                    // reported to analytics and shows an alert whose retry calls saveFields again
                    // and whose dismiss calls closeAlert.
                    if (it is ContentHasErrorsException)
                        showWithoutBind(true)
                    else {
                        OnlineContractAnalyticEvent.TICKET_ONLINE_SAVE_ERROR.sendToAnalytic()
                        viewState.fillAlert(AlertUi.SimpleError(this::saveFields, this::closeAlert))
                    }
                },
                { loaderOverlayInteractor.startLoading() }
            )
    }

    internal fun closeAlert() = viewState.fillAlert(AlertUi.Empty)

    private fun showWithBind() {
        onlineContractSection?.let {
            viewState.showDataWithBind(getElements(it))
        }
    }

    /**
     * The scroll target is the first error key, used only when requested and errors remain;
     * otherwise null.
     */
    private fun showWithoutBind(scrollToError: Boolean = false) {
        onlineContractSection?.let { onlineContractSection ->
            viewState.showDataWithoutBind(
                getElements(onlineContractSection),
                if (scrollToError && fieldsWithError.isNotEmpty()) fieldsWithError.first() else null
            )
        }
    }

    /**
     * Clears this field's error and re-renders before opening a selector. A radio key offers the
     * texts of its SmartDocText questions, dropping other question types. Any other key opens the
     * boolean selector with the current answer mapped by getByKey, using an empty string when
     * unanswered.
     */
    private fun onSmartDocBooleanClick(key: String) {
        fieldsWithError.remove(key)
        showWithoutBind()

        if (onlineContractSection.existsRadioByKey(key)) {
            onlineContractSection?.findRadioByKey(key)?.let { radio ->
                viewState.showRadioDialogSelector(
                    key,
                    radio.title,
                    selectedValues[key],
                    radio.questions.mapNotNull { (it as? OnlineContractFields.Question.SmartDocText)?.question }
                )
            }
        } else {
            onlineContractSection?.findQuestionByKey(key)?.let {
                viewState.showBooleanDialogSelector(
                    key,
                    it.title,
                    selectedValues[key].let { value -> SmartDocBooleanMnemonic.getByKey(value.orEmpty()) }
                )
            }
        }
    }

    /**
     * Only SmartDocDate questions open a picker. The listener is registered before the picker is
     * shown, and it removes itself after one result. The picker starts at the stored date, or at
     * today when none is stored or it fails to parse as yyyy-MM-dd.
     */
    private fun onSmartDocDateClick(key: String) {
        fieldsWithError.remove(key)
        showWithoutBind()

        onlineContractSection?.apply {
            findQuestionByKey(key)?.let {
                if (it is OnlineContractFields.Question.SmartDocDate) {
                    val pattern = "yyyy-MM-dd"
                    val value = selectedValues[key]
                    ResultBroadcasters.setResultListener(
                        1138,
                        {
                            // The result is formatted with the same pattern used to parse the
                            // stored value, so stored dates keep one format.
                            setValueWithBind(key, (it as Date).convertBySDF(pattern))
                            ResultBroadcasters.removeResultListener(1138)
                        }
                    )
                    viewState.showDatePicker(selectedDate = value?.convertBySDFOrNull(pattern) ?: Date())
                }
            }
        }
    }

    override fun onRightItemClickListener(key: ScreenElementKey) {}

    /**
     * Any key that is not a StringScreenElementKey becomes null here, so the callbacks above
     * ignore it.
     */
    private fun ScreenElementKey.castedKey() = this as? StringScreenElementKey

    /**
     * Marks a validation failure so that the error handler in saveFields can tell it apart from
     * save failures.
     */
    class ContentHasErrorsException : RuntimeException()

}
