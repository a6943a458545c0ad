/*
 * Drives SearchAty and Search1Aty, each launched with an Intent from a started main screen. Each
 * step clicks a shown text or sets input, then waits with shows until the expected title or label
 * appears; clicks that play are checked through the next started Intent.
 */
package com.fenrelia.evvorix.browse;

import static com.fenrelia.evvorix.browse.Browse.click;
import static com.fenrelia.evvorix.browse.Browse.launch;
import static com.fenrelia.evvorix.browse.Browse.shows;
import static com.fenrelia.evvorix.browse.Browse.startMain;
import static com.fenrelia.evvorix.browse.Browse.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.activity.PlayAty;
import com.fenrelia.evvorix.activity.Search1Aty;
import com.fenrelia.evvorix.activity.SearchAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from the home page (hot words, suggestions, results, history) and from the VOD page. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void aHotWordFindsItsTitleWhichPlaysAndIsKeptInHistory() {
        MainAty main = startMain();
        Activity search = launch(SearchAty.class, new Intent(main, SearchAty.class));
        // Clicking the hot word "Rio em Chamas" runs the search; its result shows as "Rio on
        // Fire", and clicking it must start PlayAty for m001.
        shows(search, "Rio em Chamas");
        click(search, "Rio em Chamas");
        shows(search, "Rio on Fire");
        click(search, "Rio on Fire");
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayAty.class.getName(), play.getComponent().getClassName());
        assertEquals("m001", play.getStringExtra("contentId"));

        // A second SearchAty shows the title again, this time from the saved search history.
        Activity again = launch(SearchAty.class, new Intent(main, SearchAty.class));
        shows(again, "Rio on Fire");
    }

    @Test
    public void typedKeywordsShowTheirSuggestionsAndATappedOneItsResults() {
        Activity search = launch(SearchAty.class, new Intent(startMain(), SearchAty.class));
        EditText input = search.findViewById(R.id.searchEt);
        // Each setText brings suggestions for the new text; the assertFalse checks that the second
        // keyword's suggestions replace those of the first.
        input.setText("Plant");
        shows(search, "Night Shift");
        input.setText("Samba");
        shows(search, "The Last Samba");
        assertFalse(texts(search).contains("Night Shift"));
        click(search, "The Last Samba");
        // The result shows a director line made of the R.string.dector label followed by the name,
        // so the expected text is built the same way.
        shows(search, search.getString(R.string.dector) + "João Prado");
    }

    @Test
    public void theVodPageSearchFindsATitle() {
        Activity search = launch(Search1Aty.class, new Intent(startMain(), Search1Aty.class));
        // The saved history loads first; a search sent before it would be replaced by it.
        shows(search, search.getString(R.string.search1_no_history));
        ((EditText) search.findViewById(R.id.search1Input)).setText("Samba");
        search.findViewById(R.id.search1Go).performClick();
        shows(search, "O Último Samba");
    }
}
