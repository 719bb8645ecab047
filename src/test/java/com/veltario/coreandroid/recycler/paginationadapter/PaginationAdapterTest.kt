/*
 * Checks, on a bare PaginationAdapter, how full-screen states and the trailing page rows combine
 * with the data rows. Every step calls one show or hide method and then compares getItems with the
 * exact list expected.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules of the lists that load page by page: a full-screen loader or stub stands alone, page rows follow the data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaginationAdapterTest {

    private val adapter = PaginationAdapter()

    @Test
    fun aFullScreenLoaderStandsInPlaceOfTheRowsAndOnlyItsOwnHideRemovesIt() {
        adapter.replaceItems(listOf("show 1", "show 2"), true, false, true)
        adapter.showLoader()
        // The full-screen loader replaces the rows rather than sitting on top of them.
        assertEquals(listOf<Any>(LoaderItem), adapter.getItems())
        adapter.hideStub()
        // hideStub leaves the loader alone, because only hideLoader removes a loader.
        assertEquals(listOf<Any>(LoaderItem), adapter.getItems())
        adapter.hideLoader()
        // Hiding the loader brings back the rows it had replaced.
        assertEquals(listOf<Any>("show 1", "show 2"), adapter.getItems())
        // A new page of data replaces a stub that was shown for an error.
        adapter.showStub(StubItem())
        adapter.replaceItems(listOf("show 3"), true, false, true)
        assertEquals(listOf<Any>("show 3"), adapter.getItems())
    }

    @Test
    fun thePageLoaderAndItsErrorFollowTheRowsOneAtATime() {
        val error = PageLoadingErrorItem("No network") {}
        adapter.replaceItems(listOf("show 1"), true, false, true)
        adapter.showPageLoader()
        assertEquals(listOf<Any>("show 1", PageLoadingItem), adapter.getItems())
        adapter.showPageLoadingError(error)
        // The page error takes the page loader's place, so at most one of the two follows the
        // rows.
        assertEquals(listOf<Any>("show 1", error), adapter.getItems())
        adapter.hidePageLoader()
        // hidePageLoader does not remove an error that replaced the loader.
        assertEquals(listOf<Any>("show 1", error), adapter.getItems())
        adapter.replaceItems(listOf("show 1", "show 2"), true, false, true)
        // New data keeps the page error after the new last row.
        assertEquals(listOf<Any>("show 1", "show 2", error), adapter.getItems())
        adapter.hidePageLoadingError()
        assertEquals(listOf<Any>("show 1", "show 2"), adapter.getItems())
    }
}
