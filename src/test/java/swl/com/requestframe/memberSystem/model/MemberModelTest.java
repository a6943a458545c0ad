package swl.com.requestframe.memberSystem.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.fenrelia.evvorix.Await;

import standin.StandInServer;
import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.memberSystem.response.LoginInfoData;
import swl.com.requestframe.memberSystem.response.LoginInfoResponse;

/** The member system through the app's own client, converters and envelope, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MemberModelTest {

    private final MemberModel model = new MemberModel(StandInServer.start().baseUrl() + "/");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void touristLoginReplyIsDecryptedIntoItsBean() {
        LoginInfoResponse response = Await.first(model.loginTourist(app, null, null));

        assertEquals("0", response.getReturnCode());
        LoginInfoData data = response.getData();
        assertEquals("tourist", data.getLoginType());
        assertFalse(data.getUserToken().isEmpty());
    }

    @Test
    public void memberLoginChecksThePassword() {
        String email = "viewer" + System.nanoTime() + "@mail.example";
        assertEquals("0", Await.first(model.register(email, "right-pass", 0, null)).getReturnCode());

        LoginInfoResponse ok = Await.first(model.loginByEmail(app, "Android", email, "right-pass", null, null, true, 0)
                );
        assertEquals(email, ok.getData().getEmail());

        try {
            Await.first(model.loginByEmail(app, "Android", email, "wrong-pass", null, null, true, 0));
            throw new AssertionError("a wrong password was accepted");
        } catch (ResultException refused) {
            assertTrue(refused.getReturnCode().startsWith("mms"));
        }
    }
}
