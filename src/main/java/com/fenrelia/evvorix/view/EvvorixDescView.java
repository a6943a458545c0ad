/*
 * A single-line TextView, cut off with an ellipsis at the end, that fills itself from one of
 * several content entities. Each overload passes an English field first and a fallback field
 * second to NavigationUtils.firstNonEmpty. For a ContentList, the item's type decides which fields
 * are read, whether a missing sub-object leaves the line empty, and whether the view is hidden at
 * all.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenrelia.evvorix.adapter.ShelveAssetItem;
import com.fenrelia.evvorix.fragment.HomeFrag;
import com.fenrelia.evvorix.utils.NavigationUtils;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.home.Asset;
import swl.com.requestframe.entity.home.AssetList;
import swl.com.requestframe.entity.home.ContentList;

public final class EvvorixDescView extends TextView {

    public EvvorixDescView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setText(ShelveAssetItem info) {
        setLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        super.setText(NavigationUtils.firstNonEmpty(info.getDescEn(), info.getDescription()));
    }

    public final void setText(ShelveAsset info) {
        setLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        super.setText(NavigationUtils.firstNonEmpty(info.getContentEn(), info.getContentZh()));
    }

    public final void setText(AssetList info) {
        setLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        super.setText(NavigationUtils.firstNonEmpty(info.getContentEn(), info.getDescription()));
    }

    public final void setText(ContentList info) {
        // The news branch below can leave the view GONE, so a reused view must be made visible
        // again before each new item is bound.
        setVisibility(View.VISIBLE);
        super.setText("");
        setLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        String type = info.getType();
        String descEn;
        String desc;
        // Types one and two read the description from the item itself, but only when it carries an
        // asset.
        if (TextUtils.equals(type, HomeFrag.Companion.getTypeOne()) || TextUtils.equals(type, HomeFrag.Companion.getTypeTwo())) {
            // Early returns leave the text cleared above; the visibility reset above
            // still applies.
            if (info.getAsset() == null) return;
            Asset asset = info.getAsset();
            String programType = asset.getProgramType();
            // Assets whose program type is exactly "news" hide the view entirely instead of
            // showing an empty line.
            if (programType != null && programType.equals("news")) {
                setVisibility(View.GONE);
                return;
            } else {
                setVisibility(View.VISIBLE);
                descEn = info.getDescEn();
                desc = info.getDescription();
            }
        } else if (TextUtils.equals(type, HomeFrag.Companion.getTypeThree())) {
            if (info.getChannel() == null) return;
            descEn = info.getDescEn();
            desc = info.getDescription();
        } else if (TextUtils.equals(type, HomeFrag.Companion.getTypeFour()) || TextUtils.equals(type, HomeFrag.Companion.getTypeFive())) {
            // Types four and five take the brief texts from the child column instead of from the
            // item, so they need a column.
            if (info.getColumn() == null) return;
            ChildColumn column = info.getColumn();
            descEn = column.getBriefEn();
            ChildColumn column1 = info.getColumn();
            desc = column1.getBrief();
        } else if (TextUtils.equals(type, HomeFrag.Companion.getTypeSix())) {
            // Type six reads the item's own fields without checking any sub-object.
            descEn = info.getDescEn();
            desc = info.getDescription();
        } else {
            // Any other type, including null, keeps the cleared, visible line.
            return;
        }

        super.setText(NavigationUtils.firstNonEmpty(descEn, desc));
    }
}
