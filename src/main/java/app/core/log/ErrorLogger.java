package app.core.log;

import android.util.Log;

/**
 * Writes caught exceptions to the system log.
 */
public class ErrorLogger {
    public static void log(Exception ex) {
        // An exception without a message is logged with the text "null".
        Log.e("ErrorLogger", String.valueOf(ex.getMessage()), ex);
    }
}
