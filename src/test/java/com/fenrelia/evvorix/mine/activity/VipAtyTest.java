/*
 * Tests the VIP centre for a newly registered member. Before each test, signIn points the app at
 * the StandIn server, registers a unique email through MemberModel and logs in through LoginAty,
 * so each test starts as a member without VIP days. Tests open VipAty through openVipCentre, then
 * reach activation, coupon and order screens by building activities from the intents VipAty starts
 * and passing results back with receiveResult. Coupons are seeded either through
 * MemberModel.addCoupon or through the add-coupon screen. The checks read the prices and counts
 * rendered by the VIP and TV package pages.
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
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.activity.AddCouponAty;
import com.fenrelia.evvorix.activity.CouponAty;
import com.fenrelia.evvorix.activity.UsableCouponAty;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.fragment.TvPackageFragment;
import com.fenrelia.evvorix.fragment.VipFragment;
import com.fenrelia.evvorix.remote.PortalRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import swl.com.requestframe.memberSystem.model.MemberModel;
import swl.com.requestframe.memberSystem.response.GetCouponResponse;

/** The VIP centre of a new member: activation codes, coupons and orders, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipAtyTest {
    /**
     * Set before every test by signIn. base is the server root used for direct MemberModel calls,
     * with a trailing slash added at each use.
     */
    private Application app;
    private String base;

    /** Registers a new member and signs in from the login screen. */
    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        base = StandIn.pointGrantedAppAt(app).baseUrl();
        String email = "vip" + System.nanoTime() + "@mail.example";
        Await.first(new MemberModel(base + "/").register(email, "vip1pass", 0, null));
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        login.loginWithAccount(email, "vip1pass");
        // Only waits for the login screen to finish; it does not check the session the way the
        // user-centre helper does.
        Await.until(login::isFinishing);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private VipAty openVipCentre() {
        // visible() also shows the window, so views get laid out; later lookups of recycler rows
        // by adapter position depend on that.
        VipAty vip = Robolectric.buildActivity(VipAty.class).setup().visible().get();
        // A new member has no VIP days, so the day row showing vip_no_open_remind marks that the
        // member data has loaded.
        Await.until(() -> app.getString(R.string.vip_no_open_remind).equals(text(vip, R.id.vipAtyVipDayInfo)));
        return vip;
    }

    /** Enters a code on the activation screen the VIP rights open, and waits for its answer. */
    private ActivationCodeAty activate(VipAty vip, String code) {
        vip.findViewById(R.id.mLayoutActiveCode).performClick();
        // The activation screen is started for a result, so its intent comes from the for-result
        // queue.
        Intent intent = shadowOf(vip).getNextStartedActivityForResult().intent;
        ActivationCodeAty activation = Robolectric.buildActivity(ActivationCodeAty.class, intent).setup().get();
        ((TextView) activation.findViewById(R.id.atvView)).setText(code);
        // Cleared so the wait below ends only on this submit's toast.
        ShadowToast.reset();
        activation.findViewById(R.id.btnSubmit).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        // Advances simulated time by six seconds, so work the screen posts with a delay after its
        // toast has run before its result code is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Only the result code is passed back; the data intent is null.
        shadowOf(vip).receiveResult(intent, shadowOf(activation).getResultCode(), null);
        return activation;
    }

    @Test
    public void anActivationCodeGrantsVipDaysTheCentreShows() {
        VipAty vip = openVipCentre();
        // A finishing activation screen means the code was accepted. The VIP state in MemberInfo
        // is awaited separately, since it may update afterwards.
        assertTrue(activate(vip, "VIP7TEST").isFinishing());
        Await.until(MemberInfo.INSTANCE::isVip);
        // vip_meal_time is formatted with the member's VIP time, so the row must match whatever
        // time was granted, not a fixed text.
        assertEquals(app.getString(R.string.vip_meal_time, MemberInfo.INSTANCE.getUserInfo().getVipTime()), text(vip, R.id.vipAtyVipDayInfo));
    }

    @Test
    public void anUnknownActivationCodeGrantsNothing() {
        VipAty vip = openVipCentre();
        // A refused code leaves the activation screen open, and the centre still shows the
        // not-open reminder.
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
        // The add button is found without an id: the loop keeps the last visible touchable in the
        // title bar that has a click listener.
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
        // Four seconds of simulated time let the add-coupon screen finish after its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(addCoupon.isFinishing());

        RecyclerView list = coupons.findViewById(R.id.atyCouponList);
        // The coupon list must hold exactly the one redeemed coupon, and the centre's coupon text
        // must show a count of 1.
        Await.until(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        Await.until(() -> app.getString(R.string.coupon, 1).equals(text(vip, R.id.vipAtyCouponText)));
    }

    @Test
    public void aChosenCouponLowersTheTotal() {
        // VALE5 is added directly through MemberModel before the centre opens.
        Await.first(new MemberModel(base + "/").addCoupon(MemberInfo.INSTANCE.getUserInfo().getUid(), "VALE5"));
        VipAty vip = openVipCentre();
        View page = null;
        // Keeps the root view of the last VipFragment among the fragments; page stays null if
        // there is none.
        for (Fragment f : vip.getSupportFragmentManager().getFragments()) {
            page = f instanceof VipFragment ? f.getView() : page;
        }
        // Copied into an effectively final variable so the lambdas below can capture it.
        View vipPage = page;
        // With no coupon applied, the VIP page total is R$ 19.90.
        Await.until(() -> app.getString(R.string.vip_pay_all_price, "R$", "19.90").equals(((TextView) vipPage.findViewById(R.id.mTextPriceInfo)).getText().toString()));
        // A coupon added on the add-coupon screen makes the VIP page load the member's coupons.
        AddCouponAty addCoupon = Robolectric.buildActivity(AddCouponAty.class).setup().get();
        ((TextView) addCoupon.findViewById(R.id.atvView)).setText("DESCONTO10");
        addCoupon.findViewById(R.id.btnSubmit).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // VALE5 and DESCONTO10 are both usable here, so the row must be visible and show
        // coupon_can_use with 2.
        View couponRow = vipPage.findViewById(R.id.couponLayout);
        Await.until(() -> couponRow.getVisibility() == View.VISIBLE
                && app.getString(R.string.coupon_can_use, 2).equals(((TextView) vipPage.findViewById(R.id.couponPrice)).getText().toString()));

        couponRow.performClick();
        // The usable-coupon chooser is started with a plain start, so its intent comes from
        // getNextStartedActivity.
        UsableCouponAty usable = Robolectric.buildActivity(UsableCouponAty.class, shadowOf(vip).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = usable.findViewById(R.id.atyCouponList);
        List<?> coupons = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Clicks the row holding DESCONTO10, wherever the list places it.
        for (int i = 0; i < coupons.size(); i++) {
            if ("DESCONTO10".equals(((GetCouponResponse.DataEntity.CouponListEntity) coupons.get(i)).getCouponCode())) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        assertTrue(usable.isFinishing());
        // Picking DESCONTO10 closes the chooser and lowers the total from 19.90 to 9.90, a
        // reduction of 10.00.
        assertEquals(app.getString(R.string.vip_pay_all_price, "R$", "9.90"), ((TextView) vipPage.findViewById(R.id.mTextPriceInfo)).getText().toString());
    }

    @Test
    public void ordersAreListedWithPackagePriceAndDate() {
        // The order as MinePresenter.sendOrder creates it through the repository; it stays unpaid.
        Await.first(PortalRepository.Companion.getInstance().createOnlineOrder("", "vip_month", "", 1, "", "", 1, "", ""));
        // Taken right after the order is created. The shown time must lie within 120000 ms, two
        // minutes, of it, which covers the minute-only format and the time until the list loads.
        long ordered = System.currentTimeMillis();
        OrderAty orders = Robolectric.buildActivity(OrderAty.class).setup().visible().get();
        RecyclerView list = orders.findViewById(R.id.recyclerOrder);
        Await.until(() -> list.findViewHolderForAdapterPosition(0) != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("VIP monthly", ((TextView) row.findViewById(R.id.text_order_name)).getText().toString());
        assertEquals("R$19.90", ((TextView) row.findViewById(R.id.text_order_money)).getText().toString());
        assertEquals(app.getString(R.string.order_pay_fail), ((TextView) row.findViewById(R.id.text_order_status)).getText().toString());
        String date = ((TextView) row.findViewById(R.id.text_order_time_value)).getText().toString();
        // Locale.ROOT fixes the digits and separators; the text is read in the default time zone,
        // as SimpleDateFormat uses unless given another.
        long shown = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(date, new ParsePosition(0)).getTime();
        assertTrue(date, Math.abs(shown - ordered) < 120_000);
    }

    @Test
    public void theVipCentreListsTheVipPackages() {
        VipAty vip = openVipCentre();
        RecyclerView packages = vip.findViewById(R.id.mRecyclerOrderVip);
        // Checks only that the list is non-empty; package names and prices are not compared.
        Await.until(() -> packages.getAdapter() != null && !((BaseQuickAdapter<?, ?>) packages.getAdapter()).getData().isEmpty());
    }

    @Test
    public void theTvTabCountsThePackagesCouponsAndAPickedOneLowersTheTotal() {
        // Three coupons are seeded, but the TV page is expected to count only one of them as
        // usable.
        for (String code : new String[]{"DESCONTO10", "VALE5", "TVDESCONTO8"}) {
            Await.first(new MemberModel(base + "/").addCoupon(MemberInfo.INSTANCE.getUserInfo().getUid(), code));
        }
        VipAty vip = openVipCentre();
        View page = null;
        for (Fragment f : vip.getSupportFragmentManager().getFragments()) {
            page = f instanceof TvPackageFragment ? f.getView() : page;
        }
        View tvPage = page;
        TextView couponRow = tvPage.findViewById(R.id.couponPrice);
        TextView total = tvPage.findViewById(R.id.mTextPriceInfo);
        // Waits until the TV page shows coupon_can_use with 1; with no coupon applied, the total
        // is then R$ 29.90.
        Await.until(() -> app.getString(R.string.coupon_can_use, 1).equals(couponRow.getText().toString()));
        assertEquals(app.getString(R.string.vip_pay_all_price, "R$", "29.90"), total.getText().toString());

        tvPage.findViewById(R.id.couponLayout).performClick();
        UsableCouponAty usable = Robolectric.buildActivity(UsableCouponAty.class, shadowOf(vip).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = usable.findViewById(R.id.atyCouponList);
        List<?> coupons = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The chooser opened from the TV page must list only TVDESCONTO8.
        assertEquals(1, coupons.size());
        assertEquals("TVDESCONTO8", ((GetCouponResponse.DataEntity.CouponListEntity) coupons.get(0)).getCouponCode());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking it lowers the total from 29.90 to 21.90, a reduction of 8.00, with no wait after
        // the click.
        assertEquals(app.getString(R.string.vip_pay_all_price, "R$", "21.90"), total.getText().toString());

        RecyclerView packages = tvPage.findViewById(R.id.mRecyclerOrderSvip);
        // Choosing the package at position 1 is expected to make the coupon unusable and show that
        // package's full price, 269.90, with no reduction.
        packages.findViewHolderForAdapterPosition(1).itemView.performClick();
        Await.until(() -> app.getString(R.string.coupon_can_not_use).equals(couponRow.getText().toString()));
        assertEquals(app.getString(R.string.vip_pay_all_price, "R$", "269.90"), total.getText().toString());
    }
}
