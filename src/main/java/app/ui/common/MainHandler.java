/*
 * Shares one Handler bound to the main looper, so any thread can queue work onto the UI thread,
 * delay it or cancel it.
 */
package app.ui.common;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    public Handler handler = new Handler(Looper.getMainLooper());
    public volatile static MainHandler instance;

    public static MainHandler getInstance() {

        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(long delay, Runnable runnable) {
        // This method takes the delay first and the runnable second, the reverse of
        // Handler.postDelayed. The delay is in milliseconds.
        handler.postDelayed(runnable, delay);
    }

    public void removeCallbacks(Runnable runnable) {
        // A null runnable is skipped and never passed to the handler.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
