package com.fenrelia.evvorix.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.activity.AddCouponAty;
import com.fenrelia.evvorix.activity.CouponAty;
import com.fenrelia.evvorix.bean.MemberInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import swl.com.requestframe.memberSystem.model.MemberModel;

/** The VIP centre of a new member: activation codes and coupons, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipAtyTest {
    private Application app;

    /** Registers a new member and signs in from the login screen. */
    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        String base = StandIn.pointAppAt(app).baseUrl();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String email = "vip" + System.nanoTime() + "@mail.example";
        Await.first(new MemberModel(base + "/").register(email, "vip1pass", 0, null));
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        login.loginWithAccount(email, "vip1pass");
        Await.until(login::isFinishing);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private VipAty openVipCentre() {
        VipAty vip = Robolectric.buildActivity(VipAty.class).setup().visible().get();
        Await.until(() -> app.getString(R.string.vip_no_open_remind).equals(text(vip, R.id.vipAtyVipDayInfo)));
        return vip;
    }

    /** Enters a code on the activation screen the VIP rights open, and waits for its answer. */
    private ActivationCodeAty activate(VipAty vip, String code) {
        vip.findViewById(R.id.mLayoutActiveCode).performClick();
        Intent intent = shadowOf(vip).getNextStartedActivityForResult().intent;
        ActivationCodeAty activation = Robolectric.buildActivity(ActivationCodeAty.class, intent).setup().get();
        ((TextView) activation.findViewById(R.id.atvView)).setText(code);
        ShadowToast.reset();
        activation.findViewById(R.id.btnSubmit).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        shadowOf(vip).receiveResult(intent, shadowOf(activation).getResultCode(), null);
        return activation;
    }

    @Test
    public void anActivationCodeGrantsVipDaysTheCentreShows() {
        VipAty vip = openVipCentre();
        assertTrue(activate(vip, "VIP7TEST").isFinishing());
        Await.until(MemberInfo.INSTANCE::isVip);
        assertEquals(app.getString(R.string.vip_meal_time, MemberInfo.INSTANCE.getUserInfo().getVipTime()), text(vip, R.id.vipAtyVipDayInfo));
    }

    @Test
    public void anUnknownActivationCodeGrantsNothing() {
        VipAty vip = openVipCentre();
        assertFalse(activate(vip, "NOSUCHCODE").isFinishing());
        assertEquals(app.getString(R.string.vip_no_open_remind), text(vip, R.id.vipAtyVipDayInfo));
        assertFalse(MemberInfo.INSTANCE.isVip());
    }

    @Test
    public void aRedeemedCouponIsListedAndCounted() {
        VipAty vip = openVipCentre();
        vip.findViewById(R.id.vipAtyCoupon).performClick();
        CouponAty coupons = Robolectric.buildActivity(CouponAty.class, shadowOf(vip).getNextStartedActivityForResult().intent).setup().visible().get();
        TextView add = null;
        for (android.view.View v : coupons.findViewById(R.id.titleView).getTouchables()) {
            if (v.hasOnClickListeners() && v.getVisibility() == android.view.View.VISIBLE) {
                add = (TextView) v;
            }
        }
        add.performClick();
        AddCouponAty addCoupon = Robolectric.buildActivity(AddCouponAty.class, shadowOf(coupons).getNextStartedActivity()).setup().get();
        ((TextView) addCoupon.findViewById(R.id.atvView)).setText("DESCONTO10");
        addCoupon.findViewById(R.id.btnSubmit).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(addCoupon.isFinishing());

        RecyclerView list = coupons.findViewById(R.id.atyCouponList);
        Await.until(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        Await.until(() -> app.getString(R.string.coupon, 1).equals(text(vip, R.id.vipAtyCouponText)));
    }

    @Test
    public void theVipCentreListsTheVipPackages() {
        VipAty vip = openVipCentre();
        RecyclerView packages = vip.findViewById(R.id.mRecyclerOrderVip);
        Await.until(() -> packages.getAdapter() != null && !((BaseQuickAdapter<?, ?>) packages.getAdapter()).getData().isEmpty());
    }
}
