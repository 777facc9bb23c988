/*
 * Fetches url with a blocking OkHttp GET and copies the body into a target file, wrapped in a lazy
 * Single that runs on the io scheduler whenever it is subscribed. A failed response, a missing
 * body or an empty body is handed to a CallbackDispatcher together with the response.
 */
package datamanager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.callbacks.ActionRunner;
import app.callbacks.CallbackDispatcher;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads url into a file. An answer without content fails with the download-invalid-content
 * error.
 */
public final class DownloadTask {

    /**
     * One client shared by every task, so all downloads use the same connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final String url;
    /** The download in flight, or null. */
    public Disposable pendingDownload;

    public DownloadTask(String url) {
        this.url = url;
    }

    /** Downloads into target on Schedulers.io(). */
    public Single<File> download(File target) {
        return Single.fromCallable(() -> {
                    try (Response response = CLIENT.newCall(new Request.Builder().url(url).get().build()).execute()) {
                        ResponseBody body = response.body();
                        // contentLength() is -1 when the length is unknown, so this only catches
                        // an explicit zero; a body that turns out empty is caught by the byte
                        // count below.
                        if (!response.isSuccessful() || body == null || body.contentLength() == 0) {
                            new CallbackDispatcher(this, 11).apply(response);
                        }
                        File parent = target.getParentFile();
                        // The exists check comes first because mkdirs() returns false for a
                        // directory that is already there.
                        if (parent != null && !parent.exists() && !parent.mkdirs()) {
                            throw new IOException("cannot create " + parent);
                        }
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            long total = 0;
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                total += n;
                            }
                            // A total of zero means the stream ended before any byte, even though
                            // the header did not say so.
                            if (total == 0) {
                                new CallbackDispatcher(this, 11).apply(response);
                            }
                        }
                        return target;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doFinally(new ActionRunner(this, 6));
    }
}
