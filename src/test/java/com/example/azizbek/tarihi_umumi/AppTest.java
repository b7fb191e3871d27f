/*
 * Drives the splash, contents, text and about screens under Robolectric and checks what each shows
 * or starts. putRows writes rows into the same database copy that the contents screen reads, so a
 * test calls it before building Mundarija. Start.next waits for an activity launch and Start.shown
 * reads the list's row texts; both are shared with Start.
 */
package com.example.azizbek.tarihi_umumi;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The order matters because the contents list must match insert order, and the first two rows
     * share the word used by the search test.
     */
    private static final List<String> ROWS = asList("Qadimgi Misr", "Qadimgi Rim", "Buyuk Ipak yo'li");

    @Test
    public void splashStartsContentsAfterTwoTicksAndSwallowsBack() throws Exception {
        Vkhod splash = Robolectric.buildActivity(Vkhod.class).setup().get();
        // Back is pressed before the timer fires; 1.5 s later nothing has started and the splash
        // is not finishing, so back is ignored.
        splash.onBackPressed();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Start.next waits up to five more seconds, so the splash must open Mundarija within about
        // 6.5 s in all.
        assertEquals(Mundarija.class.getName(), Start.next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // recreate stands in for a configuration change: the launch must still happen once, and
        // waiting another 500 ms must show no second launch.
        Vkhod turned = Robolectric.buildActivity(Vkhod.class).setup().recreate().get();
        assertNotNull(Start.next(turned));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(turned).getNextStartedActivity());
        assertTrue(turned.isFinishing());
    }

    @Test
    public void contentsListTheShippedEmptyTableThenTheCopysRowsInOrderAndCloseIt() {
        // The contents screen is destroyed before any rows are added, so the shipped table lists 0
        // rows and destroy must have closed d_db.
        Mundarija empty = Robolectric.buildActivity(Mundarija.class).setup().destroy().get();
        assertEquals(0, empty.listView.getCount());
        assertFalse(empty.d_db.isOpen());
        putRows();
        assertEquals(ROWS, Start.shown(contents().listView));
    }

    @Test
    public void searchMatchesTitlesIgnoringCaseAndTheQuerysBlanks() {
        putRows();
        Mundarija m = contents();
        SearchView search = (SearchView) menu(m).findItem(R.id.searching).getActionView();
        // The query is not submitted, so filtering must follow each text change; lower-case
        // "qadimgi" matches both titles that start with "Qadimgi".
        search.setQuery("qadimgi", false);
        assertEquals(ROWS.subList(0, 2), Start.shown(m.listView));
        search.setQuery("IPAK", false);
        assertEquals(asList("Buyuk Ipak yo'li"), Start.shown(m.listView));
        // Position 0 of the filtered list opens the filtered row's text, not the first row of the
        // full table.
        m.listView.performItemClick(null, 0, 0);
        assertEquals("text of Buyuk Ipak yo'li", shadowOf(m).getNextStartedActivity().getStringExtra("TEXT"));
        // A query of blanks only counts as empty and shows all three rows; "rim " below matches
        // only after its trailing blank is dropped.
        search.setQuery("  ", false);
        assertEquals(ROWS, Start.shown(m.listView));
        search.setQuery("rim ", true);
        assertEquals(asList("Qadimgi Rim"), Start.shown(m.listView));

        search.setQuery("Xitoy", false);
        // With no match, the list shows one error row, and clicking that row starts nothing.
        assertEquals(asList(m.getString(R.string.error)), Start.shown(m.listView));
        m.listView.performItemClick(null, 0, 0);
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void rowOpensItsTextUnderAnUpArrowToContents() {
        putRows();
        Mundarija m = contents();
        // Position 1 in the unfiltered list is "Qadimgi Rim", whose stored text putRows set to
        // "text of Qadimgi Rim".
        m.listView.performItemClick(null, 1, 1);
        Intent in = shadowOf(m).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), in.getComponent().getClassName());

        TextActivity text = Robolectric.buildActivity(TextActivity.class, in).setup().get();
        assertEquals("text of Qadimgi Rim", text.textView.getText().toString());
        assertTrue((text.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(Mundarija.class.getName(), text.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void aboutItemOpensAboutText() {
        Mundarija m = contents();
        // performIdentifierAction returns true only when the selected item was handled.
        assertTrue(menu(m).performIdentifierAction(R.id.oidi, 0));
        Intent in = shadowOf(m).getNextStartedActivity();
        assertEquals(About.class.getName(), in.getComponent().getClassName());

        About about = Robolectric.buildActivity(About.class, in).setup().get();
        // The about layout's first child under the content frame is expected to be the TextView
        // that holds R.string.about.
        TextView shown = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about), shown.getText().toString());
    }

    /** Puts ROWS into the app's copy of tarih.db, the one that ExternalDbOpenHelper reuses. */
    private void putRows() {
        Context context = RuntimeEnvironment.getApplication();
        // Opening and closing once forces the asset copy; the helper's handle is read-only, so the
        // copy is reopened for writing.
        new ExternalDbOpenHelper(context, "tarih.db").openDataBase().close();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath("tarih.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String row : ROWS) {
            // Rows go into table insho, with columns mudarija and text; the text is "text of "
            // plus the title, as the other tests assert.
            db.execSQL("insert into insho (mudarija, text) values (?, ?)", new Object[] {row, "text of " + row});
        }
        db.close();
    }

    private Mundarija contents() {
        return Robolectric.buildActivity(Mundarija.class).setup().get();
    }

    private Menu menu(Mundarija m) {
        // The menu is read from the appcompat toolbar that serves as the action bar, where the
        // activity inflated its items.
        return ((Toolbar) m.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }
}
