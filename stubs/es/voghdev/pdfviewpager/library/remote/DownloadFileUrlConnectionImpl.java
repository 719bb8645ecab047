// Stand-in for pdfviewpager (es.voghdev.pdfviewpager): downloads a url to a file on a background thread with HttpURLConnection and reports
// progress, success and failure on the main thread.
package es.voghdev.pdfviewpager.library.remote;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class DownloadFileUrlConnectionImpl implements DownloadFile {
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private final Map<String, String> headers;

    public DownloadFileUrlConnectionImpl(Listener listener, Map<String, String> headers) {
        this.listener = listener;
        this.headers = headers;
    }

    @Override
    public void download(final String url, final String destinationPath) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                int total = connection.getContentLength();
                File destination = new File(destinationPath);
                try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(destination)) {
                    byte[] buffer = new byte[8192];
                    int done = 0;
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                        done += read;
                        final int progress = done;
                        uiHandler.post(() -> listener.onProgressUpdate(progress, total));
                    }
                } finally {
                    connection.disconnect();
                }
                uiHandler.post(() -> listener.onSuccess(url, destinationPath));
            } catch (Exception e) {
                uiHandler.post(() -> listener.onFailure(e));
            }
        }).start();
    }
}
