/*
 * Lets the Moxy framework create StoryFragment's presenter and assign it. getPresenterFields
 * returns a single LOCAL entry for the "presenter" field with no tag. That entry gets the instance
 * from the fragment's own providePresenter, and bind casts it and writes it into the lateinit
 * field.
 */
package com.quararo.stories.story

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Модуль создания и связывания MvpPresenter и StoryFragment
 *
 * WARNING! Generated code! Do not modify!
 */
class `StoryFragment$$PresentersBinder` : PresenterBinder<StoryFragment>() {
    inner class presenterBinder : PresenterField<StoryFragment>("presenter", PresenterType.LOCAL, null,
            StoryPresenter::class.java) {
        override fun bind(target: StoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as StoryPresenter
        }

        override fun providePresenter(delegateView: StoryFragment): MvpPresenter<*> =
            delegateView.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<StoryFragment>>  {
        val presenters = ArrayList<PresenterField<StoryFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
