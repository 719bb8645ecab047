/*
 * Concrete bank-list screen: it gives the base fragment a BanksListAdapter wired to its presenter
 * and gets that presenter, a MortgageBankListPresenter, from the fragment's scope.
 */
package com.mirarel.features.mortgage.banklist

import android.os.Bundle

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.quararo.mortgageui.banklist.BaseMortgageBankListFragment
import com.quararo.mortgageui.banklist.BaseMortgageBankListPresenter

class MortgageBankListFragment : BaseMortgageBankListFragment(){
    override val mortgageBanksAdapter: PaginationAdapter by bind.stuff { BanksListAdapter(presenter) }

    override fun providePresenterFromChild(): BaseMortgageBankListPresenter {
        return scope.getInstance(MortgageBankListPresenter::class.java)
    }

    companion object{
        /**
         * The base class's applyArguments writes the data into a fresh Bundle, so it lives in the
         * fragment's arguments, which Android keeps across fragment recreation.
         */
        fun newInstance(data: BaseMortgageBankListFragment.Arguments) = MortgageBankListFragment().apply {
            arguments = Bundle().also { BaseMortgageBankListFragment.applyArguments(it, data)}
        }
    }
}
