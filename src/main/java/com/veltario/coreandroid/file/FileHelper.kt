/*
 * Turns content Uris into UploadFile values and attaches them as multipart bodies to network DSL
 * requests, always with the app's ContentResolver. The extension form lets code inside
 * with(fileHelper) call on the factory directly.
 */
package com.veltario.coreandroid.file

import android.content.Context
import android.net.Uri
import com.anggrayudi.storage.file.DocumentFileCompat
import network.UploadFile
import network.dsl.BodyContext
import network.dsl.DslRequestFactory
import network.dsl.multipartArgsBody
import network.dsl.multipartBody
import okhttp3.MediaType

class FileHelper(private val applicationContext: Context) {

    /**
     * Comes from the application context and is shared by every body built here.
     */
    private val contentResolver = applicationContext.contentResolver

    fun createFileUpload(uri: Uri): UploadFile {
        // If DocumentFileCompat cannot resolve the Uri, or the file has no name, a blank name is
        // used instead of throwing.
        val fileName = DocumentFileCompat.fromUri(applicationContext, uri)?.name ?: ""
        return UploadFile(fileName, uri)
    }

    fun <T> multipartBody(requestFactory: T, file: UploadFile, name: String, type: MediaType?)
            where  T : DslRequestFactory, T : BodyContext {
        requestFactory.multipartBody(
            file,
            type,
            name,
            contentResolver
        )
    }

    fun <T> multipartArgsBody(
        factory: T,
        file: UploadFile,
        name: String,
        type: MediaType?,
        args: Array<Pair<String, Any>>
    )
            where  T : DslRequestFactory, T : BodyContext {
        // Parameter order changes here, because the DSL call takes type before name.
        factory.multipartArgsBody(file, type, name, contentResolver, args)
    }

    /**
     * Like multipartArgsBody above, for the request being built: `with(fileHelper) { multipartArgsBody(file, name, type, *args) }`.
     */
    @JvmName("multipartArgsBodyOnFactory")
    fun <T> T.multipartArgsBody(file: UploadFile, name: String, type: MediaType?, vararg args: Pair<String, Any>)
            where T : DslRequestFactory, T : BodyContext {
        // Calls the imported network.dsl extension on this, the same call the member form makes.
        multipartArgsBody(file, type, name, contentResolver, args)
    }

    companion object

}
