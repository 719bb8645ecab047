/*
 * Declares the commands a presenter sends to the document upload screen. Rendering state, the
 * complex and booking date fields, their visibility, their error markers and alerts use
 * AddToEndSingleStrategy, so the latest call of each is replayed when a view attaches. Requests
 * that open the gallery, the camera, the passport camera, the document picker or the date picker
 * use OneExecutionStateStrategy, so each runs once and is not repeated on a later attach.
 */
package com.quararo.ticketsries.documents.uploads

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi
import java.util.Date

interface TicketDocumentUploadView : MvpView {
	
	@StateStrategyType(AddToEndSingleStrategy::class)
	fun render(state: TicketDocumentUploadPresenter.DocumentUploadState)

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

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setComplex(complex: String?)

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setBookingDate(dateString: String?)

	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun setComplexError()

	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun setDateError()

	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun clearComplexError()

	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun clearDateError()

	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun fillAlert(ui: AlertUi)

	/**
	 * The Date only preselects a value in the one-shot picker; the field text itself comes from
	 * setBookingDate, which is kept for replay.
	 */
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showDatePicker(selectedDate: Date)
}
