/*
 * A bottom popup that shows a program's episode list in a grid with a close button. The
 * constructor inflates pop_set_info and stretches the popup to the screen height below the
 * activity's top view. It then attaches the caller's ProgramListAdapter to a
 * GridLayoutManagerWrapper with span columns. The caller keeps the adapter and its data; the popup
 * only hosts the list.
 */
package com.fenrelia.evvorix.popup;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.player.adapter.ProgramListAdapter;
import com.fenrelia.evvorix.view.BottomDecoration;
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper;
import com.fenrelia.evvorix.view.HorizontalDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import swl.com.requestframe.cyhd.response.SimpleProgramList;

/**
 *
 * 集数列表
 */
public final class SetInfoPopup extends SharePopupWindow {
    private ImageView closeView;
    private RecyclerView recyclerView;
    private ProgramListAdapter<SimpleProgramList, BaseViewHolder> adapter;

    /**
     * span sets both the grid's column count and the horizontal spacing decoration, so the two
     * stay consistent.
     */
    public SetInfoPopup(Activity activity, int span, ProgramListAdapter<SimpleProgramList, BaseViewHolder> adapter) {
        super(activity);
        this.adapter = adapter;
        Activity mActivity = activity;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_set_info, null);
        setContentView(view);

        View imageClose = view.findViewById(R.id.image_close);
        this.closeView = (ImageView)imageClose;

        View recyclerSetInfo = view.findViewById(R.id.recycler_set_info);
        this.recyclerView = (RecyclerView)recyclerSetInfo;
        // The height is read from the activity window once, at construction, and does not follow
        // later layout changes.
        super.fitHeightToScreen();
        GridLayoutManagerWrapper gridLayoutManagerWrapper = new GridLayoutManagerWrapper(mActivity, span);
        this.recyclerView.setLayoutManager((RecyclerView.LayoutManager)gridLayoutManagerWrapper);
        this.recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);

        // Spacing values are design sizes converted by AutoUtils to screen pixels: 45 across
        // columns and 46 below rows.
        this.recyclerView.addItemDecoration((RecyclerView.ItemDecoration)(new HorizontalDecoration(AutoUtils.getPercentWidthSize(45), span)));
        this.recyclerView.addItemDecoration((RecyclerView.ItemDecoration)(new BottomDecoration(AutoUtils.getPercentHeightSize(46))));
        // With no item animator, rows updated in place redraw without the default change
        // animation.
        this.recyclerView.setItemAnimator((RecyclerView.ItemAnimator)null);

        this.closeView.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The close button only dismisses the popup; the dismiss listener from the base
                // class restores window alpha.
                SetInfoPopup.this.dismiss();
            }
        }));
    }
}
