/*
 * Exercises CompilationInteractor against a local HttpServer that records each request as one line
 * and replies with whatever code and body answer holds. setUp starts the server, points the
 * backend property at its port, and opens a test scope that binds a fixed selection. With that
 * selection, Estate compilations carry ids 5 and 7, and every other type carries none. Each test
 * sets answer, calls send or getTemplates, and then checks the result, the error type or the
 * recorded requests. tearDown resets Toothpick, clears the property and stops the server.
 */
package com.quararo.ticketsries.business.compilation

import com.core.models.data.common.RequireFieldException
import com.core.models.data.estate.ObjectType
import com.dorroro.profile.core.data.email.Email
import com.dorroro.profile.core.data.email.InvalidEmailException
import com.quararo.authorizationries.RiesTestScope
import com.quararo.objects.selected.SelectObjectsInteractor
import com.quararo.ticketsries.compilationold.enums.SendingWay
import com.quararo.ticketsries.data.compilation.send.CompilationParams
import com.quararo.ticketsries.data.ticket.TicketNotFoundException
import com.sun.net.httpserver.HttpServer
import com.veltario.riesenv.EnvironmentHolder
import io.reactivex.Observable
import io.reactivex.Single
import network.HttpError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Toothpick
import toothpick.config.Module
import java.net.InetAddress
import java.net.InetSocketAddress

/** Sending a compilation of the selected objects: the e-mail checks, the request, and the server's refusals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompilationInteractorTest {

    private lateinit var server: HttpServer
    /**
     * Each entry reads "METHOD path?query body", trimmed. A GET with no body therefore ends at its
     * query.
     */
    private val requests = mutableListOf<String>()
    /**
     * A status code paired with a JSON body. JUnit builds a new instance for each test, so every
     * test starts with this success carrying id 31, which the e-mail test expects.
     */
    private var answer = 200 to """{"status":200,"success":true,"data":{"success":true,"id":31}}"""
    private lateinit var interactor: CompilationInteractor

    /** The selection as the objects screens leave it: ids by object type (its implementation is not in the build yet). */
    private val selected = object : SelectObjectsInteractor {
        // Estate gives [5, 7]; every other type, and null, gives an empty list. That is why the
        // NewComplexFlat template request below carries no objects_id.
        override fun get(objectType: ObjectType?) = if (objectType is ObjectType.Estate) listOf(5L, 7L) else emptyList()
        override fun getCompilations(objectType: ObjectType?) = get(objectType)
        override fun observe(objectType: ObjectType?) = Observable.just(get(objectType))
        override fun clearByObjectType(objectType: ObjectType?) = Unit
    }

    @Before
    fun setUp() {
        // The compilation paths are not in the backend stand-in: this server answers them in the Ries envelope.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/") { exchange ->
            val uri = exchange.requestURI
            requests += "${exchange.requestMethod} ${uri.path}${uri.query?.let { "?$it" }.orEmpty()} ${exchange.requestBody.readBytes().decodeToString()}".trim()
            val (code, body) = answer
            exchange.sendResponseHeaders(code, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        System.setProperty(EnvironmentHolder.BACKEND_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        // The scope gets this selection in place of whatever it would otherwise provide.
        val scope = RiesTestScope.open(Module().apply { bind(SelectObjectsInteractor::class.java).toInstance(selected) })
        interactor = scope.getInstance(CompilationInteractor::class.java)
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(EnvironmentHolder.BACKEND_PROPERTY)
        server.stop(0)
    }

    private fun byEmail(email: String?) = CompilationParams(12L, SendingWay.EMAIL, email?.let(::Email), "Look", null)

    private fun byChatBot() = CompilationParams(12L, SendingWay.COMPILATIONS_SENDING_WAY_LINK_CHAT_BOT, null, null, null)

    /**
     * test().await() blocks until the Single ends. single() then fails unless there was exactly
     * one error.
     */
    private fun errorOf(single: Single<*>): Throwable = single.test().await().errors().single()

    @Test
    fun sendingByEmailPostsTheSelectedObjectsAndTheAddress() {
        val response = interactor.send(byEmail("client@realty.example"), ObjectType.Estate()).blockingGet()
        assertEquals(31L, response.id)
        val request = requests.single()
        assertTrue(request, request.startsWith("POST /api/v2/compilations/send "))
        assertTrue(request, request.contains(""""objects_id":{"objects":[5,7]}"""))
        assertTrue(request, request.contains(""""email":"client@realty.example""""))
    }

    @Test
    fun aMissingOrMalformedAddressIsRefusedBeforeAnyRequest() {
        assertTrue(errorOf(interactor.send(byEmail(""), ObjectType.Estate())) is RequireFieldException)
        assertTrue(errorOf(interactor.send(byEmail("client@"), ObjectType.Estate())) is InvalidEmailException)
        // No recorded requests proves both addresses were rejected locally.
        assertEquals(emptyList<String>(), requests)
    }

    @Test
    fun theServersRefusalsBecomeTheirOwnErrors() {
        // Builds a 400 reply in the same envelope, with message as the server's text. The
        // interactor maps the text to an error type.
        fun refusal(message: String) = 400 to """{"status":400,"success":false,"data":{"code":400,"message":"$message"}}"""
        answer = refusal("Ticket is not found")
        assertTrue(errorOf(interactor.send(byEmail("client@realty.example"), ObjectType.Estate())) is TicketNotFoundException)
        answer = refusal("User have't messenger")
        val chatBot = errorOf(interactor.send(byChatBot(), ObjectType.Estate()))
        // Compared by simple class name rather than with "is".
        assertEquals("ChatBotNotSetException", chatBot.javaClass.simpleName)
        // An unknown message maps differently by sending way: by e-mail it becomes
        // InvalidEmailException, by chat bot a plain HttpError carrying the 400.
        answer = refusal("Bad address")
        assertTrue(errorOf(interactor.send(byEmail("client@realty.example"), ObjectType.Estate())) is InvalidEmailException)
        assertEquals(400, (errorOf(interactor.send(byChatBot(), ObjectType.Estate())) as HttpError).code)
        // An empty body still yields HttpError with the status code.
        answer = 400 to ""
        assertEquals(400, (errorOf(interactor.send(byChatBot(), ObjectType.Estate())) as HttpError).code)
    }

    @Test
    fun templatesAreAskedByTheObjectsKindAndComeSortedById() {
        // The ids arrive as 9 then 3, so the [3, 9] result shows the interactor sorts them.
        answer = 200 to """{"status":200,"success":true,"data":[{"id":9,"name":"B"},{"id":3,"name":"A"}]}"""
        assertEquals(listOf(3L, 9L), interactor.getTemplates(ObjectType.Estate()).blockingGet().map { it.id })
        interactor.getTemplates(ObjectType.NewComplexFlat()).blockingGet()
        // Estate asks with type_id=1 and its selected ids "5,7"; NewComplexFlat asks with
        // type_id=2 and, having no selection, no objects_id.
        assertTrue(requests[0], requests[0].startsWith("GET /api/v2/compilations/tpl?") &&
                requests[0].contains("objects_id=5,7") && requests[0].contains("type_id=1"))
        assertTrue(requests[1], requests[1].contains("type_id=2") && !requests[1].contains("objects_id"))
    }
}
