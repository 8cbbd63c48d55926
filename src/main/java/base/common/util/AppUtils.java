package base.common.util;

import android.graphics.Color;
import android.webkit.MimeTypeMap;

public class AppUtils {
    /**
     * Scales each colour channel down by the given fraction (0.2 is 20% darker); alpha is kept.
     */
    public static int darkenColor(int color, double fraction) {
        // Casts round down: with fraction 0.2 the factor is 0.8, so #3F51B5 becomes #324090
        // (63→50, 81→64, 181→144).
        double factor = 1 - fraction;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * factor),
                (int) (Color.green(color) * factor), (int) (Color.blue(color) * factor));
    }

    /**
     * The MIME type of the URL's file extension, or null when it has none or the type is unknown.
     */
    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
