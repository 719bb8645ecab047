/*
 * Plugs image templates into Glide: the factory wraps Glide's url-to-stream loader, and for each
 * request the target width and height are turned into a size by approximate and into a url by
 * forSize. Every template is accepted by handles.
 */
package com.veltario.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream

class VeltarioImageLoader(private val urlLoader: ModelLoader<GlideUrl, InputStream>):
    BaseGlideUrlLoader<VeltarioImage>(urlLoader) {

    override fun handles(model: VeltarioImage): Boolean {
        return true
    }

    /**
     * Uses the same size choice as buildLoadData, so both produce the same url for a request.
     */
    override fun getUrl(model: VeltarioImage, width: Int, height: Int, options: Options): String =
        model.forSize(VeltarioImage.Size.approximate(height = height, width = width))

    override fun buildLoadData(
        model: VeltarioImage,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream>? {
        val size = VeltarioImage.Size.approximate(
            height = height,
            width = width
        )
        val url = model.forSize(size)
        // An empty url, which comes from an empty template, returns null rather than load data for
        // an empty address.
        return if (url.isNotEmpty()) {
            urlLoader.buildLoadData(GlideUrl(url), width, height, options)
        } else {
            null
        }
    }

    class Factory: ModelLoaderFactory<VeltarioImage, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<VeltarioImage, InputStream> {
            return VeltarioImageLoader(
                urlLoader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
            )
        }

        override fun teardown() {}
    }
}
