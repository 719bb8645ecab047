// Stand-in for pdfviewpager (es.voghdev.pdfviewpager): a ViewPager that first downloads a PDF into the cache directory, under the url's
// file name, and tells the listener; the listener then sets a PDFPagerAdapter on that name.
package es.voghdev.pdfviewpager.library;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.Map;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class RemotePDFViewPager extends ViewPager {
    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        this(context, pdfUrl, listener, null);
    }

    /** headers are sent with the download request, e.g. an authorization header. */
    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener, Map<String, String> headers) {
        super(context);
        String destination = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(pdfUrl)).getAbsolutePath();
        new DownloadFileUrlConnectionImpl(listener, headers).download(pdfUrl, destination);
    }
}
