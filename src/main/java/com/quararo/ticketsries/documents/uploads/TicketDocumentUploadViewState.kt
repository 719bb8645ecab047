/*
 * Implements TicketDocumentUploadView as a Moxy view state. Each method wraps its arguments in a
 * command, lets mViewCommands store it through beforeApply according to the command's strategy,
 * forwards the call to every attached view, and then calls afterApply. When no view is attached,
 * the method returns after beforeApply. An AddToEndSingle command then waits to be replayed. A
 * OneExecution command stays queued until a view attaches, runs once there, and is then removed.
 */
package com.quararo.ticketsries.documents.uploads

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import java.util.Date

class `TicketDocumentUploadView$$State` :
    MvpViewState<TicketDocumentUploadView>(),
    TicketDocumentUploadView {

    override fun render(state: TicketDocumentUploadPresenter.DocumentUploadState) {
        val command = RenderCommand(state)
        // beforeApply runs before any view sees the call, so an earlier render command is already
        // replaced by this one when the state is stored.
        mViewCommands.beforeApply(command)

        // A null mViews counts as zero views; the !! on the loop is reached only after this count
        // is found positive.
        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.render(state)
        mViewCommands.afterApply(command)
    }

    override fun getPhotoFromGallery() {
        // Once the request is delivered, afterApply removes the one-shot command, so a later
        // attach does not open the gallery again; if no view is attached, the early return keeps
        // the request queued until one attaches.
        val command = GetPhotoFromGalleryCommand()
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.getPhotoFromGallery()
        mViewCommands.afterApply(command)
    }

    override fun getPhotoFromCamera() {
        val command = GetPhotoFromCameraCommand()
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.getPhotoFromCamera()
        mViewCommands.afterApply(command)
    }

	override fun getPassportPhotoFromCamera() {
		// This has its own command class, separate from getPhotoFromCamera, so a passport request
		// and a plain camera request are queued and removed independently.
		val command = GetPassportPhotoFromCameraCommand()
		mViewCommands.beforeApply(command)

		val viewCount = mViews?.size ?: 0
		if (viewCount <= 0) return
		for (view in mViews!!) view.getPassportPhotoFromCamera()
		mViewCommands.afterApply(command)
	}

    override fun getDocument() {
        val command = GetDocumentCommand()
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.getDocument()
        mViewCommands.afterApply(command)
    }

    override fun showComplexAndDate() {
        val command = ShowComplexAndDateCommand()
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.showComplexAndDate()
        mViewCommands.afterApply(command)
    }

    override fun hideComplexAndDate() {
        val command = HideComplexAndDateCommand()
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.hideComplexAndDate()
        mViewCommands.afterApply(command)
    }

    override fun setComplex(complex: String?) {
        // A null complex is stored and replayed like any other value; only the latest setComplex
        // call survives for a reattached view.
        val command = SetComplexCommand(complex)
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.setComplex(complex)
        mViewCommands.afterApply(command)
    }

    override fun setBookingDate(dateString: String?) {
        // The booking date arrives as a string, so no date parsing or formatting happens here;
        // replay passes exactly the last string given.
        val command = SetBookingDateCommand(dateString)
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.setBookingDate(dateString)
        mViewCommands.afterApply(command)
    }

    override fun setComplexError() {
        // Setting and clearing an error are separate commands. For example, setComplexError
        // followed by clearComplexError leaves both queued with the clear one last, so a
        // reattached view gets the error and then has it removed.
        val command = SetComplexErrorCommand()
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.setComplexError()
        mViewCommands.afterApply(command)
    }

    override fun setDateError() {
        val command = SetDateErrorCommand()
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.setDateError()
        mViewCommands.afterApply(command)
    }

    override fun clearComplexError() {
        val command = ClearComplexErrorCommand()
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.clearComplexError()
        mViewCommands.afterApply(command)
    }

    override fun clearDateError() {
        val command = ClearDateErrorCommand()
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.clearDateError()
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.fillAlert(ui)
        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(selectedDate: Date) {
        // Like the other picker requests, this is delivered once; a view that attaches after
        // delivery does not see the picker reopen.
        val command = ShowDatePickerCommand(selectedDate)
        mViewCommands.beforeApply(command)

        val viewCount = mViews?.size ?: 0
        if (viewCount <= 0) return
        for (view in mViews!!) view.showDatePicker(selectedDate)
        mViewCommands.afterApply(command)
    }

    /**
     * Each command passes its strategy class to ViewCommand, and that class must match the
     * annotation on the corresponding TicketDocumentUploadView method, because the stored strategy
     * decides whether the command is replayed or dropped.
     */
    inner class ShowDatePickerCommand(@JvmField val selectedDate: Date) :
        ViewCommand<TicketDocumentUploadView>(
            "showDatePicker",
            OneExecutionStateStrategy::class.java,
        ) {
        /**
         * apply is what replay calls on a newly attached view; it repeats the view method with the
         * captured argument.
         */
        override fun apply(view: TicketDocumentUploadView) = view.showDatePicker(selectedDate)
    }

    /**
     * Kept as the latest alert only, so a reattached view shows the last alert content given
     * rather than every alert in turn.
     */
    inner class FillAlertCommand(@JvmField val ui: AlertUi) :
        ViewCommand<TicketDocumentUploadView>(
            "fillAlert",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(view: TicketDocumentUploadView) = view.fillAlert(ui)
    }

    inner class ClearDateErrorCommand :
        ViewCommand<TicketDocumentUploadView>(
            "clearDateError",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(view: TicketDocumentUploadView) = view.clearDateError()
    }

    inner class ClearComplexErrorCommand :
        ViewCommand<TicketDocumentUploadView>(
            "clearComplexError",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(view: TicketDocumentUploadView) = view.clearComplexError()
    }

    inner class SetDateErrorCommand :
        ViewCommand<TicketDocumentUploadView>(
            "setDateError",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(view: TicketDocumentUploadView) = view.setDateError()
    }

    inner class SetComplexErrorCommand :
        ViewCommand<TicketDocumentUploadView>(
            "setComplexError",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(view: TicketDocumentUploadView) = view.setComplexError()
    }

    inner class SetBookingDateCommand(@JvmField val dateString: String?) :
        ViewCommand<TicketDocumentUploadView>(
            "setBookingDate",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(view: TicketDocumentUploadView) = view.setBookingDate(dateString)
    }

    inner class SetComplexCommand(@JvmField val complex: String?) :
        ViewCommand<TicketDocumentUploadView>(
            "setComplex",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(view: TicketDocumentUploadView) = view.setComplex(complex)
    }

    inner class HideComplexAndDateCommand :
        ViewCommand<TicketDocumentUploadView>(
            "hideComplexAndDate",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(view: TicketDocumentUploadView) = view.hideComplexAndDate()
    }

    inner class ShowComplexAndDateCommand :
        ViewCommand<TicketDocumentUploadView>(
            "showComplexAndDate",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(view: TicketDocumentUploadView) = view.showComplexAndDate()
    }

    /**
     * This carries no arguments, so delivering it only repeats the request to open the document
     * picker.
     */
    inner class GetDocumentCommand :
        ViewCommand<TicketDocumentUploadView>(
            "getDocument",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(view: TicketDocumentUploadView) = view.getDocument()
    }

	/**
	 * Uses the same one-shot strategy as the other camera request, so a passport photo request is
	 * never replayed after it has been delivered.
	 */
	inner class GetPassportPhotoFromCameraCommand :
		ViewCommand<TicketDocumentUploadView>(
			"getPassportPhotoFromCamera",
			OneExecutionStateStrategy::class.java,
		) {
		override fun apply(view: TicketDocumentUploadView) = view.getPassportPhotoFromCamera()
	}

    inner class GetPhotoFromCameraCommand :
        ViewCommand<TicketDocumentUploadView>(
            "getPhotoFromCamera",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(view: TicketDocumentUploadView) = view.getPhotoFromCamera()
    }

    inner class GetPhotoFromGalleryCommand :
        ViewCommand<TicketDocumentUploadView>(
            "getPhotoFromGallery",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(view: TicketDocumentUploadView) = view.getPhotoFromGallery()
    }

    /**
     * Captures the whole DocumentUploadState, so a reattached view receives the last full state in
     * one render call.
     */
    inner class RenderCommand(@JvmField val state: TicketDocumentUploadPresenter.DocumentUploadState) :
        ViewCommand<TicketDocumentUploadView>(
            "render",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(view: TicketDocumentUploadView) = view.render(state)
    }
}
