/*
 * Robolectric tests of phone and e-mail registration, password reset and country picking against
 * the StandIn server. pointAtStandIn runs before each test: it points the app at the server and
 * re-enables SmsCodeManager's send lock. Each test follows a chain of screens by building the next
 * activity from the intent the previous one started. Codes are read back from server.lastCode and
 * typed into the forms. Phone numbers and e-mails are new on each call so accounts do not clash.
 */
package com.fenrelia.evvorix.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.sms.SmsCodeManager;
import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.activity.SelectNationAty;
import com.fenrelia.evvorix.bean.MemberInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ThreadLocalRandom;

import standin.StandInServer;
import swl.com.requestframe.memberSystem.model.MemberModel;

/** Registering by phone and by e-mail, and resetting a forgotten password, from the login screen's starters. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAtyTest {
    /**
     * Set before each test by pointAtStandIn.
     */
    private Application app;
    private StandInServer server;

    @Before
    public void pointAtStandIn() {
        app = RuntimeEnvironment.getApplication();
        server = StandIn.pointGrantedAppAt(app);
        // The send lock is static: a code a previous test sent may still hold it in this JVM.
        SmsCodeManager.instance.setSendEnabled(true);
    }

    /** A Brazilian mobile number (the stand-in's home country, +55), new on each call. */
    static String newPhone() {
        // Example: nextInt gives 4321, padded to 004321, giving 11987004321. The number has no
        // country code, and the reset test signs in with "55" put in front.
        return "11987" + String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void registerByPhoneSendsACodeThenSetsThePasswordAndSignsIn() {
        RegisterAty register = Robolectric.buildActivity(RegisterAty.class,
                new Intent(app, RegisterAty.class).putExtra(RegisterAty.getFromLoginKey(), true)).setup().get();
        String phone = newPhone();
        // Waits for the nation code to load as +55 before the number is typed and the code is
        // sent.
        Await.until(() -> "+55".equals(((TextView) register.mPhoneView.findViewById(R.id.mTextNationCode)).getText().toString()));
        ((TextView) register.mPhoneView.findViewById(R.id.mEditNumber)).setText(phone);
        register.mPhoneView.findViewById(R.id.mTextSend).performClick();
        // lastCode stays null until the server has issued a code for this phone; that code is then
        // typed into the form.
        Await.until(() -> server.lastCode(phone) != null);
        ((TextView) register.mPhoneView.findViewById(R.id.mEditCode)).setText(server.lastCode(phone));
        register.mPhoneView.findViewById(R.id.mButtonCommit).performClick();
        Await.until(register::isFinishing);

        // After the code is accepted, RegisterAty finishes and starts the password screen;
        // EnterPwdAty is built from that intent so it gets its extras.
        Intent next = shadowOf(register).getNextStartedActivity();
        EnterPwdAty enterPwd = Robolectric.buildActivity(EnterPwdAty.class, next).setup().get();
        type(enterPwd, R.id.mEditPwd, "phone1pass");
        click(enterPwd, R.id.mButtonCommit);
        // getNextStartedActivity removes each intent it returns, so polling checks every started
        // intent until MainAty's appears.
        Await.until(() -> {
            Intent main = shadowOf(enterPwd).getNextStartedActivity();
            return main != null && MainAty.class.getName().equals(main.getComponent().getClassName());
        });
        assertTrue(MemberInfo.INSTANCE.isLogin());
    }

    @Test
    public void registerByEmailStoresTheMember() {
        RegisterAty register = Robolectric.buildActivity(RegisterAty.class).setup().get();
        String email = "new" + System.nanoTime() + "@mail.example";
        ((TextView) register.mEmailView.findViewById(R.id.mEditEmail)).setText(email);
        ((TextView) register.mEmailView.findViewById(R.id.mEditPwd)).setText("mail1pass");
        register.mEmailView.findViewById(R.id.mButtonCommit).performClick();
        Await.until(register::isFinishing);
        // E-mail registration ends on EmailCheckOverAty; the login that follows shows the account
        // signs in with its password.
        assertEquals(EmailCheckOverAty.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        login.loginWithAccount(email, "mail1pass");
        Await.until(login::isFinishing);
        assertTrue(MemberInfo.INSTANCE.isLogin());
    }

    @Test
    public void aForgottenPasswordIsResetByPhone() {
        String phone = newPhone();
        MemberModel members = new MemberModel(server.baseUrl() + "/");
        // An existing phone account is made directly through MemberModel: sendCode makes the
        // server issue the code that registerByPhone needs, with country code 55.
        Await.first(members.sendCode(phone, "55", "1"));
        Await.first(members.registerByPhone(phone, "old1pass", "55", 0, server.lastCode(phone), null));
        FindPwdAty find = Robolectric.buildActivity(FindPwdAty.class).setup().get();
        Await.until(() -> "+55".equals(((TextView) find.mPhoneView.findViewById(R.id.mTextNationCode)).getText().toString()));
        ((TextView) find.mPhoneView.findViewById(R.id.mEditPhone)).setText(phone);
        find.mPhoneView.findViewById(R.id.mButtonCommit).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so the next line still gets it.
        Await.until(() -> shadowOf(find).peekNextStartedActivity() != null);
        Intent next = shadowOf(find).getNextStartedActivity();

        FindEditPwdAty edit = Robolectric.buildActivity(FindEditPwdAty.class, next).setup().get();
        type(edit, R.id.mEditNewPwd, "new1pass");
        type(edit, R.id.mEditNewPwdAgain, "new1pass");
        // The code typed is the latest one the server holds for this phone after FindPwdAty's
        // commit.
        type(edit, R.id.mEditCode, server.lastCode(phone));
        click(edit, R.id.mButtonCommit);
        Await.until(() -> shadowOf(edit).getNextStartedActivity() != null);

        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        // The phone account signs in with the country code 55 in front of the number.
        login.loginWithAccount("55" + phone, "new1pass");
        Await.until(login::isFinishing);
        assertTrue(MemberInfo.INSTANCE.isLogin());
    }

    @Test
    public void aForgottenPasswordByEmailSendsTheResetMail() {
        String email = "lost" + System.nanoTime() + "@mail.example";
        Await.first(new MemberModel(server.baseUrl() + "/").register(email, "old1pass", 0, null));
        FindPwdAty find = Robolectric.buildActivity(FindPwdAty.class).setup().get();
        ((TextView) find.mEmailView.findViewById(R.id.mEditEmail)).setText(email);
        find.mEmailView.findViewById(R.id.mButtonCommit).performClick();
        Await.until(() -> shadowOf(find).peekNextStartedActivity() != null);
        assertEquals(EmailCheckOverAty.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPickedCountryGivesThePhoneFormItsCode() {
        RegisterAty register = Robolectric.buildActivity(RegisterAty.class).setup().get();
        TextView code = register.mPhoneView.findViewById(R.id.mTextNationCode);
        Await.until(() -> "+55".equals(code.getText().toString()));
        register.mPhoneView.findViewById(R.id.mTextNation).performClick();
        // The nation row is started for a result; its request intent is kept so the result can be
        // handed back to RegisterAty.
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        SelectNationAty nation = Robolectric.buildActivity(SelectNationAty.class, pick).setup().get();
        ListView list = nation.findViewById(R.id.selectNationList);
        // List position 1 picks a country other than the default, which the last assert checks.
        list.performItemClick(null, 1, 1);
        Intent picked = shadowOf(nation).getResultIntent();
        // receiveResult hands the picked result back to RegisterAty; the code view must then show
        // "+" followed by its register_code extra.
        shadowOf(register).receiveResult(pick, shadowOf(nation).getResultCode(), picked);
        assertEquals("+" + picked.getStringExtra("register_code"), code.getText().toString());
        assertNotEquals("+55", code.getText().toString());
    }
}
