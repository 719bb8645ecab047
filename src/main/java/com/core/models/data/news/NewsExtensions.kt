/*
 * String helpers that rewrite an HTML fragment for display: adding style or script blocks,
 * swapping YouTube hosts, loosening fixed image sizes and making article links absolute. Strings
 * are immutable, so each helper returns a new string.
 */
package com.core.models.data.news

fun String.addStyles(): String {
    val newStyle = """
        <style>
        .elementor-image {
            display: flex; justify-content: center;
        }
        </style>
        """
    return newStyle + this
}

fun String.withNoCookieYoutubePlayer(): String {
    return this.replace( "youtube.com", "youtube-nocookie.com" )
}

/**
 * Pixel heights followed by a semicolon become height:auto, so "height: 300px;" turns into
 * "height:auto;". Pixel widths become max-width:100%, and every <img tag gains an inline style.
 */
fun String.fitImages(): String =
    this.replace("height:[^;\"'<>]*px;".toRegex(), "height:auto;")
        .replace("width:[^;\"'<>]*px".toRegex(), "max-width:100%")
        .replace("<img", "<img style=\"height:auto; max-width:100%\"")

/**
 * Only single-quoted href values beginning with /stati/ or ?stati/ are rewritten.
 */
fun String.makeLinksClickable(): String =
    this.replace("href='[/?]stati/".toRegex(), "href='https://news.example/stati/")



/**
 * The style block is appended after the content. Inline word-wrap is added only where the
 * attribute is exactly style="text-align: center;" or the justify form.
 */
fun String.addWordBreak(): String {
    val newStyle = """<style>
    p {
        dir="ltr";
        lang="ru";
        word-wrap:break-word;
        break-word:hyphenate;
        -webkit-hyphens: auto;
        -moz-hyphens: auto;
        -ms-hyphens: auto;
        white-space:pre-wrap;
        hyphens: auto;
    }
</style>"""

    return this
        .replace("""style="text-align: center;"""", """style="text-align: center; word-wrap:break-word"""")
        .replace("""style="text-align: justify;"""", """style="text-align: justify; word-wrap:break-word"""")
        .plus(newStyle)

}

/**
 * The script adds a click handler to each img present when it runs, and the handler only logs the
 * source.
 */
fun String.appendImageClickListener(): String {

    val result = this + """<script>
    function showImage(src) {
        console.log('Open ' + src );
    }
    
    var images = document.querySelectorAll("img");
    images.forEach(img => img.addEventListener('click', () => showImage(img.src)));
</script>"""

    return result
}
