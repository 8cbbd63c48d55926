package settings.theme;

/**
 * The app's theme colours, as hex strings.
 */
public class ThemeConfig {
    /**
     * Must be a colour string; the status bar shows it darkened by 0.2, as 0xFF324090.
     */
    public static String ActionBarBgColor = "#3F51B5";
}
