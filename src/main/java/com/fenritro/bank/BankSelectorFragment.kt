/*
 * Sets up a single-choice bank picker on top of BaseSelectorFragment. newInstance writes the city
 * id, preselected bank id, theme and result code into the argument bundle. The lazy properties and
 * the injector read them back by the same keys. The injector module supplies the city id, a
 * one-element selected-id list, BanksRequesterPage as the RequesterPage, the SINGLE_WITH_EXIT
 * choice mode and an EmptyAnalyticEvent as the EventSender. A missing key throws
 * NullPointerException, so the fragment must be created through newInstance.
 */
package com.fenritro.bank

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindToInstance
import com.talmetec.EventSender
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.coreandroid.di.CityId
import com.veltario.coreandroid.di.SelectedIds
import com.fenritro.R
import com.fenritro.base.BaseSelectorFragment
import com.fenritro.base.ChoiceMode
import com.fenritro.base.EmptyAnalyticEvent
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorOptions
import toothpick.config.Module

class BankSelectorFragment : BaseSelectorFragment() {

    override val adapterMode = "SINGLE_SELECT_MODE"

    /**
     * Lazy, so the bundle is read on first use rather than at construction, when newInstance has
     * not yet assigned the arguments.
     */
    override val modalTheme: Int by lazy {
        (arguments?.get("BANK_SELECTOR_SELECTED_THEME")
                ?: throw NullPointerException("No argument for key [BANK_SELECTOR_SELECTED_THEME] in ${javaClass.simpleName}")) as Int
    }

    override val toolbarHint = R.string.shared_bank

    override val resultOk: Int by lazy {
        (arguments?.get("RESULT_OK")
                ?: throw NullPointerException("No argument for key [RESULT_OK] in ${javaClass.simpleName}")) as Int
    }

    override val injector = ToothpickInjector {
        // The casts match the putLong calls in newInstance; a value stored under another type
        // would fail with ClassCastException here.
        val cityId = (arguments?.get("BANK_SELECTOR_CITY_ID")
                ?: throw NullPointerException("No argument for key [BANK_SELECTOR_CITY_ID] in ${this@BankSelectorFragment.javaClass.simpleName}")) as Long
        val selectedId = (arguments?.get("BANK_SELECTOR_SELECTED_ID")
                ?: throw NullPointerException("No argument for key [BANK_SELECTOR_SELECTED_ID] in ${this@BankSelectorFragment.javaClass.simpleName}")) as Long

        installModules(
                Module().apply {
                    bind(SelectorOptions::class.java).toInstance(SelectorOptions())

                    bind(PrimitiveWrapper::class.java).withName(CityId::class.java).toInstance(PrimitiveWrapper(cityId))
                    // The single preselected id is wrapped in a list, e.g. selectedId 42 becomes
                    // [42].
                    bind(List::class.java).withName(SelectedIds::class.java).toInstance(mutableListOf<Long>(selectedId))
                    bind(RequesterPage::class.java).to(BanksRequesterPage::class.java)

                    bind(ChoiceMode::class.java).toInstance(ChoiceMode.SINGLE_WITH_EXIT)

                    bindToInstance(EventSender::class, EmptyAnalyticEvent())
                }
        )
    }

    /**
     * Ignores titleId and always shows the choose-bank string.
     */
    override fun updateTitle(titleId: Int) = toolbar.setTitle(R.string.shared_choose_bank)

    companion object {

        // Keys and put types here must stay in step with the reads above.
        fun newInstance(arguments: Arguments): BankSelectorFragment {
            val fragment = BankSelectorFragment()
            val bundle = Bundle().apply {
                putLong("BANK_SELECTOR_CITY_ID", arguments.cityId)
                putLong("BANK_SELECTOR_SELECTED_ID", arguments.selectedId)
                putInt("BANK_SELECTOR_SELECTED_THEME", arguments.theme)
                putInt("RESULT_OK", arguments.resultCode)
            }

            fragment.arguments = bundle

            return fragment
        }
    }

    class Arguments(val cityId: Long, val selectedId: Long, val theme: Int, val resultCode: Int)
}
