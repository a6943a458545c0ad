/*
 * Starts the local server from StandInServer and points a MemberModel at it. It checks that a
 * tourist login reply is decoded into a LoginInfoResponse with code "0", login type "tourist" and
 * a non-empty user token.
 */
package swl.com.requestframe.memberSystem.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.fenrelia.evvorix.Await;

import standin.StandInServer;
import swl.com.requestframe.memberSystem.response.LoginInfoData;
import swl.com.requestframe.memberSystem.response.LoginInfoResponse;

/** The envelope round trip: a reply the stand-in encrypts, decoded by the app's own converter into its bean. */
@RunWith(RobolectricTestRunner.class)
public class MemberModelTest {

    private final MemberModel model = new MemberModel(StandInServer.start().baseUrl() + "/");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void touristLoginReplyIsDecryptedIntoItsBean() {
        // Both trailing arguments are null, and the test expects the tourist login to succeed
        // without them.
        LoginInfoResponse response = Await.first(model.loginTourist(app, null, null));

        assertEquals("0", response.getReturnCode());
        LoginInfoData data = response.getData();
        assertEquals("tourist", data.getLoginType());
        assertFalse(data.getUserToken().isEmpty());
    }
}
