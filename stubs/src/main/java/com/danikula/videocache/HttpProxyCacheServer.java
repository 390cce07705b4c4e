// Stand-in for danikula's videocache HttpProxyCacheServer (not served by any registry here): a
// local HTTP proxy on 127.0.0.1 that fetches each original URL once into the app's cache dir
// (keeping at most maxCacheFilesCount files), serves it to the player while it downloads, and
// reports progress to the listeners registered for that URL.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike the library's HttpProxyCacheServer, this stub has no shutdown method, so once built, its
 * server socket and daemon worker threads stay open for the life of the process.
 */
public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";
    private static final String PARTIAL_SUFFIX = ".download";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private final File cacheRoot;
    private final int maxCacheFilesCount;
    private final ServerSocket serverSocket;
    private final int port;
    private final ExecutorService workers = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, TAG);
            t.setDaemon(true);
            return t;
        }
    });
    private final Map<String, Download> downloads = new HashMap<>();
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpProxyCacheServer(Builder builder) throws IOException {
        cacheRoot = builder.cacheRoot;
        maxCacheFilesCount = builder.maxCacheFilesCount;
        if (!cacheRoot.isDirectory() && !cacheRoot.mkdirs()) {
            throw new IOException("Cannot create cache dir " + cacheRoot);
        }
        serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        port = serverSocket.getLocalPort();
        workers.execute(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        });
    }

    /**
     * The cached file's URI when the whole file is cached, else the proxy's URL for it, so
     * playing it caches it.
     */
    public String getProxyUrl(String url) {
        File complete = cacheFile(url);
        if (complete.exists()) {
            complete.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(complete).toString();
        }
        try {
            return "http://127.0.0.1:" + port + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True only when the whole file for this URL is in the cache. */
    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
        if (cacheListener == null || url == null) {
            throw new NullPointerException("listener and url must not be null");
        }
        synchronized (listeners) {
            List<CacheListener> list = listeners.get(url);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                listeners.put(url, list);
            }
            if (!list.contains(cacheListener)) {
                list.add(cacheListener);
            }
        }
    }

    /** Removes the listener from every URL it was registered for. */
    public void unregisterCacheListener(CacheListener cacheListener) {
        synchronized (listeners) {
            for (List<CacheListener> list : listeners.values()) {
                list.remove(cacheListener);
            }
        }
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, fileName(url));
    }

    private static String fileName(String url) {
        String extension = "";
        String path = Uri.parse(url).getLastPathSegment();
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && path.length() - dot <= 5 && path.length() - dot > 1) {
                extension = path.substring(dot).toLowerCase(Locale.US);
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(Charset.forName("UTF-8")));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return name + extension;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void notifyListeners(final String url, final File file, final int percents) {
        final List<CacheListener> list;
        synchronized (listeners) {
            List<CacheListener> registered = listeners.get(url);
            list = registered == null ? Collections.<CacheListener>emptyList() : new ArrayList<>(registered);
        }
        if (list.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (CacheListener listener : list) {
                    listener.onCacheAvailable(file, url, percents);
                }
            }
        });
    }

    /** Deletes the least recently used complete files beyond the allowed count. */
    private void trimCache() {
        File[] files = cacheRoot.listFiles();
        if (files == null) {
            return;
        }
        List<File> complete = new ArrayList<>();
        for (File f : files) {
            if (f.isFile() && !f.getName().endsWith(PARTIAL_SUFFIX)) {
                complete.add(f);
            }
        }
        Collections.sort(complete, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (int i = maxCacheFilesCount; i < complete.size(); i++) {
            if (!complete.get(i).delete()) {
                Log.w(TAG, "Cannot delete " + complete.get(i));
            }
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                workers.execute(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                });
            } catch (IOException e) {
                Log.w(TAG, "Accept failed", e);
            }
        }
    }

    private void serve(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
            String requestLine = reader.readLine();
            long offset = 0;
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Range")) {
                    Matcher m = RANGE.matcher(line.substring(colon + 1).trim());
                    if (m.find()) {
                        offset = Long.parseLong(m.group(1));
                    }
                }
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            OutputStream out = socket.getOutputStream();
            if (parts.length < 2 || parts[1].length() < 2) {
                writeHead(out, "400 Bad Request", null, 0, -1, -1);
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            File complete = cacheFile(url);
            if (complete.exists()) {
                complete.setLastModified(System.currentTimeMillis());
                notifyListeners(url, complete, 100);
                streamComplete(out, complete, offset);
            } else {
                streamDownload(out, download(url), offset);
            }
        } catch (IOException e) {
            Log.d(TAG, "Client connection ended: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void writeHead(OutputStream out, String status, String mime, long offset, long total, long length)
            throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
        head.append("Accept-Ranges: bytes\r\n");
        if (mime != null) {
            head.append("Content-Type: ").append(mime).append("\r\n");
        }
        if (length >= 0) {
            head.append("Content-Length: ").append(length).append("\r\n");
        }
        if (offset > 0 && total >= 0) {
            head.append("Content-Range: bytes ").append(offset).append('-').append(total - 1).append('/').append(total).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes("ISO-8859-1"));
        out.flush();
    }

    private static String mimeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
        return type == null ? "application/octet-stream" : type;
    }

    private static void streamComplete(OutputStream out, File file, long offset) throws IOException {
        long total = file.length();
        if (offset > total) {
            writeHead(out, "416 Range Not Satisfiable", null, 0, -1, 0);
            return;
        }
        writeHead(out, offset > 0 ? "206 Partial Content" : "200 OK", mimeOf(file), offset, total, total - offset);
        RandomAccessFile in = new RandomAccessFile(file, "r");
        try {
            in.seek(offset);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            in.close();
        }
    }

    /** The running download of this URL, started if none runs. */
    private Download download(String url) {
        synchronized (downloads) {
            Download d = downloads.get(url);
            if (d == null) {
                d = new Download(url);
                downloads.put(url, d);
                final Download started = d;
                workers.execute(new Runnable() {
                    @Override
                    public void run() {
                        started.run();
                    }
                });
            }
            return d;
        }
    }

    private void streamDownload(OutputStream out, Download d, long offset) throws IOException, InterruptedException {
        RandomAccessFile in;
        long total;
        String mime;
        synchronized (d) {
            while (!d.started && !d.failed) {
                d.wait();
            }
            if (d.failed) {
                writeHead(out, "502 Bad Gateway", null, 0, -1, 0);
                return;
            }
            total = d.total;
            mime = d.mime;
            in = new RandomAccessFile(d.done ? d.complete : d.partial, "r");
        }
        try {
            if (total >= 0 && offset > total) {
                writeHead(out, "416 Range Not Satisfiable", null, 0, -1, 0);
                return;
            }
            writeHead(out, offset > 0 ? "206 Partial Content" : "200 OK", mime, offset, total, total >= 0 ? total - offset : -1);
            long position = offset;
            byte[] buffer = new byte[8192];
            while (true) {
                long available;
                synchronized (d) {
                    while (d.available <= position && !d.done && !d.failed) {
                        d.wait();
                    }
                    if (d.failed) {
                        return;
                    }
                    available = d.available;
                }
                if (position >= available) {
                    break;
                }
                in.seek(position);
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, available - position));
                if (n <= 0) {
                    break;
                }
                out.write(buffer, 0, n);
                position += n;
            }
            out.flush();
        } finally {
            in.close();
        }
    }

    /** One fetch of an original URL into the cache, read by every client asking for it meanwhile. */
    private class Download {
        final String url;
        final File complete;
        final File partial;
        boolean started;
        boolean done;
        boolean failed;
        long available;
        long total = -1;
        String mime;

        Download(String url) {
            this.url = url;
            this.complete = cacheFile(url);
            this.partial = new File(complete.getPath() + PARTIAL_SUFFIX);
        }

        void run() {
            HttpURLConnection connection = null;
            FileOutputStream file = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                String length = connection.getHeaderField("Content-Length");
                file = new FileOutputStream(partial);
                synchronized (this) {
                    total = length == null ? -1 : Long.parseLong(length.trim());
                    mime = connection.getContentType();
                    started = true;
                    notifyAll();
                }
                InputStream in = connection.getInputStream();
                byte[] buffer = new byte[8192];
                int lastPercents = -1;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    file.write(buffer, 0, n);
                    file.flush();
                    int percents;
                    synchronized (this) {
                        available += n;
                        notifyAll();
                        percents = total > 0 ? (int) (available * 100 / total) : 0;
                    }
                    if (percents != lastPercents && percents < 100) {
                        lastPercents = percents;
                        notifyListeners(url, partial, percents);
                    }
                }
                file.close();
                file = null;
                if (total >= 0 && available != total) {
                    throw new IOException("Got " + available + " of " + total + " bytes for " + url);
                }
                if (!partial.renameTo(complete)) {
                    throw new IOException("Cannot rename " + partial + " to " + complete);
                }
                synchronized (this) {
                    done = true;
                    notifyAll();
                }
                trimCache();
                notifyListeners(url, complete, 100);
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "Caching " + url + " failed", e);
                synchronized (this) {
                    failed = true;
                    notifyAll();
                }
                partial.delete();
            } finally {
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
                synchronized (downloads) {
                    downloads.remove(url);
                }
            }
        }
    }

    public static final class Builder {
        private final File cacheRoot;
        /**
         * When maxCacheFilesCount is never called, this stub keeps every complete file and trims
         * nothing. The library's Builder instead limits the cache by default to 512 MB in total,
         * dropping the least recently used files first.
         */
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            cacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        /** At most this many complete files are kept; the least recently used go first. */
        public Builder maxCacheFilesCount(int count) {
            if (count <= 0) {
                throw new IllegalArgumentException("Max count must be positive");
            }
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            try {
                return new HttpProxyCacheServer(this);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot start the cache proxy", e);
            }
        }
    }
}
