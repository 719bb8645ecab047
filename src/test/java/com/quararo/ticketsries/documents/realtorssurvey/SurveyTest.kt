package com.quararo.ticketsries.documents.realtorssurvey

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.documents.TicketDocumentsFragment
import com.quararo.ticketsries.documents.realtorssurvey.listdocuments.ListDocumentsFragment
import com.quararo.ticketsries.documents.realtorssurvey.sendchatbot.SendChatBotFragment
import com.quararo.ticketsries.documents.realtorssurvey.viewanswers.SurveyAnswersFragment
import com.veltario.coreandroid.loader.LoaderOverlayFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.controls.ControlView
import com.veltario.uikit.topbar.TopBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The realtor's survey of a ticket (user agent, a space city), offered on the ticket's documents: the answers go to the
 * backend, and the list of documents that follows holds those the answers call for (and not the others); from that list,
 * the answers given and the list sent to the client's chat bot.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyTest {

    /** Takes ticket 5001's survey from its documents, answering [answer]; returns once the list of documents shows [document]. */
    private fun answerSurvey(answer: String, document: String): RootActivity {
        val (activity, card) = openCard(5001)
        card.requireView().findViewById<View>(R.id.documents).performClick()
        val takeSurvey = activity.getString(R.string.shared_take_survey)
        val banner = { (activity.tabScreen as? TicketDocumentsFragment)?.view?.let(::views).orEmpty().lastOrNull { it.hasOnClickListeners() && takeSurvey in it.texts() } }
        ready(activity, "the survey's banner") { banner() != null }
        banner()!!.performClick()
        val survey = { activity.shownFragments().filterIsInstance<SurveyFragment>().lastOrNull()?.view }
        val cell = { survey()?.let(::views).orEmpty().filterIsInstance<CellViewV2>().firstOrNull { answer in it.texts() } }
        ready(activity, "the survey's question") { survey()?.texts().orEmpty().contains("Is the flat under a mortgage?") && cell() != null }
        cell()!!.performClick()
        waitUntil(what = "the survey's button enabled") { survey()?.findViewById<View>(R.id.btnOnward)?.isEnabled == true }
        later()
        survey()!!.findViewById<View>(R.id.btnOnward).performClick()
        ready(activity, "the documents the answer calls for") { document in documents(activity)?.texts().orEmpty() }
        return activity
    }

    /** Waits for [what], then until no loader overlay is left (a late overlay's exit would close the next screen). */
    private fun ready(activity: RootActivity, what: String, check: () -> Boolean) {
        waitUntil(what = what) { check() && activity.supportFragmentManager.all().none { it is LoaderOverlayFragment } }
        later()
    }

    private fun documents(activity: RootActivity) = activity.shownFragments().filterIsInstance<ListDocumentsFragment>().lastOrNull()?.view

    @Test
    fun theDocumentsListsAnswersShowTheAnswerGiven() {
        val activity = answerSurvey("Yes, under a mortgage", "The bank's consent to the sale")
        views(documents(activity)!!).filterIsInstance<TopBarView>().single().getItemView(0)!!.performClick()
        val viewAnswers = activity.getString(R.string.survey_view_answers)
        val rows = { activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().lastOrNull()?.view?.let(::views).orEmpty() }
        waitUntil(what = "the list's actions") { rows().any { it.parent is RecyclerView && viewAnswers in it.texts() } }
        later()
        rows().first { it.parent is RecyclerView && viewAnswers in it.texts() }.performClick()
        // The answers as the backend holds them: the one given checked, the other not.
        val answers = { activity.shownFragments().filterIsInstance<SurveyAnswersFragment>().lastOrNull()?.view?.let(::views).orEmpty() }
        fun checked(answer: String) = answers().filterIsInstance<CellViewV2>().first { answer in it.texts() }.let(::views)
            .filterIsInstance<ControlView>().single().drawableState.contains(android.R.attr.state_checked)
        waitUntil(what = "the survey's answers") { answers().filterIsInstance<CellViewV2>().any { "Yes, under a mortgage" in it.texts() } }
        assertTrue(checked("Yes, under a mortgage"))
        assertFalse(checked("No, it is free"))
    }

    @Test
    fun theDocumentsListSentToTheChatBotClosesTheSurvey() {
        val activity = answerSurvey("No, it is free", "Extract on the absence of encumbrances")
        assertFalse("The bank's consent to the sale" in documents(activity)!!.texts())
        documents(activity)!!.findViewById<View>(R.id.send).performClick()
        val send = { activity.shownFragments().filterIsInstance<SendChatBotFragment>().lastOrNull()?.view }
        val description = activity.getString(R.string.shared_description_document)
        ready(activity, "the fields to send") { description in send()?.texts().orEmpty() }
        send()!!.findViewById<View>(R.id.send).performClick()
        // The backend takes the list: the survey's dialogs close, the documents screen stays.
        waitUntil(what = "the survey's dialogs closed") { send() == null && documents(activity) == null && activity.tabScreen is TicketDocumentsFragment }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
