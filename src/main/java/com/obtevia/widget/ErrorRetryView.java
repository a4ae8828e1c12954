package com.obtevia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtevia.xilnexotm.R;

/**
 * An error message with a "tap to retry" hint. The whole view is the tap target: callers set
 * their retry action with setOnClickListener.
 */
public class ErrorRetryView extends LinearLayout {
    private TextView vErrorDescription;

    public ErrorRetryView(Context context) {
        this(context, null);
    }

    public ErrorRetryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.view_error_retry, this, true);
        vErrorDescription = findViewById(R.id.vErrorDescription);
    }

    public void setErrorDescription(String description) {
        vErrorDescription.setText(description);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
