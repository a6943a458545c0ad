/*
 * Shared helpers for the browse tests. startMain brings up MainAty; openColumn and fromHome return
 * the Intent the app would start, and launch turns such an Intent into a running, visible
 * activity. layout, texts, shows and click walk the visible view tree to read or click on-screen
 * text. Each of those first idles Robolectric's main looper, so pending posts have run before
 * views are read.
 */
package com.fenrelia.evvorix.browse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.bean.RootColumnId;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.NavigationUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import swl.com.requestframe.entity.ChildColumn;

/** What the browsing tests share: the started main screen, a column opened as the app opens it, the texts a screen shows. */
final class Browse {
    private Browse() {
    }

    /**
     * Builds MainAty without making it visible and waits until RootColumnId.specialId is no longer
     * -1. It then empties the started-activity queue, so a later getNextStartedActivity returns
     * only what the test itself opened.
     */
    static MainAty startMain() {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.pointGrantedAppAt(app);
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        Await.until(() -> RootColumnId.specialId != -1);
        // Each call removes one queued Intent, so the loop ends once the queue is empty.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened (the advert page)
        }
        return main;
    }

    /** The child `id` of column `parent` as the stand-in serves it, opened by NavigationUtils.openColumn. */
    static Intent openColumn(MainAty main, int parent, int id) {
        // Blocks on the first result of the portal API's contents for column parent. Every child
        // whose id matches is opened; if none matches, nothing starts and null comes back.
        for (ChildColumn column : Await.first(PortalRepository.getApi().getMainColumnContents(parent)).getData().getChildColumnList()) {
            if (column.getId() == id) {
                // openColumn takes a Kotlin function, so the callback returns Unit and ignores the
                // type it is given.
                NavigationUtils.openColumn(main, column, type -> kotlin.Unit.INSTANCE);
            }
        }
        return shadowOf(main).getNextStartedActivity();
    }

    /** Clicks the home page's item titled `text`, scrolling the home list to it, and returns what it opened. */
    static Intent fromHome(MainAty main, String text) {
        Await.until(() -> {
            RecyclerView list = main.findViewById(R.id.homeList);
            // Scrolls to positions 0, 1, 2 and so on until the text appears, so that a row far
            // down gets bound. A missing home list skips the loop, and the wait simply tries
            // again.
            for (int i = 0; list != null && i < list.getAdapter().getItemCount() && !texts(main).contains(text); i++) {
                list.scrollToPosition(i);
            }
            return texts(main).contains(text);
        });
        click(main, text);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Runs the activity through setup and attaches it to a window, so its views can be measured
     * and clicked.
     */
    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Lays the screen out so its lists bind. */
    static View layout(Activity activity) {
        // Lets queued main-looper work, such as adapter updates, finish before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 4000 pixel frame, so lists lay out a tall run of rows; rows placed below
        // that height may stay unbound and unseen by texts or click.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /**
     * Texts in depth-first tree order. A view that is not VISIBLE is skipped together with all its
     * children.
     */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(layout(activity), out, null);
        return out;
    }

    /** Waits until the screen shows `text`. */
    static void shows(Activity activity, String text) {
        try {
            // A timed-out wait that surfaces as AssertionError is thrown again with the texts on
            // screen at that moment, so a failure shows what was there instead.
            Await.until(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not among " + texts(activity));
        }
    }

    /** Clicks the shown view whose text is `text`, or its nearest clickable parent. */
    static void click(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        collect(layout(activity), new ArrayList<>(), view -> {
            // contentEquals compares characters, so a styled CharSequence still matches a plain
            // String.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                found.add(view);
            }
        });
        if (found.isEmpty()) {
            throw new AssertionError("\"" + text + "\" not among " + texts(activity));
        }
        // When several views show the same text, the first one in depth-first order is used.
        View view = found.get(0);
        // Climbs from the TextView to the first parent with a click listener, so a label inside a
        // clickable row clicks the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private interface Visitor {
        void visit(View view);
    }

    /**
     * The visitor, when given, sees a view before its text is added; children are visited in index
     * order, and an invisible view stops the walk below it.
     */
    private static void collect(View view, List<String> out, Visitor visitor) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (visitor != null) {
            visitor.visit(view);
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, visitor);
            }
        }
    }
}
