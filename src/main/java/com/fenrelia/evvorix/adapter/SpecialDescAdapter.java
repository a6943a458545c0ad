/*
 * Binds ShelveAsset items of a topic page into rows with a cover, VIP flag, subtitle badge, title,
 * description, actors, progress label and score. bindItem first starts a poster request: each
 * emission loads a cover into img_cover, and an error falls back to ErrorCoverAction. It then
 * fills the rest of the row synchronously. The cover load takes its context from the base
 * adapter's mContext through contextOf, while the BaseActivity passed to the constructor is
 * null-checked and stored.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.base.adapter.BaseListAdapter;
import com.fenrelia.evvorix.utils.AlbumProgressLabel;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.image.ImageLoader;
import com.fenrelia.evvorix.utils.image.PosterRepository;
import com.fenrelia.evvorix.view.EvvorixVipFlagView;
import com.zhy.autolayout.utils.AutoUtils;

import rx.functions.Action1;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelvePoster;

/**
 * @Description 专题
 */

public final class SpecialDescAdapter extends BaseListAdapter {
    private final BaseActivity activity;

    public SpecialDescAdapter(BaseActivity baseActivity) {
        super(R.layout.item_special_desc, null);
        Intrinsics.checkParameterIsNotNull(baseActivity, "activity");
        this.activity = baseActivity;
    }

    /**
     * Gives the anonymous subscriber in bindItem access to the base adapter's mContext field.
     */
    public static final Context contextOf(SpecialDescAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Items must be ShelveAsset instances, or this cast throws.
        bindItem(baseViewHolder, (ShelveAsset) obj);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Scales the new row's views with AutoLayout once, at creation time.
        AutoUtils.autoSize(baseViewHolder.convertView);
        Intrinsics.checkExpressionValueIsNotNull(baseViewHolder, "h");
        return baseViewHolder;
    }

    protected void bindItem(final BaseViewHolder baseViewHolder, ShelveAsset shelveAsset) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        Intrinsics.checkParameterIsNotNull(shelveAsset, "item");
        PosterRepository.INSTANCE.getShelvePosters(shelveAsset.getPosterList(), PosterRepository.INSTANCE
                .getPosterType()).subscribe(new Action1<ShelvePoster>() {
            @Override
            public final void call(ShelvePoster shelvePoster) {
                Context mContext = contextOf(SpecialDescAdapter.this);
                Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
                Intrinsics.checkExpressionValueIsNotNull(shelvePoster,  "it");
                String fileUrl = shelvePoster.getFileUrl();
                View coverView = baseViewHolder.getView(R.id.img_cover);
                Intrinsics.checkExpressionValueIsNotNull(coverView, "helper.getView(R.id.img_cover)");
                ImageLoader.INSTANCE.loadImage(mContext, fileUrl, (ImageView) coverView, R.drawable.bg_program_default);
            }
        }, new ErrorCoverAction( baseViewHolder));
        // The view_flag view must be a EvvorixVipFlagView, or the cast throws.
        View view = baseViewHolder.getView(R.id.view_flag);
        ((EvvorixVipFlagView) view).setVipData(shelveAsset.getVipType(), shelveAsset.getPackagePrice(), shelveAsset.getProgramType(), shelveAsset.getCurrencySymbol());
        // The subtitle badge shows only when getSubtitleFlag equals the string "1"; areEqual
        // tolerates null, so a null flag hides the badge instead of throwing.
        baseViewHolder.setVisible(R.id.img_sub, Intrinsics.areEqual((Object) shelveAsset.getSubtitleFlag(), (Object) "1"));
        // The title comes from the value firstNonEmpty picks from the alias and the name.
        baseViewHolder.setText(R.id.text_title, NavigationUtils
                .firstNonEmpty(shelveAsset.getAlias(), shelveAsset.getName()));
        baseViewHolder.setText(R.id.text_detail, shelveAsset.getDescription()).setText(R.id.text_actor, shelveAsset.getActorDisplay());
        View view2 = baseViewHolder.getView(R.id.text_state);
        Intrinsics.checkExpressionValueIsNotNull(view2, "helper.getView(R.id.text_state)");
        // The three boolean flags are passed by position to AlbumProgressLabel, which decides what
        // text_state shows for this asset.
        AlbumProgressLabel.INSTANCE.bindShelveAsset(shelveAsset, (TextView) view2, false, false, true);
        boolean z = true;
        // The score is shown as its String.valueOf text unless that text is empty or exactly
        // "0.0". For example, a score of 8.5 shows "8.5", while 0.0 hides text_score.
        if (((CharSequence) String.valueOf(shelveAsset.getScore())).length() != 0) {
            z = false;
        }
        if (z || Intrinsics.areEqual((Object) String.valueOf(shelveAsset.getScore()), (Object) "0.0")) {
            baseViewHolder.setVisible(R.id.text_score, false);
        } else {
            baseViewHolder.setVisible(R.id.text_score, true).setText(R.id.text_score, (CharSequence) String.valueOf(shelveAsset.getScore()));
        }
    }
}
