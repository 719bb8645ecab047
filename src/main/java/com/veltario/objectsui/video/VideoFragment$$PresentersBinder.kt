/*
 * Lets the MVP library bind the fragment's presenter through one field named "presenter" of type
 * LOCAL, whose instance comes from the fragment's providePresenter.
 */
package com.veltario.objectsui.video

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Generated
class `VideoFragment$$PresentersBinder` : PresenterBinder<VideoFragment>() {

	override fun getPresenterFields() = listOf<PresenterField<VideoFragment>>(
		presenterBinder()
	)

	inner class presenterBinder : PresenterField<VideoFragment>(
    	"presenter",
    	PresenterType.LOCAL, null, VideoPresenter::class.java
	) {

		override fun bind(target: VideoFragment, presenter: MvpPresenter<*>) {
			// The cast holds because this field is declared for VideoPresenter.
			target.presenter = presenter as VideoPresenter
		}

		override fun providePresenter(delegate: VideoFragment): MvpPresenter<*> = delegate.providePresenter()

	}

}
