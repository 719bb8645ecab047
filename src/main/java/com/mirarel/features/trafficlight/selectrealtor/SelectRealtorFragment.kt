/*
 * Turns the shared contact-list screen into a realtor picker. newInstance stores a manager id in
 * the arguments, and the injector binds it into the scope as a PrimitiveWrapper named by
 * ManagerId. The presenter resolved from that scope reads it to filter the list.
 */
package com.mirarel.features.trafficlight.selectrealtor

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.di.PrimitiveWrapper
import com.mirarel.R
import com.mirarel.di.ManagerId
import com.mirarel.featuresold.phonebook.contactslist.ContactsListFragment
import com.mirarel.featuresold.phonebook.contactslist.ContactsListPresenter
import toothpick.config.Module

class SelectRealtorFragment : ContactsListFragment() {

    override val title: Int = R.string.shared_realtor

    override val hint: Int = R.string.shared_realtor

    override val showSearchView = true

    override val showFilterButton = false

    /**
     * Read lazily from the arguments. A missing key throws, and the cast relies on the Long that
     * newInstance stores.
     */
    private val managerId: Long by lazy {
        (arguments?.get(ARG_MANAGER_ID)
                ?: throw NullPointerException("No argument for key [$ARG_MANAGER_ID] in ${javaClass.simpleName}")) as Long
    }

    override fun providePresenterFromChild(): ContactsListPresenter = scope.getInstance(SelectRealtorPresenter::class.java)

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                    .withName(ManagerId::class.java)
                    .toInstance(PrimitiveWrapper(managerId))
        })
    }

    companion object {
        private const val ARG_MANAGER_ID = "MANAGER_ID"

        fun newInstance(managerId: Long?): ContactsListFragment =
                SelectRealtorFragment().apply {
                    // A null id is stored as 0, which the presenter then treats as no manager.
                    arguments = Bundle().apply { putLong(ARG_MANAGER_ID, managerId ?: 0) }
                }
    }
}
