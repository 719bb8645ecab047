/*
 * String extensions that rewrite an article's HTML before it is shown in a web view; each one
 * returns a new string, so they can be chained.
 */
package com.veltario.models.data.news

fun String.addStyles(): String = """
        <style>
        .elementor-image {
            display: flex; justify-content: center;
        }
        </style>
        """ + this

fun String.withNoCookieYoutubePlayer(): String = this.replace("youtube.com", "youtube-nocookie.com")

/**
 * Turns each pixel height into auto and each pixel width into max-width:100%, then adds the same
 * limits to every img tag; for example, width:640px; becomes max-width:100%;.
 */
fun String.fitImages(): String = this.replace("height:[^;\"'<>]*px;".toRegex(), "height:auto;")
    .replace("width:[^;\"'<>]*px".toRegex(), "max-width:100%")
    .replace("<img", "<img style=\"height:auto; max-width:100%\"")

/**
 * Makes relative /stati/ or ?stati/ links in single-quoted href attributes absolute portal links;
 * double-quoted hrefs are left unchanged.
 */
fun String.makeLinksClickable(): String = this.replace("href='[/?]stati/".toRegex(), "href='https://portal.example/stati/")

/**
 * Adds break-word to centered and justified inline styles, then appends a paragraph style block
 * that enables hyphenation and keeps whitespace.
 */
fun String.addWordBreak(): String =
    this.replace("style=\"text-align: center;\"", "style=\"text-align: center; word-wrap:break-word\"")
        .replace("style=\"text-align: justify;\"", "style=\"text-align: justify; word-wrap:break-word\"") +

            "<style>\n" +
            "    p {\n" + "        dir=\"ltr\";\n" + "        lang=\"ru\";\n" +
            "        word-wrap:break-word;\n" + "        break-word:hyphenate;\n" +
            "        -webkit-hyphens: auto;\n" + "        -moz-hyphens: auto;\n" +
            "        -ms-hyphens: auto;\n" + "        white-space:pre-wrap;\n" +
            "        hyphens: auto;\n" + "    }\n" + "</style>"

/**
 * Appends a script that puts a click handler on every img; the handler only logs the image source
 * to the console.
 */
fun String.appendImageClickListener(): String =
    this + "<script>\n" + "    function showImage(src) {\n" +
            "        console.log('Open ' + src );\n" + "    }\n" + "    \n" +
            "    var images = document.querySelectorAll(\"img\");\n" +
            "    images.forEach(img => img.addEventListener('click', () => showImage(img.src)));\n" +
            "</script>"
