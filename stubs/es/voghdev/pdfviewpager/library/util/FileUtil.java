// Stand-in for pdfviewpager (es.voghdev.pdfviewpager): file name helpers.
package es.voghdev.pdfviewpager.library.util;

public final class FileUtil {
    private FileUtil() {
    }

    /** The last path segment of the url, without query or fragment. */
    public static String extractFileNameFromURL(String url) {
        String path = url;
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) end = query;
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) end = fragment;
        path = path.substring(0, end);
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
