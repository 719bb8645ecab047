/*
 * Lets Moxy manage the presenter field of CalendarFragment. getPresenterFields returns one
 * PresenterField, for presenter. Its providePresenter delegates to the fragment's providePresenter
 * method, and bind casts the presenter it receives into the lateinit field.
 */
package com.quararo.calendar.calendar

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CalendarFragment$$PresentersBinder` : PresenterBinder<CalendarFragment>() { 

	inner class presenterBinder : PresenterField<CalendarFragment>(
			"presenter",
			PresenterType.LOCAL,
			null,
			CalendarPresenter::class.java) { 

		override fun bind(target: CalendarFragment, presenter: MvpPresenter<*>) { 
			target.presenter = presenter as CalendarPresenter
		} 

		override fun providePresenter(target: CalendarFragment): MvpPresenter<*> = target.providePresenter()

	} 

	override fun getPresenterFields(): MutableList<PresenterField<CalendarFragment>> {
		val result = ArrayList<PresenterField<CalendarFragment>>()
		result.add(presenterBinder())
		return result
	}

}
