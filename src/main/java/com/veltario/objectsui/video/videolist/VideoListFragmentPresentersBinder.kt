/*
 * Binds VideoListFragment's presenter field for the MVP library: one local-type field entry
 * creates the presenter through the fragment's providePresenter and assigns it back to the
 * fragment.
 */
package com.veltario.objectsui.video.videolist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `VideoListFragment$$PresentersBinder` : PresenterBinder<VideoListFragment>() {

	inner class presenterBinder : PresenterField<VideoListFragment>("presenter", PresenterType.LOCAL, null, VideoListPresenter::class.java) {

		override fun bind(target: VideoListFragment, presenter: MvpPresenter<*>) {
			// The cast expects the library to pass in the instance that this entry provided.
			target.presenter = presenter as VideoListPresenter
		}

		override fun providePresenter(target: VideoListFragment): MvpPresenter<*> {
			return target.providePresenter()
		}
	}

	override fun getPresenterFields(): MutableList<PresenterField<VideoListFragment>> = mutableListOf<PresenterField<VideoListFragment>>().apply { add(presenterBinder()) }
}
