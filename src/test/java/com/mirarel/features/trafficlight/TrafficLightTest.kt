/*
 * Signs in, opens the traffic light from the menu and checks its two ViewPager pages against the
 * backend's figures for May 2024. openTrafficLight and pickMay2024 make the shared path: wait for
 * the screen, swipe to the common page by setting the pager's current item to 1 where needed, then
 * turn the drum picker and confirm it. Every assertion is polled with waitUntil on the texts of a
 * page's view, and several tests compare the order of the names found, not only whether they are
 * there. The backend starts once for the class and the app is finished after every test.
 */
package com.mirarel.features.trafficlight

import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.core.stuffs.numbers.formatAsPrice
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.root.RootActivity
import com.mirarel.features.trafficlight.common.CommonTrafficLightFragment
import com.mirarel.features.trafficlight.dynamic.TrafficDynamicFragment
import com.mirarel.features.trafficlight.my.MyTrafficLightFragment
import com.mirarel.features.trafficlight.selectmanager.SelectManagerFragment
import com.mirarel.features.trafficlight.selectrealtor.SelectRealtorFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * The traffic light, opened from the menu: each page asks for last month first; a period picked on the drum picker
 * (May 2024, which the backend has counted) shows the user's own lights and their dynamics, or the city's realtors of a
 * department.
 */
@Config(qualifiers = "h1600dp") // a screen tall enough for the list's rows
@RunWith(RobolectricTestRunner::class)
class TrafficLightTest {

    /**
     * Returns the signed-in activity once the tab screen is the TrafficLightFragment; the pages
     * inside it are then reached with find, not through tabScreen.
     */
    private fun openTrafficLight() = AppStart.signIn().apply {
        openMenu().click(R.id.trafficLight)
        waitUntil(what = "the traffic light") { tabScreen is TrafficLightFragment }
    }

    /** Taps the page's period row, turns the drum picker to May 2024 and confirms it. */
    private fun RootActivity.pickMay2024(page: Fragment) {
        // The period row is found by its label, so the label must be among the page's texts before
        // the click; while the page has no view, orEmpty turns texts into an empty list and the
        // wait keeps polling.
        val period = getString(R.string.traffic_light_period)
        waitUntil(what = "the period") { period in page.view?.texts().orEmpty() }
        page.clickText(period)
        // The picker sits in a dialog's window, not in the activity's view tree, so the wait scans
        // every DialogFragment and keeps the first whose decor view holds the drum picker; picker
        // is a var so that the lambda can hand the view out.
        var picker: View? = null
        waitUntil(what = "the drum picker") {
            picker = supportFragmentManager.all().filterIsInstance<DialogFragment>()
                .firstNotNullOfOrNull { it.dialog?.window?.decorView?.findViewById<View>(R.id.drumDatePicker) }
            picker != null
        }
        picker!!.findViewById<NumberPicker>(R.id.yearPicker).value = 2024
        // Calendar months count from 0, so Calendar.MAY is 4.
        picker!!.findViewById<NumberPicker>(R.id.monthPicker).value = Calendar.MAY
        later()
        // OK sits outside the picker view, so it is found from the picker's root view, the
        // dialog's decor view.
        picker!!.rootView.findViewById<View>(R.id.ok_action).performClick()
    }

    @Test
    fun aMonthWithNoRatingShowsNotCounted() {
        // With no period picked the page asks for last month, which the backend has not counted,
        // so the not-counted marker turns visible.
        val activity = openTrafficLight()
        waitUntil(what = "the not-counted notice") {
            activity.find<MyTrafficLightFragment>()?.view?.findViewById<View>(R.id.myTrafficLightNotCounted)
                ?.visibility == View.VISIBLE
        }
    }

    @Test
    fun theDynamicsOfTheProductivityOfAPickedMonthTotalItsPeriod() {
        val activity = openTrafficLight()
        // Last month's answer first (not counted), so that it cannot land after the picked month's.
        waitUntil(what = "last month's lights") {
            activity.find<MyTrafficLightFragment>()?.view?.findViewById<View>(R.id.myTrafficLightNotCounted)?.visibility == View.VISIBLE
        }
        // The !! holds because the wait above has just seen this page's view.
        activity.pickMay2024(activity.find<MyTrafficLightFragment>()!!)
        val productivity = activity.getString(R.string.mnemonic_productivity)
        // The productivity row appears only once May's lights have arrived, so its label is waited
        // for before it is tapped.
        waitUntil(what = "the month's productivity") { productivity in activity.find<MyTrafficLightFragment>()!!.requireView().texts() }
        activity.find<MyTrafficLightFragment>()!!.clickText(productivity)
        // April and May 2024 make the period; June is after the month asked.
        val average = activity.resources.getQuantityString(R.plurals.plural_average_for_x_months, 2, 2)
        waitUntil(what = "the dynamics") {
            // The average label and the total must show together; the total is formatted with the
            // app's own formatAsPrice, so both sides follow any change to that formatting.
            activity.find<TrafficDynamicFragment>()?.view?.texts().orEmpty().containsAll(listOf(average, 286000f.formatAsPrice))
        }
    }

