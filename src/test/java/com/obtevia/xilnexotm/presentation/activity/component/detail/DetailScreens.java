package com.obtevia.xilnexotm.presentation.activity.component.detail;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnexotm.AppStatics;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.report.DateRange;
import com.obtevia.xilnexotm.report.filter.SaleStatusFilter;

import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.function.BooleanSupplier;

import standin.RetailBackend;

/**
 * What the detail-screen tests share: the signed-in manager of the stand-in back end, a detail
 * screen opened and then given the filter its configuration screen would return (outlets Main
 * Street and Harbour Mall, completed sales, a custom period of whole days before today), and the
 * texts the screen shows once its list is laid out.
 */
final class DetailScreens {

    private DetailScreens() {
    }

    static void signIn() throws Exception {
        RetailBackend.start(RetailBackend.DEFAULT_PORT);
        AppStatics.reset();
        UserAccount manager = new UserAccount("manager", 1,
                new Token(RetailBackend.issueToken("manager"), new Date(System.currentTimeMillis() + 3_600_000L)));
        SessionManager.getInstance().saveUser(manager);
        SessionManager.getInstance().setCurrentUser(manager);
    }

    /** Completed sales of the two outlets from fromDaysAgo to toDaysAgo (days before today). */
    static ReportRequest twoOutlets(int fromDaysAgo, int toDaysAgo) {
        ReportRequest filter = new ReportRequest();
        filter.setCustomPeriod(new DateRange(day(fromDaysAgo), day(toDaysAgo)));
        filter.setSaleStatus(SaleStatusFilter.COMPLETED);
        filter.setItems(Arrays.asList(new Option("OUT01", "Main Street"), new Option("OUT02", "Harbour Mall")));
        return filter;
    }

    /** Noon of the day daysAgo days before today, in the device's time zone. */
    static Date day(int daysAgo) {
        return Date.from(LocalDate.now().minusDays(daysAgo).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * Opens the screen as the catalogue does (a new component), waits for its first report and lays
     * it out, then hands it the filter as the configuration screen's OK result and waits for that
     * report, whose rows are then bound into the holders of the first.
     */
    static <T extends BaseComponentDetailActivity> T open(Class<T> screen, ReportRequest filter) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("d_id", (String) null)).setup().get();
        await(() -> loaded(activity));
        texts(activity);
        Intent result = new Intent()
                .putExtra("extra.existingFilter", filter)
                .putExtra("extra.componentId", activity.getReportType().getId());
        activity.onActivityResult(1000, Activity.RESULT_OK, result);
        await(() -> loaded(activity));
        return activity;
    }

    /** The list or the error/no-results view is showing (the spinner state hides both). */
    static boolean loaded(Activity activity) {
        return activity.findViewById(R.id.vRecyclerViewContent).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.vErrorRetryView).getVisibility() == View.VISIBLE;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("the screen did not get there in 10 s");
    }

    /** Lays the report list out on a tall screen and returns every shown text, one per line. */
    static String texts(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.vRecyclerViewContent);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view of the given class in the laid-out screen (call texts() first). */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
