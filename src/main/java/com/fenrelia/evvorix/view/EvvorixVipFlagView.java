/*
 * Small label that marks a program card as trailer, VIP, VVIP, priced or paid, each with its own
 * text and background. Callers go through setProgramData, which reads the fields of one program
 * object, or through setVipData, which takes the raw values and also checks the content type. Both
 * map vipType "2", "3" and "4" to the same styles and send null, "0", "1" or any other value to
 * the default style.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.utils.NavigationUtils;

import swl.com.requestframe.entity.ItemAssetSimpleProgram;

/**
 * VIP付费控件(卡片)
 */
public final class EvvorixVipFlagView extends TextView {
    public EvvorixVipFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // setTextSize without a unit is in sp, while setPadding below is in raw pixels.
        setTextSize(10);
        setPadding(10, 0, 10, 0);
    }

    /**
     * A single space and background 0 leave a blank label with no background; visibility is not
     * changed, so a view made GONE earlier stays GONE.
     */
    private void defaultStyle() {
        setText(" ");
        setBackgroundResource(0);
    }

    private void vipStyle() {
        setText("VIP");
        setVisibility(View.VISIBLE);
        setBackgroundResource(R.drawable.list_icon_bg_vip);
    }

    private void vvipStyle() {
        setText("VVIP");
        setVisibility(View.VISIBLE);
        setBackgroundResource(R.drawable.list_icon_bg_vip);
    }

    private void priceStyle(Float packagePrice, String currencySymbol) {
        String price = "";
        if (packagePrice != null) {
            float priceFloat = packagePrice;
            int priceInt = (int)priceFloat;
            // A whole number drops its decimals, so 12.0 shows as "12" and 12.5 shows as "12.5"; a
            // null price leaves only the symbol.
            price = Math.abs(priceFloat - priceInt) == 0 ? String.valueOf(priceInt) : String.valueOf(priceFloat);
        }
        // With no symbol given, "$" is used, so 12.0 with a null symbol reads "$12".
        setText((currencySymbol == null ? "$" : currencySymbol) + price);
        setVisibility(View.VISIBLE);
        setBackgroundResource(R.drawable.list_icon_bg_pay);
    }

    /**
     * Like defaultStyle and trailerStyle, this does not set visibility.
     */
    private void payStyle() {
        setText(NavigationUtils.getStringById(R.string.pay_style));
        setBackgroundResource(R.drawable.list_icon_bg_pay);
    }

    private void trailerStyle() {
        setText(NavigationUtils.getStringById(R.string.trailer));
        setBackgroundResource(R.drawable.sele_bg_trailer);
    }

    /**
     * 节目类型 VipType 2 VIP视频 3 VVIP视频 4 付费视频
     * programModel 2 预告片
     */
    public void setProgramData(ItemAssetSimpleProgram programData){
        if (programData == null){
            setVisibility(View.GONE);
            return;
        }

        // The trailer check runs before vipType is read, so a trailer shows the trailer style even
        // when it is also VIP or paid.
        if ("2".equals(programData.getProgramModel())){
            trailerStyle();
            return;
        }

        String vipType = programData.getVipType();

        if (vipType == null){
            defaultStyle();
            return;
        }

        switch (vipType){
            case "2":
                vipStyle();
                break;
            case "3":
                vvipStyle();
                break;
            case "4":
                priceStyle(programData.getPackagePrice(),programData.getCurrencySymbol());
                break;
            case "0":
            case "1":
            default:
                defaultStyle();
                break;
        }
    }

    /**
     * currencyCode is passed straight through as the text placed before the price.
     */
    public void setVipData(String vipType, Float packagePrice, String contentType, String currencyCode){
        if (vipType == null){
            defaultStyle();
            return;
        }
        switch (vipType){
            case "2":
                vipStyle();
                break;
            case "3":
                vvipStyle();
                break;
            case "4":
                // only movies and news show the actual price
                if ("movie".equals(contentType)||"news".equals(contentType)){
                    priceStyle(packagePrice,currencyCode);
                }else {
                    payStyle();
                }

                break;
            case "0":
            case "1":
            default:
                defaultStyle();
                break;
        }
    }

}
