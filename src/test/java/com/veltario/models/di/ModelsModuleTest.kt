/*
 * Opens a Toothpick scope with ModelsModule installed, using the Robolectric application. It takes
 * the named ticket Box from that scope and writes the full ticket's entity into it. Reading the
 * entity back by the ticket's id must rebuild an equal domain ticket.
 */
package com.veltario.models.di

import android.app.Application
import com.google.gson.Gson
import com.veltario.models.data.ticket.TicketDetailEntity
import com.veltario.models.data.ticket.TicketDetailMappersTest
import com.veltario.models.data.ticket.TicketDetailResponse
import io.objectbox.Box
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import toothpick.Toothpick

/** The tickets' ObjectBox store as ModelsModule opens it (ObjectBox's native library: x86 only here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelsModuleTest {

    /**
     * The scope is keyed by the test instance and closed after each test, so each test installs
     * the module afresh.
     */
    @After
    fun closeScope() = Toothpick.closeScope(this)

    @Test
    fun aTicketCardStoredInItsBoxReadsBackWhole() {
        val scope = Toothpick.openScope(this).apply { installModules(ModelsModule(RuntimeEnvironment.getApplication())) }
        // The Box is bound under the name of TicketDetailBox. Generic types are erased, so the
        // lookup returns a raw Box that needs an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val tickets = scope.getInstance(Box::class.java, TicketDetailBox::class.java.name) as Box<TicketDetailEntity>
        val ticket = Gson().fromJson(TicketDetailMappersTest.FULL_TICKET, TicketDetailResponse::class.java).toDomain(false)

        tickets.put(ticket.toDb())

        // Reading by the ticket's own id only works if the entity is stored under that id.
        assertEquals(ticket, tickets.get(ticket.id).toDomain())
        // Closes the store behind the box before the test ends.
        tickets.store.close()
    }
}
