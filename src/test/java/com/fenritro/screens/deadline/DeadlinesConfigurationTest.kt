/*
 * Checks the deadlines selector's list building and search without any UI. toCheckableGroups
 * numbers the years and quarters in one sequence: each year is a Header that lists its quarters'
 * ids, and each quarter is a Value that points at its year. getIdsByDeadlines and
 * getDeadlinesByIds convert picks in both directions. DeadlinesConfiguration.requestPage filters
 * an element list it is given by the query text.
 */
package com.fenritro.screens.deadline

import com.core.models.data.deadline.Deadline
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckableGroupElement.Header
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckableGroupElement.Value
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The rules of the deadlines selector's configuration: the ids of the years and quarters it lists, and its search,
 * which keeps a matching year with all its quarters and a matching quarter under its year.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeadlinesConfigurationTest {

    // Ids as the selector lists them: 2025 is 0 with quarters 1..3, 2026 is 4 with quarters 5..6.
    private val all = listOf(Deadline(2025, listOf(1, 2, 3)), Deadline(2026, listOf(1, 4)))

    @Test
    fun theChosenQuartersTurnIntoIdsAndBackAndAYearsOwnIdChoosesNothing() {
        // The ResourceManager over the Robolectric application supplies the texts of the listed
        // elements.
        val listed = all.toCheckableGroups(ResourceManager(RuntimeEnvironment.getApplication()))
        assertEquals(listOf(0L, 1L, 2L, 3L, 4L, 5L, 6L), listed.map { it.id })
        // listed[4] is the header for 2026, and its children are its two quarters.
        assertEquals(listOf(5L, 6L), (listed[4] as Header).childIds)
        // listed[6], the fourth quarter of 2026, points back at header 4.
        assertEquals(4L, (listed[6] as Value).parentId)

        val chosen = listOf(Deadline(2025, listOf(2)), Deadline(2026, listOf(4)))
        // 2025's second quarter is id 2, and 2026's fourth quarter is id 6, the second child of
        // header 4.
        assertEquals(listOf(2L, 6L), all.getIdsByDeadlines(chosen))
        // Id 4 belongs to the 2026 header itself; it adds no deadline, so only ids 2 and 6 come
        // back, grouped by year.
        assertEquals(chosen, all.getDeadlinesByIds(listOf(2L, 6L, 4L)))
    }

    @Test
    fun theSearchKeepsAMatchingYearWithItsQuartersAndAMatchingQuarterUnderItsYear() {
        val year2025 = Header(_id = 0, _text = "2025", childIds = listOf(1, 2, 3))
        val year2026 = Header(_id = 4, _text = "2026", childIds = listOf(5, 6))
        val elements = listOf(
            year2025, Value(_text = "Q1", _id = 1, parentId = 0), Value(_text = "Q2", _id = 2, parentId = 0),
            Value(_text = "Q3 late", _id = 3, parentId = 0),
            year2026, Value(_text = "Q1", _id = 5, parentId = 4), Value(_text = "Q4 late", _id = 6, parentId = 4)
        )
        val configuration = DeadlinesConfiguration(DeadlinesParams(elements, emptyList(), 0))

        // Query 2026 matches the year header, so the header comes back with both its quarters,
        // elements 4 to 6, even though neither quarter's text matches.
        assertEquals(elements.subList(4, 7), configuration.requestPage(1, "2026").blockingGet())
        // late matches only "Q3 late" and "Q4 late". Each comes back right after its own year's
        // header, and the other quarters are dropped.
        assertEquals(listOf(year2025, elements[3], year2026, elements[6]), configuration.requestPage(1, "late").blockingGet())
        // An empty query returns every element in its original order.
        assertEquals(elements, configuration.requestPage(1, "").blockingGet())
    }
}
