/*
 * Tests the two voice-driven search screens end to end on the simulated phone, each test starting
 * from the additional-features screen reached by the shared setup. Both tests walk the same path:
 * open the search from its calling screen, speak a phrase through the search field's microphone
 * with say, check the narrowed results, tap a row twice, and then confirm that the calling screen
 * is back on top with the picked value filled in. The helpers read widget text and look up views
 * by id within a view tree.
 */
package hr.obnorix.barapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.Phone;
import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.ArticleQuickSearchActivity;
import hr.obnorix.barapp.activities.NewDocumentActivity;
import hr.obnorix.barapp.activities.SearchArticlesActivity;
import hr.obnorix.barapp.activities.SearchPartnerAndLocationActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Job 39: the search screens, an article by name (from the article check) and a partner or
 * location (from a new document's header), each spoken into the phone's speech recognizer.
 */
public class SearchJobsTest extends JobTestBase {

    @Before
    public void loggedInWithMasterData() {
        syncUsersAndLogin("marko", "marko123");
        syncMasterData();
        // Backs out until the main screen is on top again, because the syncs before this may leave
        // other screens open.
        while (phone.top() != main) {
            back();
        }
        assertTrue(phone.waitIdle(30_000));
        tap(main.findViewById(R.id.additionalFeaturesButton));
        assertTrue(phone.waitIdle(30_000));
    }

    /** From the article check: a word with no article, then a spoken name; the article picked goes back to the check. */
    @Test
    public void searchArticleByName() {
        tap(phone.findByText("Provjera artikla"));
        assertTrue(phone.waitIdle(30_000));
        tap(phone.top().findViewById(R.id.selectBusinessOperatorNextButton));
        assertTrue(phone.waitIdle(30_000));
        Activity check = phone.top();
        assertEquals(ArticleQuickSearchActivity.class, check.getClass());
        menu(R.id.articleQuickSearchActionSearchByName);
        SearchArticlesActivity search = (SearchArticlesActivity) phone.top();

        type(search.findViewById(R.id.searchEditText), "kava");
        assertTrue(phone.waitIdle(10_000));
        // The typed word matches no article, so the screen shows its nothing-found message rather
        // than an empty list.
        assertMessage(search.getString(R.string.search_article_nothing_found));
        say(search, "svježe mlijeko");
        // Reads the name of every row view in the window, so this checks that the spoken phrase
        // narrows the list to exactly one article.
        assertEquals(Arrays.asList("Mlijeko svježe 2,8% 1 L"), names(search, R.id.searchArticlesViewName));

        View row = phone.findByText("Mlijeko svježe 2,8% 1 L");
        tap(row);
        tap(row);
        assertTrue(phone.waitIdle(30_000));
        assertEquals(check, phone.top());
        // The picked article's code is written into the check screen's code field, which shows the
        // result travelled back to that same check activity.
        assertEquals("3850104000011", text(check.findViewById(R.id.articleQuickSearchRtCodeEditText)));
    }

    /** From a new document's header: all partners and locations of the type, narrowed by a spoken word; the one picked fills the header. */
    @Test
    public void searchPartnerAndLocation() {
        tap(phone.findByText("Izrada dokumenta"));
        assertTrue(phone.waitIdle(30_000));
        tap(phone.top().findViewById(R.id.fabAddList));
        assertTrue(phone.waitIdle(30_000));
        NewDocumentActivity header = (NewDocumentActivity) phone.top();
        tap(header.findViewById(R.id.searchPartnerLocationButton));
        assertTrue(phone.waitIdle(30_000));
        SearchPartnerAndLocationActivity search = (SearchPartnerAndLocationActivity) phone.top();
        // With no word entered yet, the list holds every partner and location of the type, so it
        // has more than one row.
        assertTrue(((RecyclerView) search.findViewById(R.id.searchResultRecyclerView)).getAdapter().getItemCount() > 1);

        say(search, "dubrava");
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.searchResultRecyclerView)).getAdapter().getItemCount());
        View row = phone.findByText("Poslovnica Dubrava");
        tap(row);
        tap(row);
        assertTrue(phone.waitIdle(30_000));
        assertEquals(header, phone.top());
        // The header text is the partner name, then the location name, then the two codes in
        // parentheses.
        assertEquals("Trgovina Luka d.o.o. Poslovnica Dubrava(P001#L2)", text(header.findViewById(R.id.partnerLocationTextView)));
    }

    /** The search field's microphone hears the phrase (see speak). */
    private void say(Activity search, String phrase) {
        // Speaks into the end icon of the search field's layout, which is the microphone.
        speak(shownIn(search.findViewById(R.id.searchTextInputLayout), com.google.android.material.R.id.text_input_end_icon), phrase);
        assertEquals(phrase, text(search.findViewById(R.id.searchEditText)));
        // Moves the phone's clock on 500 ms and then waits until the phone is idle, so the search
        // started by the spoken text has run before callers read the results.
        phone.advance(500);
        assertTrue(phone.waitIdle(10_000));
    }

    private static String text(View v) {
        return String.valueOf(((TextView) v).getText());
    }

    private static List<String> names(Activity a, int id) {
        List<String> out = new ArrayList<>();
        // Walks the whole window and keeps the text of each view with that id, in visit order.
        Phone.visit(a.getWindow().getDecorView(), v -> {
            if (v.getId() == id) {
                out.add(text(v));
            }
        });
        return out;
    }

    private static View shownIn(View root, int id) {
        // Uses a one-element array so the lambda can store its result. Only the first match is
        // kept, and the method returns null when nothing in the tree matches.
        View[] hit = {null};
        Phone.visit(root, v -> {
            if (hit[0] == null && v.getId() == id) {
                hit[0] = v;
            }
        });
        return hit[0];
    }
}
