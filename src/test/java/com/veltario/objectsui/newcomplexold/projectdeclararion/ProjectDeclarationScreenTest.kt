/*
 * Opens the project declarations of complex 10 straight through the DialogRouter from the
 * Toothpick scope named "MAIN_ACTIVITY_SCOPE", not through the tab's router, then reads the rows
 * of the list, clicks the first and checks the DocumentUi that the opened DocumentDetailFragment
 * received as its "DOCUMENT" argument. Sign-in must come first, since the router is looked up in
 * that scope right after it.
 */
package com.veltario.objectsui.newcomplexold.projectdeclararion

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.waitUntil
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.documentdetail.viewer.DocumentDetailFragment
import com.veltario.objectsui.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick

/**
 * The project declarations of a new complex, opened as the old new complex card opens them through the app's dialog
 * router after sign-in (x86 only: the start opens ObjectBox): one row a building from the backend, each opening its
 * declaration's document.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectDeclarationScreenTest {

    @Test
    fun theDeclarationsOfTheComplexListOneRowABuildingThatOpensItsDocument() {
        val activity = AppStart.signIn("oldagent")
        // The lookup depends on this scope name matching the one the app uses for its main
        // activity.
        Toothpick.openScope("MAIN_ACTIVITY_SCOPE").getInstance(DialogRouter::class.java)
            .forward(Screens.ProjectDeclarationScreen(10))

        var rows = emptyList<View>()
        waitUntil(what = "the declarations listed") {
            // The fragment is searched among all fragments of the activity because the dialog
            // router shows it outside the tab screen.
            val screen = activity.supportFragmentManager.all().filterIsInstance<ProjectDeclarationFragment>().firstOrNull()
            rows = screen?.view?.findViewById<RecyclerView>(R.id.projectDeclarationRecycler)
                ?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()
            // The wait ends at the first non-empty layout, so the count asserted below is of the
            // rows laid out at that moment.
            rows.isNotEmpty()
        }
        assertEquals(2, rows.size)

        rows[0].performClick()
        var document: DocumentUi? = null
        waitUntil(what = "the declaration's document opened") {
            // The document stays null until a DocumentDetailFragment exists with a parcelable
            // under "DOCUMENT".
            document = activity.supportFragmentManager.all().filterIsInstance<DocumentDetailFragment>().firstOrNull()
                ?.arguments?.getParcelable("DOCUMENT")
            document != null
        }
        // The first row must map to the first building, with the name, url and extension the
        // backend gives it.
        assertEquals("Building 1", document!!.name)
        assertEquals("https://files.example/pd/10-1.pdf", document!!.url)
        assertEquals("pdf", document!!.extension)
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
