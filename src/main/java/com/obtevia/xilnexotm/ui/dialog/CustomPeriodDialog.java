package com.obtevia.xilnexotm.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.obtevia.xilnexotm.R;

import java.util.Locale;

/**
 * Asks for a custom period with two date pickers (from, to) and hands both dates to its listener
 * as dd-MM-yyyy strings when the positive button is pressed.
 */
public class CustomPeriodDialog extends AlertDialog {

    public interface CustomPeriodListener {
        void onPeriodSelected(String from, String to);
    }

    private final DatePicker vDateFrom;
    private final DatePicker vDateTo;

    public CustomPeriodDialog(Context context, final CustomPeriodListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_period, null);
        vDateFrom = view.findViewById(R.id.vDateFrom);
        vDateTo = view.findViewById(R.id.vDateTo);
        setTitle(R.string.config_custom_period_title);
        setView(view);
        setButton(BUTTON_POSITIVE, context.getString(R.string.general_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onPeriodSelected(format(vDateFrom), format(vDateTo));
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.general_cancel), (DialogInterface.OnClickListener) null);
    }

    private static String format(DatePicker picker) {
        return String.format(Locale.US, "%02d-%02d-%04d", picker.getDayOfMonth(), picker.getMonth() + 1, picker.getYear());
    }

    /**
     * The buttons exist only once the dialog has been shown, so call this after show().
     */
    public void setPositiveButtonText(String text) {
        getButton(BUTTON_POSITIVE).setText(text);
    }

    /**
     * The buttons exist only once the dialog has been shown, so call this after show().
     */
    public void setNegativeButtonText(String text) {
        getButton(BUTTON_NEGATIVE).setText(text);
    }
}
