/*
 * Tells Moxy that ProjectDeclarationFragment has one presenter field, named presenter, of type
 * LOCAL with a null tag. When Moxy needs an instance, it asks the fragment's providePresenter,
 * then writes the result back into the field with bind.
 */
package com.veltario.objectsui.newcomplexold.projectdeclararion

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Generated code
class `ProjectDeclarationFragment$$PresentersBinder` : PresenterBinder<ProjectDeclarationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ProjectDeclarationFragment>> {
        val presenterBinders = mutableListOf<PresenterField<ProjectDeclarationFragment>>()
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    inner class presenterBinder : PresenterField<ProjectDeclarationFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ProjectDeclarationPresenter::class.java
    ) {
        override fun bind(
            target: ProjectDeclarationFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter returns a ProjectDeclarationPresenter from
            // the scope.
            target.presenter = presenter as ProjectDeclarationPresenter
        }

        override fun providePresenter(
            delegated: ProjectDeclarationFragment
        ): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
