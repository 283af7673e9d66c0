/*
 * Downloads images on two background threads and sets them on the main thread. The URL is stored
 * as a view tag before the download starts. The result is applied only if the tag still matches,
 * so a view that was reused for another URL does not get the older image.
 */
package app.ui.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.multicom.thearchive.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/** Loads images off the main thread and shows them on it. */
public final class ImageLoader {
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    /** A view that is given another URL before this one arrives shows only the last one. */
    public void load(String url, ImageView view) {
        view.setTag(R.id.image, url);
        executor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // Data that cannot be decoded gives a null bitmap, which clears the view's image
                // when it is set.
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (url.equals(view.getTag(R.id.image))) {
                        view.setImageBitmap(bitmap);
                    }
                });
            } catch (IOException e) {
                // A failed download is only logged, and the view keeps what it showed.
                Timber.d("Image %s not loaded: %s", url, e);
            }
        });
    }
}
