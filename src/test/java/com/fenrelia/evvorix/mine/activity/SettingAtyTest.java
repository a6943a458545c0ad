/*
 * Drives the settings screen under Robolectric against the local server that
 * StandIn.pointGrantedAppAt sets up for the application, and checks what each setting changes
 * elsewhere in the app. Each test starts from openSettings, which also stores the server handle so
 * later assertions can read the requests it received. The follow and restartedMain helpers chain
 * screens by taking the intent the current activity started and building the target activity from
 * it. A test therefore walks the same path a tap would, with each screen receiving the extras its
 * caller put in the intent.
 */
package com.fenrelia.evvorix.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.activity.SettingCodeAty;
import com.fenrelia.evvorix.activity.SettingLanguageAty;
import com.fenrelia.evvorix.view.OptionDialog;
import com.fenrelia.evvorix.view.dialog.SimpleDialog;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The settings screen: language, portal, update check and download, and the about screen's version. */
@RunWith(RobolectricTestRunner.class)
public class SettingAtyTest {
    /**
     * Set by openSettings and null until a test calls it; among these tests only the portal test
     * reads it.
     */
    private StandInServer server;

    private SettingAty openSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The app is pointed at the server before the activity is built, so SettingAty's first
        // requests already go there.
        server = StandIn.pointGrantedAppAt(app);
        // setup() runs the activity through its lifecycle to the resumed state before it is
        // returned.
        return Robolectric.buildActivity(SettingAty.class).setup().get();
    }

    /** Taps a row of a screen and opens the screen it starts. */
    private static <T extends Activity> T follow(Activity from, int row, Class<T> screen) {
        from.findViewById(row).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call on
        // the same activity returns a later one. The check below fails the test early if the row
        // opened a different screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The main screen the settings restart (a second after the choice). */
    private static MainAty restartedMain(Activity from) {
        // idleFor advances the paused main looper by one second of simulated time, which lets the
        // delayed restart be posted. A shorter span would leave no started intent to read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent restart = shadowOf(from).getNextStartedActivity();
        assertEquals(MainAty.class.getName(), restart.getComponent().getClassName());
        return Robolectric.buildActivity(MainAty.class, restart).setup().get();
    }

    @Test
    public void eachLanguagePickedChangesTheMainScreensTexts() {
        SettingAty settings = openSettings();
        // The three arrays are parallel: index i pairs a radio button with the texts expected
        // after picking it. For example, i = 1 picks rbCN and expects 首页 on the home tab and 我的账号
        // on the account row.
        int[] picks = {R.id.rbCN_HK, R.id.rbCN, R.id.rbEN};
        String[] homeTab = {"首頁", "首页", "Home"};
        String[] accountRow = {"我的帳號", "我的账号", "My account"};
        for (int i = 0; i < picks.length; i++) {
            // The language screen is reopened from the same settings activity on every pass, so
            // each pick starts from the language the previous pass left.
            SettingLanguageAty language = follow(settings, R.id.settingAtyLanguageLayout, SettingLanguageAty.class);
            language.findViewById(picks[i]).performClick();
            MainAty main = restartedMain(language);
            assertEquals(homeTab[i], ((TextView) main.findViewById(R.id.mainTabHome)).getText().toString());
            // The account row is on the mine tab, so that tab is selected before its text is read.
            main.findViewById(R.id.mainTabMine).performClick();
            assertEquals(accountRow[i], ((TextView) main.findViewById(R.id.mineUserCenter).findViewById(R.id.text)).getText().toString());
        }
    }

    private static View portalRow(SettingCodeAty codes, String code) {
        RadioGroup rows = codes.findViewById(R.id.rgInfo);
        // The portal rows appear only after the list is fetched. The lambda only reports whether
        // the tagged row exists yet, so the row is looked up again once the wait ends.
        Await.until(() -> rows.findViewWithTag(code) != null);
        return rows.findViewWithTag(code);
    }

    @Test
    public void aPickedPortalIsSentInTheNextRequestsAndMarked() {
        SettingAty settings = openSettings();
        SettingCodeAty codes = follow(settings, R.id.settingAtyCodeLayout, SettingCodeAty.class);
        // Picking a portal restarts the main screen, whose home request the server records.
        portalRow(codes, "brasiltvsul").performClick();
        restartedMain(codes);
        // Only the latest getHome body counts, since requests made before the pick may carry the
        // old code. The wait ends once the last received body has portalCode brasiltvsul.
        Await.until(() -> {
            List<JsonObject> homes = server.received("/api/portalCore/getHome");
            return !homes.isEmpty() && "brasiltvsul".equals(homes.get(homes.size() - 1).get("portalCode").getAsString());
        });

        // Reopening the list from the same settings activity must show the picked row selected and
        // the other row not.
        SettingCodeAty reopened = follow(settings, R.id.settingAtyCodeLayout, SettingCodeAty.class);
        assertTrue(portalRow(reopened, "brasiltvsul").isSelected());
        assertFalse(portalRow(reopened, "brasiltv").isSelected());
    }

    @Test
    public void withNothingNewerTheMineTabAndSettingsSayItIsTheLatestVersion() throws Exception {
        SettingAty settings = openSettings();
        Application app = RuntimeEnvironment.getApplication();
        // The installed version is the stand-in's newest.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 999;

        // The main screen is built on its own. Its current tab stays -1 until it has chosen one,
        // so the tab click waits until then.
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        Await.until(() -> main.getCurrentTab() != -1);
        main.findViewById(R.id.mainTabMine).performClick();
        main.findViewById(R.id.mineUpdateLayout).performClick();
        // Both entry points are checked: the mine tab reports through a SimpleDialog's message,
        // and the settings row through a custom toast whose text is in tv_toast.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof SimpleDialog);
        assertEquals("No update available",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mTextMessage)).getText().toString());

        settings.findViewById(R.id.settingAtyUpdateLayout).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("You have the latest version",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() {
        SettingAty settings = openSettings();
        // Here the installed versionCode is left as Robolectric sets it, so the test expects an
        // offer in an OptionDialog carrying the release note text.
        settings.findViewById(R.id.settingAtyUpdateLayout).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof OptionDialog);
        OptionDialog offer = (OptionDialog) ShadowDialog.getLatestDialog();
        assertEquals("Melhorias de desempenho.", offer.dialog_content.getText().toString());

        offer.dialog_submit.performClick();
        // The install intent appears only after the download completes. peek polls without
        // consuming, leaving the intent for the get that follows.
        Await.until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings).getNextStartedActivity();
        // The install is expected as an ACTION_VIEW on the APK MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theAboutScreenShowsTheVersionOnce() {
        // The version text is compared whole, so a label shown twice, such as V1.0.0V1.0.0, fails
        // the equality.
        AboutAty about = follow(openSettings(), R.id.settingAtyAboutLayout, AboutAty.class);
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.aboutAtyVersion)).getText().toString());
    }
}
