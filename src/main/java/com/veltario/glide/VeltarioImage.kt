/*
 * Holds one image url template, possibly with a size placeholder, and turns it into a concrete url
 * for a requested size. The companion builds the template from a relative path and a base url, or
 * rebases a full url by cutting off its host and any size segment. The nested enum maps dimensions
 * to path segments and picks the size that forSize then applies.
 */
package com.veltario.glide

import kotlin.math.abs
import kotlin.text.Regex

/**
 * Img с поддержкой шаблона и изменением cdn
 */
data class VeltarioImage
private constructor(
    private val templateUrl: String
) {
    companion object {
        /**
         * Создать из относительного пути
         *
         * @param filename Относительный путь к изображению
         * @param baseUrl Базовый url, после которого подставляется {sizePath}
         */
        fun create(
            filename: String?,
            baseUrl: String = "https://cdn.esoft.digital/",
            path: String = "",
            size: Size = Size.AUTO
        ): VeltarioImage {
            // Empty input or anything starting with http is kept verbatim; otherwise the parts are
            // joined with nothing added after the base url, so "/a.jpg" with path "img" and AUTO
            // gives the base url followed by "{sizePath}/img/a.jpg".
            return VeltarioImage(
                templateUrl = if (filename.isNullOrEmpty() || filename.isFullUrl()) {
                    filename.orEmpty()
                } else {
                    baseUrl +
                            when (size) {
                                Size.AUTO -> "{sizePath}/"
                                Size.NONE -> ""
                                else -> size.toPath()
                            } +
                            path.getAsValidPath() +
                            filename.getWithoutFirstSlash()
                }
            )
        }

        /**
         * Создать из url
         *
         * @param fullUrl Ссылка на изображение
         * @param newBaseUrl подставить если нужно переопределить базовый url
         */
        fun createFrom(
            fullUrl: String?,
            newBaseUrl: String = "",
            size: Size = Size.AUTO
        ): VeltarioImage {
            // Without a new base url, the given url becomes the template unchanged.
            if (fullUrl.isNullOrEmpty() || newBaseUrl.isEmpty()) {
                return VeltarioImage(templateUrl = fullUrl.orEmpty())
            }

            Regex(pattern = "\\.\\w+/").find(fullUrl)?.range?.last?.let { startIndex ->
                if (startIndex != -1) {
                    var path = fullUrl.substring(startIndex)

                    Regex("\\d{6,}/").find(path)?.range?.last?.let { sizeIndex ->
                        if (sizeIndex != -1) {
                            path = path.substring(sizeIndex)
                        }
                    }

                    return create(
                        filename = path,
                        baseUrl = newBaseUrl,
                        size = size,
                    )
                }
            }

            return VeltarioImage(templateUrl = fullUrl)
        }
    }

    /**
     * Получить url для нужного [size]
     *
     * Если подставить [Size.NONE], то вернется ссылка без шаблона
     */
    fun forSize(size: Size): String {
        // For AUTO or NONE the placeholder is dropped; W240H160 puts "240160/" in its place.
        return templateUrl.replace(
            oldValue = "{sizePath}/",
            newValue = size.toPath()
        )
    }

    enum class Size(val width: Int, val height: Int) {
        AUTO(0, 0),
        NONE(-1, -1),
        W100H100(100, 100),
        W160H160(160, 160),
        W240H160(240, 160),
        W240H320(240, 320),
        W640H480(640, 480),
        W1280H1024(1280, 1024);

        fun toPath(): String {
            if (
                height == -1 || height == 0 ||
                width == -1 || width == 0
            ) {
                return ""
            }
            return "$width$height/"
        }

        companion object {
            /**
             * Keeps a candidate only when both differences shrink strictly, but stores the next
             * entry while the index is below 6. For 150x150: AUTO stores NONE, W100H100 stores
             * W160H160 and W160H160 stores W240H160; the height tie then stops changes, so the
             * result is W240H160, while a 0x0 request yields NONE.
             */
            fun approximate(height: Int, width: Int): Size {
                var result = NONE

                var lastHeightDiff = Int.MAX_VALUE
                var lastWidthDiff = Int.MAX_VALUE
                values().let { values ->
                    values.forEachIndexed { index, size ->
                        val heightDiff = abs(size.height - height)
                        val widthDiff = abs(size.width - width)

                        if (heightDiff < lastHeightDiff && widthDiff < lastWidthDiff) {
                            result =
                                if (index < values.size - 2) values[index + 1]
                                else size
                            lastHeightDiff = heightDiff
                            lastWidthDiff = widthDiff
                        }
                    }
                }

                return result
            }
        }
    }
}

private fun String.getWithoutFirstSlash(): String {
    var res = this
    if (res.isNotEmpty() && res[0] == '/')
        res = res.substring(1)
    return res
}

/**
 * A string starting with http skips base url joining.
 */
private fun String.isFullUrl(): Boolean {
    return startsWith("http") || startsWith("https")
}

/**
 * "img" and "/img/" both give "img/", and an empty path stays empty.
 */
private fun String.getAsValidPath(): String {
    var path = this
    if (path.isNotEmpty() && !path.endsWith('/'))
        path += "/"
    return path.getWithoutFirstSlash()
}
