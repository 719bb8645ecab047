/*
 * Declares what a presenter can tell the ticket document upload screen to do: render a whole
 * DocumentUploadState, show or fill the complex and booking-date fields and their errors, fill an
 * alert, and open pickers. Calls go through Moxy's view state, so a view that attaches again
 * replays the saved commands.
 */
package com.quararo.ticketsries.documentsold.uploads

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Only render lacks its own annotation, so this default keeps just its latest call and a
 * reattached view gets the newest state.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface TicketDocumentUploadView : MvpView {

    fun render(state: TicketDocumentUploadPresenter.DocumentUploadState)

    /**
     * This picker and the others marked the same way run once and are not replayed, so a
     * reattached view does not open them again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun getPhotoFromGallery()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun getPhotoFromCamera()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun getPassportPhotoFromCamera()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun getDocument()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showComplexAndDate()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideComplexAndDate()

    /**
     * Each field setter and error toggle keeps only its own latest call, so a reattached view gets
     * the last value or error per method.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setComplex(complex: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBookingDate(dateString: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setComplexError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDateError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearComplexError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearDateError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date)

}
