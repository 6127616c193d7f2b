/*
 * Fetches a url and caches the answer. The url, headers, pathName and listener are set by chained
 * calls, then connect sends a GET on a new thread. That thread reads the whole body into memory,
 * writes it to a file under G.DIR_CACHE and passes the file path and the UTF-8 text to the
 * listener. onDataProgress follows the status line, and onDataReceive or onFail ends the exchange;
 * onFail also reports an IOException raised before any status arrives. The worker thread reads the
 * builder fields, so they must be set before connect.
 */
package ramz.chu.chuapplication.modules;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ramz.chu.chuapplication.G;

/**
 * Fetches a url on a background thread, keeps the answer in G.DIR_CACHE under pathName and hands
 * it to the listener; the listener is called on that thread.
 */
public class ModuleWebService {

    /**
     * onDataProgress fires once the status code is read and before it is checked, so it also comes
     * before a non-200 onFail.
     */
    public interface Listener {
        void onDataProgress();

        void onDataReceive(String cachePath, String data);

        void onFail(String error);
    }

    /**
     * headers[i] is sent under HEADER_NAMES[i], so headers() must take its values in this order.
     */
    private static final String[] HEADER_NAMES = {"Cache-Control", "Pragma", "Expires", "Accept"};

    private String url;
    /**
     * Starts all null, so without a headers() call no header is sent.
     */
    private String[] headers = new String[HEADER_NAMES.length];
    private String pathName;
    private Listener listener;

    public ModuleWebService url(String url) {
        this.url = url;
        return this;
    }

    public ModuleWebService headers(String cacheControl, String pragma, String expires, String accept) {
        headers = new String[]{cacheControl, pragma, expires, accept};
        return this;
    }

    public ModuleWebService pathName(String pathName) {
        this.pathName = pathName;
        return this;
    }

    public ModuleWebService listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void connect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    for (int i = 0; i < HEADER_NAMES.length; i++) {
                        // Null and empty values are skipped, so passing "" leaves that header out;
                        // ModuleWebServiceTest passes "" for Expires and Accept.
                        if (headers[i] != null && !headers[i].equals("")) {
                            connection.setRequestProperty(HEADER_NAMES[i], headers[i]);
                        }
                    }
                    int status = connection.getResponseCode();
                    listener.onDataProgress();
                    // Any status but 200 ends here with onFail("HTTP " + status), and nothing is
                    // cached; an unknown method gets 404 from the catalogue server, so it reports
                    // "HTTP 404".
                    if (status != HttpURLConnection.HTTP_OK) {
                        listener.onFail("HTTP " + status);
                        return;
                    }

                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    InputStream input = connection.getInputStream();
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = input.read(buffer)) != -1) {
                        body.write(buffer, 0, count);
                    }
                    input.close();

                    // The file is written before the callback, so cachePath already holds the body
                    // when onDataReceive runs; a later fetch with the same pathName overwrites it.
                    String path = G.DIR_CACHE + "/" + pathName;
                    FileOutputStream output = new FileOutputStream(path);
                    body.writeTo(output);
                    output.close();
                    listener.onDataReceive(path, body.toString("UTF-8"));
                } catch (IOException e) {
                    // A malformed url, a refused connection and a failed cache write all end here,
                    // and error is the exception's toString.
                    listener.onFail(e.toString());
                }
            }
        }).start();
    }
}
