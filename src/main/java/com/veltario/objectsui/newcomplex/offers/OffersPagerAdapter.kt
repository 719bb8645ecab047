/*
 * Pages offer lists for one new-complex id, with one OffersListFragment per page. The caller must
 * set the count, because the adapter does not derive it.
 */
package com.veltario.objectsui.newcomplex.offers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.veltario.models.mnemonic.newcomplex.OffersType
import com.veltario.objectsui.newcomplex.offers.list.OffersListFragment

class OffersPagerAdapter(
    private val id: Long,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Stays 0 until setItemsCount is called, so the pager shows no pages before that.
     */
    private var count = 0

    fun setItemsCount(itemsCount: Int) {
        count = itemsCount
    }

    override fun getItemCount(): Int = count

    /**
     * Position 0 gives PROMOTION, and every other position gives INSTALLMENT_TERMS; for example,
     * page 1 lists installment terms.
     */
    override fun createFragment(position: Int): Fragment =
        OffersListFragment.newInstance(
            id,
            if (position == 0) OffersType.PROMOTION else OffersType.INSTALLMENT_TERMS
        )
}