    @Test
    fun theCommonPageListsTheSaleDepartmentOfAPickedMonthByPlace() {
        val activity = openTrafficLight()
        // Setting currentItem to 1 moves the pager to its second page, the common one; its
        // fragment may get its view only afterwards, hence the wait.
        activity.tabScreen!!.requireView().findViewById<ViewPager>(R.id.trafficLightViewPager).currentItem = 1
        waitUntil(what = "the common page") { activity.find<CommonTrafficLightFragment>()?.view != null }
        activity.pickMay2024(activity.find<CommonTrafficLightFragment>()!!)
        // The rent department's best (Pavel Former, first too) is not among them.
        val realtors = listOf("Irina Manager", "Oleg Realtor", "Agent Test", "Pavel Former")
        waitUntil(what = "the sale department's first realtors") {
            // Only the first two matching names in screen order are compared, so the check holds
            // whatever rows follow them, but a rent realtor placed first would fail it.
            activity.find<CommonTrafficLightFragment>()!!.requireView().texts().filter { it in realtors }.take(2) == realtors.take(2)
        }
    }

    @Test
    fun theCommonPagesRentDepartmentListsOnlyItsRealtors() {
        val activity = openTrafficLight()
        activity.tabScreen!!.requireView().findViewById<ViewPager>(R.id.trafficLightViewPager).currentItem = 1
        waitUntil(what = "the common page") { activity.find<CommonTrafficLightFragment>()?.view != null }
        val page = activity.find<CommonTrafficLightFragment>()!!
        activity.pickMay2024(page)
        waitUntil(what = "the sale department") { "Irina Manager" in page.requireView().texts() }
        page.clickText(activity.getString(R.string.objects_cottage_village_characteristics_category))
        // getLatestDialog is read right after the tap, with no wait, so this relies on the tap
        // showing the department dialog at once.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val rent = activity.getString(R.string.shared_department_rent)
        // The rent row's index is looked up in the adapter by its string instead of being fixed,
        // so reordering the departments keeps the test working; the positive button then confirms
        // the pick.
        dialog.listView.performItemClick(null, (0 until dialog.listView.adapter.count).first { dialog.listView.adapter.getItem(it) == rent }, 0)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil(what = "the rent department's realtor") {
            // Equality with a one-name list proves both that the rent realtor shows and that none
            // of the sale department's realtors do.
            page.requireView().texts().filter { it in listOf("Irina Manager", "Oleg Realtor", "Agent Test", "Pavel Former") } == listOf("Pavel Former")
        }
    }

    @Test
    fun aManagerPickedOnTheCommonPageListsOnlyTheManagersRealtors() {
        val activity = openTrafficLight()
        activity.tabScreen!!.requireView().findViewById<ViewPager>(R.id.trafficLightViewPager).currentItem = 1
        waitUntil(what = "the common page") { activity.find<CommonTrafficLightFragment>()?.view != null }
        activity.pickMay2024(activity.find<CommonTrafficLightFragment>()!!)
        val realtors = listOf("Irina Manager", "Oleg Realtor", "Agent Test", "Pavel Former")
        waitUntil(what = "the sale department") { "Irina Manager" in activity.find<CommonTrafficLightFragment>()!!.requireView().texts() }
        activity.find<CommonTrafficLightFragment>()!!.clickText(activity.getString(R.string.shared_manager))
        // Picking a manager opens a separate selection screen as the tab screen; its list of the
        // city's managers loads first, hence the wait for a name in it.
        waitUntil(what = "the city's managers") { "Irina Manager" in (activity.tabScreen as? SelectManagerFragment)?.view?.texts().orEmpty() }
        activity.tabScreen!!.clickText("Irina Manager")
        // The manager's name shows on the manager row, above her realtors.
        waitUntil(what = "the manager's realtors") {
            // The filtered list must be exactly the manager followed by her two realtors, in that
            // order, with the remaining name absent.
            activity.find<CommonTrafficLightFragment>()?.view?.texts().orEmpty().filter { it in realtors } ==
                listOf("Irina Manager", "Oleg Realtor", "Agent Test")
        }
    }

    @Test
    fun aRealtorPickedOnTheCommonPageListsOnlyThatRealtor() {
        val activity = openTrafficLight()
        activity.tabScreen!!.requireView().findViewById<ViewPager>(R.id.trafficLightViewPager).currentItem = 1
        waitUntil(what = "the common page") { activity.find<CommonTrafficLightFragment>()?.view != null }
        activity.pickMay2024(activity.find<CommonTrafficLightFragment>()!!)
        val realtors = listOf("Irina Manager", "Oleg Realtor", "Agent Test", "Pavel Former")
        waitUntil(what = "the sale department") { "Irina Manager" in activity.find<CommonTrafficLightFragment>()!!.requireView().texts() }
        activity.find<CommonTrafficLightFragment>()!!.clickText(activity.getString(R.string.shared_realtor))
        waitUntil(what = "the city's realtors") { "Oleg Realtor" in (activity.tabScreen as? SelectRealtorFragment)?.view?.texts().orEmpty() }
        activity.tabScreen!!.clickText("Oleg Realtor")
        // The realtor's name shows on the realtor row, above the realtor's own place.
        waitUntil(what = "the realtor's place") {
            // toSet lets the realtor's name appear more than once, on the realtor row and in the
            // place list, while every other name stays excluded.
            activity.find<CommonTrafficLightFragment>()?.view?.texts().orEmpty().filter { it in realtors }.toSet() == setOf("Oleg Realtor")
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
