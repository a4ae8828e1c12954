/*
 * Hides the on-screen keyboard for the view that currently has focus in an activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void hideKeyboard(Activity activity) {
        // A null activity is ignored rather than causing a failure.
        if (activity == null) return;

        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // only when a view has focus
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView != null) {
            // The focused view's window token tells the input method which window's keyboard to
            // close.
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

}
