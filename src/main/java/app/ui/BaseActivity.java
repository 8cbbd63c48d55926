/*
 * Base activity that the app's screens can extend. It wraps each new base context through
 * LocaleHelper, and in onCreate it stores the application context and tints the status bar from
 * the theme colour. It also provides helpers: cross-fading action bar colours, measuring the
 * action bar, content area and status bar, and hiding the soft keyboard.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.appyet.context.ApplicationContext;
import com.ubicar.track.R;
import app.core.log.ErrorLogger;
import app.core.locale.LocaleHelper;
import base.common.util.AppUtils;
import settings.theme.ThemeConfig;

public class BaseActivity extends AppCompatActivity {
    public ApplicationContext appContext;
    /**
     * Last plain colour applied by setActionBarColor. It stays null until the first call, so that
     * call sets the colour directly with no animation.
     */
    public Drawable previousDrawable = null;

    /**
     * colorHex is an ARGB int, not a string. After the first call, each call fades from the
     * previous colour to the new one over 200 ms. For example, red then blue sets red at once,
     * then fades red to blue.
     */
    public void setActionBarColor(int colorHex) {
        ColorDrawable colorDrawable = new ColorDrawable(colorHex);

        if (null == previousDrawable) {
            getSupportActionBar().setBackgroundDrawable(colorDrawable);
        } else {
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previousDrawable, colorDrawable});

            getSupportActionBar().setBackgroundDrawable(transitionDrawable);

            transitionDrawable.startTransition(200);
        }

        // Stores the plain ColorDrawable rather than the transition, so the next fade starts from
        // one solid colour.
        previousDrawable = colorDrawable;
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // Because the wrapped context is attached here, resources that this activity loads later
        // resolve through the LocaleHelper context.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    public int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        int[] actionBarSizeAttr = new int[]{R.attr.actionBarSize};
        TypedArray a = obtainStyledAttributes(typedValue.data, actionBarSizeAttr);
        // Returns -1 when the attribute has no dimension. recycle frees the TypedArray after the
        // value is read.
        int actionBarSize = a.getDimensionPixelSize(0, -1);
        a.recycle();
        return actionBarSize;
    }

    public int getContentHeight() {
        // Returns 0 until the content view has been laid out.
        return findViewById(android.R.id.content).getHeight();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform dimen is missing, so the method then returns
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setStatusBarColorHex(String colorHex) {
        // Color.parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException
        // on bad input, which this method does not catch.
        int colorCode = Color.parseColor(colorHex);
        setStatusBarColor(colorCode);
    }

    public void applyThemeStatusBarColor() {
        // Window.setStatusBarColor exists only from API 21. On older devices the call is skipped
        // and the status bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // A malformed theme colour string throws here, and the catch below logs it instead
                // of crashing onCreate.
                int colorCode = Color.parseColor(ThemeConfig.ActionBarBgColor);
                getWindow().setStatusBarColor(AppUtils.darkenColor(colorCode, 0.2));
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }
    }

    public void setStatusBarColor(int colorCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Applies the colour after passing it to AppUtils.darkenColor with 0.2, the same
                // factor applyThemeStatusBarColor uses.
                getWindow().setStatusBarColor(AppUtils.darkenColor(colorCode, 0.2));
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }
    }

    public void hideSoftKeyboard(View view) {
        // A null view is ignored because there is no window token to hide input for.
        if (view == null) {
            return;
        }

        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the application class to be ApplicationContext; otherwise it throws
        // ClassCastException. It runs before super.onCreate, so appContext is already set for
        // anything super.onCreate triggers.
        appContext = (ApplicationContext) getApplicationContext();
        applyThemeStatusBarColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
