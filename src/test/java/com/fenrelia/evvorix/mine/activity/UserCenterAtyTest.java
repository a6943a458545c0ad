/*
 * Exercises a signed-in member's own screens under Robolectric. Before each test, signIn points
 * the app at the StandIn server, registers a fresh email account with password old1pass and logs
 * in through LoginAty, so every test starts logged in as a distinct member. Tests drive screens as
 * a user would: they build each started activity from its intent and hand results back with
 * receiveResult. Effects are verified either by signing in again or by fetching the profile
 * through PortalRepository. The session lives in MemberInfo.INSTANCE and the send lock in the
 * static SmsCodeManager, both shared by every test in the JVM.
 */
package com.fenrelia.evvorix.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.sms.SmsCodeManager;
import com.fenrelia.evvorix.activity.EditNickNameAty;
import com.fenrelia.evvorix.activity.EditSignedAty;
import com.fenrelia.evvorix.activity.SelectNationAty;
import com.fenrelia.evvorix.activity.UserInterestAty;
import com.fenrelia.evvorix.activity.UserPolicyAty;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.bean.NationBean;
import com.fenrelia.evvorix.remote.PortalRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;
import swl.com.requestframe.memberSystem.model.MemberModel;
import swl.com.requestframe.memberSystem.response.MemberInfoData;

