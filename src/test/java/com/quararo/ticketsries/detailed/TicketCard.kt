package com.quararo.ticketsries.detailed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.demands.TicketDemandFragment
import com.quararo.ticketsries.demands.TicketDemandListFragment
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.search.TicketsFragment
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.cell.CellViewV2

/** Signs in as agent, shows the tickets tab's list, and opens ticket [id]'s card as the list's navigator does (the tab's router). */
internal fun openCard(id: Long): Pair<RootActivity, DetailedTicketFragment> {
    val activity = AppStart.signIn("agent")
    activity.clickTab(BottomTabs.TICKETS)
    waitUntil(what = "the tickets list") { (activity.tabScreen as? TicketsFragment)?.view?.texts().orEmpty().contains("Petrova Anna") }
    (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
        .forward(TicketScreens.DetailedTicketScreen(id))
    waitUntil(what = "the ticket card") { (activity.tabScreen as? DetailedTicketFragment)?.view?.texts().orEmpty().any { "No. $id" in it } }
    return activity to activity.tabScreen as DetailedTicketFragment
}

/**
 * Opens ticket [ticketId]'s card, its demands (the list keeps them for the demand's card) and the first demand's card; returns
 * once the card shows its count of objects.
 */
internal fun openDemand(ticketId: Long): Pair<RootActivity, TicketDemandFragment> {
    val (activity, card) = openCard(ticketId)
    later()
    card.requireView().findViewById<View>(R.id.demands).performClick()
    var row: View? = null
    waitUntil(what = "the ticket's demand") {
        val list = activity.shownFragments().filterIsInstance<TicketDemandListFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.ticketDemandList)
        row = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { it is CellViewV2 }
        row != null
    }
    later()
    row!!.performClick()
    waitUntil(what = "the demand's card") {
        activity.shownFragments().filterIsInstance<TicketDemandFragment>().any { it.requireView().texts().any { text -> text.startsWith("Show x objects") } }
    }
    return activity to activity.shownFragments().filterIsInstance<TicketDemandFragment>().single()
}

/**
 * Taps the card's menu icon and the menu's row of [item] (the rows list the items in their order). The icon shows only
 * with the card's content: a reload (after an edit) shows the loader without it, and the top bar's last clickable view is
 * then its back arrow.
 */
internal fun chooseFromMenu(activity: RootActivity, card: DetailedTicketFragment, item: DetailedTicketMenuItem) {
    waitUntil(what = "the card's content") { card.view?.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }
    later()
    views(card.requireView().findViewById(R.id.ticketTopBar)).last { it.hasOnClickListeners() }.performClick()
    waitUntil(what = "the ticket menu") { activity.shownFragments().any { it is BottomSheetSelectorFragment } }
    later()
    val rows = views(activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().single().requireView())
        .filterIsInstance<RecyclerView>().first()
    rows.findViewHolderForAdapterPosition(item.ordinal)!!.itemView.performClick()
}
