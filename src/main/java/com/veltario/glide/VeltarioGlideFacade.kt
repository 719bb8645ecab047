package com.veltario.glide

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.manager.RequestManagerRetriever
import java.io.InputStream

/**
 * The app's entry to Glide (what Glide's annotation processor would generate as its GlideApp): hands
 * out [GlideRequests] bound to the lifecycle of the given screen, with VeltarioImage models loadable.
 */
object VeltarioGlide {

    private val retriever = RequestManagerRetriever { glide, lifecycle, treeNode, context ->
        GlideRequests(glide, lifecycle, treeNode, context)
    }

    private var registeredGlide: Glide? = null

    @JvmStatic
    fun with(context: Context): GlideRequests = registered(context) { retriever.get(context) }

    @JvmStatic
    fun with(activity: FragmentActivity): GlideRequests = registered(activity) { retriever.get(activity) }

    @JvmStatic
    fun with(fragment: Fragment): GlideRequests = registered(fragment.requireContext()) { retriever.get(fragment) }

    @JvmStatic
    fun with(view: View): GlideRequests = registered(view.context) { retriever.get(view) }

    /**
     * Adds the VeltarioImage loader to the Glide instance once, before the first request.
     */
    @Synchronized
    private fun registered(context: Context, requests: () -> Any): GlideRequests {
        val glide = Glide.get(context)
        if (registeredGlide !== glide) {
            glide.registry.prepend(VeltarioImage::class.java, InputStream::class.java, VeltarioImageLoader.Factory())
            registeredGlide = glide
        }
        return requests() as GlideRequests
    }
}
