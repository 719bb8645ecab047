/*
 * Writes junk where ObjectBox's data file lives, installs DbModule into a Toothpick scope and
 * checks that the module recovers. A toast tells the user the database was deleted, and the named
 * boxes it provides then store and return a city linked to its country. The scope is keyed by the
 * test instance and closed after each test.
 */
package com.core.models.di

import android.app.Application
import com.core.models.R
import com.core.models.data.city.CityEntity
import com.core.models.data.country.CountryEntity
import io.objectbox.Box
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import toothpick.Toothpick
import java.io.File

/** The app's ObjectBox store as DbModule opens it (ObjectBox's native library: x86 only here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DbModuleTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun closeScope() = Toothpick.closeScope(this)

    @Test
    fun aStoreThatFailsToOpenIsDeletedReopenedEmptyAndTheUserIsTold() {
        // Puts 28,000 bytes of text at filesDir/objectbox/database/data.mdb, so that opening the
        // store there fails.
        File(app.filesDir, "objectbox/database").apply { mkdirs() }.resolve("data.mdb").writeText("not a database".repeat(2000))

        // The toast is already recorded when this call returns, since the check follows with no
        // looper step.
        val scope = Toothpick.openScope(this).apply { installModules(DbModule(app)) }

        assertEquals(app.getString(R.string.alarm_database_was_deleted), ShadowToast.getTextOfLatestToast())
        @Suppress("UNCHECKED_CAST")
        val countries = scope.getInstance(Box::class.java, CountryBox::class.java.name) as Box<CountryEntity>
        @Suppress("UNCHECKED_CAST")
        val cities = scope.getInstance(Box::class.java, CityBox::class.java.name) as Box<CityEntity>
        val russia = CountryEntity(id = 1, title = "Россия", countryCode = "RU").also { countries.put(it) }
        // The city's country is a to-one relation whose target is set before put, so the link is
        // stored with the city.
        cities.put(CityEntity(id = 5, title = "Тюмень").apply { country.target = russia })

        assertEquals("Россия", cities.get(5).toDomain().country?.title)
        // Closes the store the boxes share, so its files are released before the next test.
        cities.store.close()
    }
}
