/*
 * Checks that both story responses parse a created date sent with six fractional digits to the
 * millisecond it names. The old response uses snake_case keys and the space response uses
 * camelCase. 10:00:05.987654 must equal 10:00:05.987 and must not be read as 987654 milliseconds,
 * which would move the date by minutes.
 */
package com.core.models.data.objectstories

import com.core.models.data.estate.objectstories.StoriesContentType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Locale
import com.veltario.models.data.estate.objectstories.ObjectStoriesResponse as SpaceObjectStoriesResponse

/** A story's dates, sent with a six-digit fraction of a second, in both the old and the space API. */
class ObjectStoriesResponseTest {

    /**
     * Parsed in the JVM's default time zone, so the assertions hold only while the responses parse
     * in that same zone.
     */
    private val expected = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).parse("2026-12-01 10:00:05.987")

    @Test
    fun aStorysMicrosecondsDoNotShiftItsDate() {
        // segment_info is a JSON object sent as an escaped string inside the JSON.
        val old = Gson().fromJson("""{"segment_id":"1","segment_path":"v","segment_path_preview":"p","segment_info":"{\"id\":1}",
            "uploader_id":5,"created_at":"2026-12-01 10:00:05.987654","updated_at":"2026-12-01 10:00:05.987654"}""", ObjectStoriesResponse::class.java)
        assertEquals(expected, old.toDomain(StoriesContentType.OBJECT).createdAt)

        val space = Gson().fromJson("""{"uuid":"u1","createdAt":"2026-12-01 10:00:05.987654","updatedAt":"2026-12-01 10:00:05.987654"}""",
            SpaceObjectStoriesResponse::class.java)
        assertEquals(expected, space.toDomain(StoriesContentType.OBJECT).getCreatedAt())
    }
}
