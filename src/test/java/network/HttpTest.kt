/*
 * Runs a JDK HttpServer on a free local port that records each request as method, URI and body. It
 * answers 404 for paths ending in missing and a fixed JSON item otherwise. Http is built against
 * it with Gson and RxJava 2 adapters, and each test calls get or post, blocks on the Single and
 * compares the parsed item, the recorded request or the error.
 */
package network

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import io.reactivex.Single
import network.dsl.formBody
import network.dsl.jsonBody
import network.extensions.GsonConverterFactory
import network.extensions.RxJava2CallAdapterFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.net.InetSocketAddress
import java.net.URLDecoder

/** The request DSL that every repository calls through: queries, JSON and form bodies, and errors as HttpError. */
class HttpTest {

    data class Item(val id: Long, val name: String)

    private lateinit var server: HttpServer
    private val requests = mutableListOf<String>()
    private lateinit var http: Http

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, read back below from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // trim drops the trailing space of a request with no body, as in the GET test.
            requests += "${exchange.requestMethod} ${exchange.requestURI} $body".trim()
            val (code, answer) = if (exchange.requestURI.path.endsWith("missing")) 404 to "{}"
            else 200 to """{"id":7,"name":"Flat"}"""
            // The length is taken in chars; the answers are ASCII, so it equals the byte count.
            exchange.sendResponseHeaders(code, answer.length.toLong())
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        server.start()
        // Paths are resolved against the /api/ base with its trailing slash, so v1/items becomes
        // /api/v1/items.
        http = (Http.Builder(OkHttpClient(), "http://127.0.0.1:${server.address.port}/api/") +
                GsonConverterFactory.create(Gson()) + RxJava2CallAdapterFactory.create()).build()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun getSendsQueriesAndParsesTheAnswer() {
        val item = http.get<Single<Item>>("v1/items", queries = { "limit" to 10 }).blockingGet()
        assertEquals(Item(7, "Flat"), item)
        assertEquals(listOf("GET /api/v1/items?limit=10"), requests)
    }

    @Test
    fun postSendsTheBodyAsJson() {
        http.post<Single<Item>>("v1/items") { jsonBody(Item(1, "New")) }.blockingGet()
        assertEquals(listOf("""POST /api/v1/items {"id":1,"name":"New"}"""), requests)
    }

    @Test
    fun aFormKeepsEachValueAsTyped() {
        // The value holds &, = and +, which must be escaped to survive the decoding below.
        http.post<Single<Item>>("v1/items") { formBody { "name" to "Smith & Co = 1+1"; "id" to 1 } }.blockingGet()
        // The body read as a server reads a form: split at & and =, then URL-decoded.
        val form = requests.single().substringAfter("/api/v1/items ").split('&')
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        assertEquals(mapOf("name" to "Smith & Co = 1+1", "id" to "1"), form)
    }

    @Test
    fun anErrorStatusBecomesHttpError() {
        val error = http.get<Single<Item>>("v1/missing").test().await().errors().single()
        assertEquals(404, (error as HttpError).code)
    }
}