/** A signed-in member's own screens: the password change, the profile, interests and logging out. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterAtyTest {
    /**
     * Unique per test via System.nanoTime, so registration never collides with an account an
     * earlier test created. The tests also expect a new profile's nickname to equal it.
     */
    private String email;

    /** Registers a new member and signs in from the login screen. */
    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        String base = StandIn.pointGrantedAppAt(app).baseUrl();
        // The send lock is static: a code a previous test sent may still hold it in this JVM.
        SmsCodeManager.instance.setSendEnabled(true);
        email = "member" + System.nanoTime() + "@mail.example";
        // Waits for the registration's first result, so the account exists before the login screen
        // tries it.
        Await.first(new MemberModel(base + "/").register(email, "old1pass", 0, null));
        // The boolean is ignored here; tests that depend on the session notice a failed login
        // through their own checks.
        signIn("old1pass");
    }

    private boolean signIn(String password) {
        return signInAs(email, password);
    }

    /**
     * Returns true only when the login screen finished and MemberInfo reports a logged-in member.
     * A refusal ends the wait through a toast instead.
     */
    private static boolean signInAs(String account, String password) {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        // Toasts are cleared first so an older toast cannot end the wait before this login
        // answers.
        ShadowToast.reset();
        login.loginWithAccount(account, password);
        Await.until(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login.isFinishing() && MemberInfo.INSTANCE.isLogin();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Both new-password fields get the same value. The caller reads the outcome from the returned
     * activity: finishing means the change was accepted, while a toast without finishing means it
     * was refused.
     */
    private ModifyPwdAty changePassword(String oldPassword, String newPassword) {
        ModifyPwdAty modify = Robolectric.buildActivity(ModifyPwdAty.class).setup().get();
        type(modify, R.id.mEditOldPwd, oldPassword);
        type(modify, R.id.mEditNewPwd, newPassword);
        type(modify, R.id.mEditNewPwdAgain, newPassword);
        // Cleared so only a toast from this commit can end the wait.
        ShadowToast.reset();
        modify.findViewById(R.id.mButtonCommit).performClick();
        Await.until(() -> modify.isFinishing() || ShadowToast.getLatestToast() != null);
        return modify;
    }

    @Test
    public void changingThePasswordLetsTheNewOneSignIn() {
        assertTrue(changePassword("old1pass", "new1pass").isFinishing());
        // The old password must now fail and the new one succeed, which shows the change reached
        // the server and not only the screen.
        assertFalse(signIn("old1pass"));
        assertTrue(signIn("new1pass"));
    }

    @Test
    public void aWrongOldPasswordChangesNothing() {
        // A refused change leaves the screen open, and the original password still signs in.
        assertFalse(changePassword("bad1pass", "new1pass").isFinishing());
        assertTrue(signIn("old1pass"));
    }

    @Test
    public void theSignatureEditorTakesTheKeyboardsDoneKey() {
        UserCenterAty center = Robolectric.buildActivity(UserCenterAty.class).setup().get();
        center.findViewById(R.id.userCenterAtySignedLayout).performClick();
        // The signature editor is started for a result, so its intent comes from the for-result
        // queue.
        Intent edit = shadowOf(center).getNextStartedActivityForResult().intent;
        EditSignedAty signed = Robolectric.buildActivity(EditSignedAty.class, edit).setup().get();
        type(signed, R.id.mEditSigned, "hello");
        ((TextView) signed.findViewById(R.id.mEditSigned)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("hello", ((TextView) signed.findViewById(R.id.mEditSigned)).getText().toString());
    }

    /**
     * Edits the nickname, then delivers the editor's result code and intent back to the profile
     * with receiveResult, as a return to the profile would.
     */
    private static void rename(UserCenterAty center, String nickname) {
        center.findViewById(R.id.userCenterAtyNicknameLayout).performClick();
        Intent edit = shadowOf(center).getNextStartedActivityForResult().intent;
        EditNickNameAty nick = Robolectric.buildActivity(EditNickNameAty.class, edit).setup().get();
        type(nick, R.id.mEditNick, nickname);
        nick.findViewById(R.id.mButtonCommit).performClick();
        shadowOf(center).receiveResult(edit, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
    }

    @Test
    public void aNewNicknameIsSavedWhenLeavingTheProfile() {
        UserCenterAty center = Robolectric.buildActivity(UserCenterAty.class).setup().get();
        // Waits for the profile to load before renaming, so the edit is made on loaded data.
        Await.until(() -> email.equals(((TextView) center.findViewById(R.id.userCenterAtyNickname)).getText().toString()));
        rename(center, "Renamed");

        // The test expects the rename to reach the server when the profile is left, so it reads it
        // back through PortalRepository only after the activity finishes.
        center.onBackPressed();
        Await.until(center::isFinishing);
        assertEquals("Renamed", Await.first(PortalRepository.Companion.getInstance().getMemberInfo()).getData().getNickName());
    }

    @Test
    public void loggingOutLeavesATourist() {
        UserCenterAty center = Robolectric.buildActivity(UserCenterAty.class).setup().get();
        center.findViewById(R.id.userCenterAtyLogout).performClick();
        Await.until(center::isFinishing);
        // After the logout screen closes, MemberInfo must no longer report a session.
        assertFalse(MemberInfo.INSTANCE.isLogin());
    }

    @Test
    public void theUserAgreementOpensFromTheSettings() {
        SettingAty settings = Robolectric.buildActivity(SettingAty.class).setup().get();
        settings.findViewById(R.id.settingAtyServiceLayout).performClick();
        UserPolicyAty policy = Robolectric.buildActivity(UserPolicyAty.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The shadow WebView records the last URL passed to it, and that URL is compared whole.
        assertEquals("http://www.streamportal.example/mapp/terms_en.html",
                shadowOf((WebView) policy.findViewById(R.id.userPolicyWebView)).getLastLoadedUrl());
    }

    @Test
    public void aPhoneIsBoundWithItsSmsCode() {
        BindAccountAty accounts = Robolectric.buildActivity(BindAccountAty.class).setup().get();
        // The current-account row becomes visible only once the binding data has loaded, so its
        // status text is clicked after the wait.
        Await.until(() -> accounts.findViewById(R.id.mBindViewCur).getVisibility() == View.VISIBLE);
        accounts.findViewById(R.id.mBindViewCur).findViewById(R.id.mTextStatus).performClick();
        BindPhoneAty bind = Robolectric.buildActivity(BindPhoneAty.class, shadowOf(accounts).getNextStartedActivity()).setup().get();
        // The nation code is filled in asynchronously; the test expects +55 and waits for it
        // before typing the phone.
        Await.until(() -> "+55".equals(((TextView) bind.findViewById(R.id.mTextNationCode)).getText().toString()));
        String phone = RegisterAtyTest.newPhone();
        type(bind, R.id.mEditPhone, phone);
        bind.findViewById(R.id.mTextCode).performClick();
        // The countdown starts once the app has the send's answer: until then its send lock drops the check.
        Await.until(() -> StandInServer.start().lastCode(phone) != null && !bind.findViewById(R.id.mTextCode).isEnabled());
        // Types the code the server recorded as sent to this phone.
        type(bind, R.id.mEditCode, StandInServer.start().lastCode(phone));
        bind.findViewById(R.id.mButtonNext).performClick();
        Await.until(() -> shadowOf(bind).peekNextStartedActivity() != null);
        // A successful bind opens the profile screen.
        assertEquals(UserCenterAty.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // The bound phone signs in as the country code followed by the number, for example 55 then
        // the digits typed above, with the member's original password.
        assertTrue(signInAs("55" + phone, "old1pass"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MemberInfoData profile() {
        return Await.first(PortalRepository.Companion.getInstance().getMemberInfo()).getData();
    }

    /** The views of one type under a view, in layout order. */
    private static <T extends View> List<T> views(View root, Class<T> type, List<T> into) {
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    @Test
    public void aSavedProfileShowsOnReopeningWithItsAvatarKept() {
        // The avatar URL is read before any edit, so the end can check that saving left it
        // unchanged.
        String avatar = profile().getIconUrl();
        UserCenterAty center = Robolectric.buildActivity(UserCenterAty.class).setup().get();
        Await.until(() -> email.equals(text(center, R.id.userCenterAtyNickname)));
        rename(center, "Traveller");
        center.findViewById(R.id.userCenterAtySexLayout).performClick();
        // The sex choice appears in a popup window, not a dialog, and the latest popup's content
        // holds the male option.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.male).performClick();

        center.findViewById(R.id.userCenterAtyBirthLayout).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The wheels are found by walking the date dialog's decor view, and the test takes them as
        // year, month and day in that order.
        List<NumberPicker> wheels = views(picker, NumberPicker.class, new ArrayList<>());
        wheels.get(0).setValue(1990);
        // Calendar.MAY is 4 because months count from 0; the stored date is expected to read 05,
        // giving 1990-05-20 below.
        wheels.get(1).setValue(Calendar.MAY);
        wheels.get(2).setValue(20);
        // The second Button found in the dialog is taken as the confirm button.
        views(picker, Button.class, new ArrayList<>()).get(1).performClick();

        center.findViewById(R.id.userCenterAtyAreaLayout).performClick();
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        SelectNationAty nations = Robolectric.buildActivity(SelectNationAty.class, pick).setup().get();
        ListView list = nations.findViewById(R.id.selectNationList);
        // Clicks each row whose country is Portugal. If none matches, the area stays unchanged and
        // the later wait for Portugal never succeeds.
        for (int i = 0; i < list.getCount(); i++) {
            if ("Portugal".equals(((NationBean) list.getItemAtPosition(i)).getCountry())) {
                list.performItemClick(null, i, i);
            }
        }
        // Hands the nation picker's result back to the profile, as with the nickname.
        shadowOf(center).receiveResult(pick, shadowOf(nations).getResultCode(), shadowOf(nations).getResultIntent());
        // Leaving the profile is expected to save all edits, so a fresh instance is opened
        // afterwards to read what was stored.
        center.onBackPressed();
        Await.until(center::isFinishing);

        UserCenterAty reopened = Robolectric.buildActivity(UserCenterAty.class).setup().get();
        // A Portugal area shows the reload has arrived; the other fields are then read without
        // waiting.
        Await.until(() -> "Portugal".equals(text(reopened, R.id.userCenterAtyArea)));
        assertEquals("Traveller", text(reopened, R.id.userCenterAtyNickname));
        assertEquals(reopened.getString(R.string.user_center_sex_man), text(reopened, R.id.userCenterAtySex));
        assertEquals("1990-05-20", text(reopened, R.id.userCenterAtyBirth));
        // The avatar is compared through a fresh fetch, not through the screen.
        assertEquals(avatar, profile().getIconUrl());
    }

    private static UserInterestAty openInterests() {
        UserCenterAty center = Robolectric.buildActivity(UserCenterAty.class).setup().get();
        center.findViewById(R.id.userCenterAtyLikeLayout).performClick();
        UserInterestAty interests = Robolectric.buildActivity(UserInterestAty.class, shadowOf(center).getNextStartedActivity()).setup().get();
        // More than two tags must be shown, because the test clicks the tag at index 2.
        Await.until(() -> ((ViewGroup) interests.findViewById(R.id.userInterestTag)).getChildCount() > 2);
        return interests;
    }

    /** The positions of the interests shown chosen (in the selected text colour). */
    private static List<Integer> chosen(UserInterestAty interests) {
        ViewGroup tags = interests.findViewById(R.id.userInterestTag);
        List<Integer> chosen = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            // A tag counts as chosen only when its text colour equals R.color.white, so this check
            // relies on chosen tags using white and the others not.
            if (((TextView) tags.getChildAt(i).findViewById(R.id.itemTag)).getCurrentTextColor() == interests.getResources().getColor(R.color.white)) {
                chosen.add(i);
            }
        }
        return chosen;
    }

    @Test
    public void onlyTheSavedInterestsShowChosenOnReopening() {
        UserInterestAty interests = openInterests();
        // A new member starts with no interest chosen.
        assertEquals(Collections.emptyList(), chosen(interests));
        ((ViewGroup) interests.findViewById(R.id.userInterestTag)).getChildAt(2).performClick();
        interests.findViewById(R.id.userInterestSave).performClick();
        Await.until(interests::isFinishing);
        assertEquals(Collections.singletonList(2), chosen(openInterests()));
    }
}
