/*
 * Body setters only for factories that are also BodyContext, so GET factories can't call them.
 * Each call replaces the body set before, and create() sends the last one.
 */
@file:JvmName("DslRequestFactoryKt")

package network.dsl

import android.content.ContentResolver

import java.net.URLEncoder

import network.UploadFile
import network.toRequestBody

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.ByteString

fun <T, R : Any> T.jsonBody(body: R) where T : DslRequestFactory, T : BodyContext {
    
    // Picks the converter by body's runtime class, so generic type arguments of R are erased.
    this.body = http.requestBodyConverterFor<R>(body.javaClass).convert(body)
    
}

fun <T> T.formBody(body: FormDataBodyBuilder.() -> Unit) where T : DslRequestFactory, T : BodyContext {

    // Entries joined by &, e.g. "a" to 1, "b" to "x y" gives a=1&b=x+y, since URLEncoder turns a
    // space into +.
    this.body = FormDataBodyBuilder().apply(body).toString().toRequestBody(BodyContext.MEDIA_TYPE_FORM_DATA)

}

fun <T> T.stringBody(
    body: String,
    type: MediaType?
) where T : DslRequestFactory, T : BodyContext {

    this.body = body.toRequestBody(type)

}

fun <T> T.bytesBody(
    body: ByteArray,
    type: MediaType? = null
) where T : DslRequestFactory, T : BodyContext {

    this.body = body.toRequestBody(type)

}

fun <T> T.multipartBody(
    file: UploadFile,
    type: MediaType?,
    name: String,
    contentResolver: ContentResolver
) where T : DslRequestFactory, T : BodyContext {

    // One file part, named by the URL-encoded file name, with content read from the uri through
    // the ContentResolver.
    body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart(name, file.encodedName, file.uri.toRequestBody(type, contentResolver))
        .build()

}

fun <T> T.multipartArgsBody(
    file: UploadFile,
    type: MediaType?,
    name: String,
    contentResolver: ContentResolver,
    args: Array<out Pair<String, Any>>
) where T : DslRequestFactory, T : BodyContext {

    // Each args pair follows the file part as a text field using value.toString().
    body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart(name, file.encodedName, file.uri.toRequestBody(type, contentResolver))
        .apply { args.forEach { (name, value) -> addFormDataPart(name, value.toString()) } }
        .build()

}

fun <T> T.multipartArgsPseudoFileBody(
    data: ByteArray,
    filename: String,
    type: MediaType? = null,
    name: String,
    vararg args: Pair<String, Any>
) where T : DslRequestFactory, T : BodyContext {

    // The file part comes from bytes in memory, so filename is URL-encoded here rather than by
    // UploadFile.
    body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addPart(MultipartBody.Part.createFormData(name, URLEncoder.encode(filename, "utf-8"), data.toRequestBody(type)))
        .apply { args.forEach { (name, value) -> addFormDataPart(name, value.toString()) } }
        .build()

}

fun <T> T.emptyBody() where T : DslRequestFactory, T : BodyContext {

    // Zero-length with no media type, because OkHttp's method() rejects a null body for POST, PUT
    // and PATCH.
    body = RequestBody.create(null, ByteString.EMPTY)

}

/**
 * The same as [DslRequestFactory.queries], for callers that import it.
 */
fun DslRequestFactory.queries(block: QueriesBuilders.() -> Unit) = QueriesBuilders(this).apply(block)
