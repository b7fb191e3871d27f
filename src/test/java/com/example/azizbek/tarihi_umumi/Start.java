/*
 * Runs the app on Robolectric from splash to contents and holds the two helpers that AppTest also
 * uses. next polls the main looper until an activity reports a launched intent. shown reads each
 * list row through the adapter, so it works for rows that are not on screen.
 */
package com.example.azizbek.tarihi_umumi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start on its host, Robolectric, run by `mvn test -Dtest=Start`: it opens the splash,
 * waits it out, follows it into the contents and prints what that screen shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(Vkhod.class).setup().get();
        // The contents screen is built from the intent that the splash launched, so any extras the
        // splash set reach it.
        Activity contents = Robolectric.buildActivity(Mundarija.class, next(splash)).setup().get();
        System.out.println(contents.getTitle());
        for (String row : shown(contents.findViewById(R.id.my_list))) {
            System.out.println("  " + row);
        }
    }

    /** The text of each row that the list shows. */
    static List<String> shown(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Passing null as the convert view makes the adapter build a new row view each time,
            // so every position can be read, whether laid out or not.
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.text_name);
            rows.add(row.getText().toString());
        }
        return rows;
    }

    /** Waits up to five seconds for the activity to start another one, and returns its intent. */
    static Intent next(Activity activity) throws InterruptedException {
        Intent in = null;
        // At most 50 passes of 100 ms each, or about 5 s; the loop ends at the first pass that
        // finds an intent.
        for (int i = 0; i < 50 && in == null; i++) {
            Thread.sleep(100);
            // Running the main looper's pending tasks lets work queued during the sleep, such as a
            // launch, happen before the check.
            shadowOf(Looper.getMainLooper()).idle();
            in = shadowOf(activity).getNextStartedActivity();
        }
        // The result is null if nothing started within the five seconds.
        return in;
    }
}
