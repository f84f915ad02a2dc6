package com.torvavex.douyin.record;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Taps on the record, music and publish screens, for the tests of this package. */
final class RecordUi {

    private RecordUi() {
    }

    /** Taps the view (in the activity, else in the latest dialog) and lets the app settle; returns the screen then. */
    static Activity tap(AppDriver driver, Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) view = ShadowDialog.getLatestDialog().findViewById(id);
        view.performClick();
        return driver.settle();
    }

    /** Taps the view that shows text on the screen (a stand-in's button) and lets the app settle; returns the screen then. */
    static Activity tapText(AppDriver driver, Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return driver.settle();
    }

    /** Taps the view id (0: the row itself) in row position of the list and lets the app settle. */
    static Activity tapRow(AppDriver driver, RecyclerView list, int position, int id) {
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        return driver.settle();
    }

    /** The view of row position, laid out afresh on a tall list so that every row has one. */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Settles until done holds (uploads run on the upload SDK's own threads), at most 20 s. */
    static Activity settleUntil(AppDriver driver, BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            driver.settle();
        }
        return driver.current();
    }
}
