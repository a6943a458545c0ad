/*
 * Binds message items into msg_like_item rows for a selectable list, and lets the base class's
 * selection mode toggle and check the selectView image through the three checkbox hooks.
 * convertItem adds nothing after the base class's convert, so that call decides the row content.
 * deleteItem removes the stored record through vodDao by msgId, and no click override exists.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.adapter.SelectableListAdapter;
import com.fenrelia.evvorix.db.UmengPush;
import com.fenrelia.evvorix.db.VodDao;

@SuppressWarnings("WeakerAccess")
public final class MsgLikeAdapter extends SelectableListAdapter<UmengPush, BaseViewHolder> {
    private final VodDao vodDao;

    public MsgLikeAdapter(@NotNull VodDao vodDao) {
        super(R.layout.msg_like_item);
        Intrinsics.checkParameterIsNotNull(vodDao, "vodDao");
        this.vodDao = vodDao;
    }

    protected void convertItem(@NotNull BaseViewHolder helper, @NotNull UmengPush item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Reaches SelectableListAdapter's convert rather than the override below that forwards
        // here, so there is no recursion.
        super.convert(helper, item);
    }

    @Override
    protected void showCheckBox(BaseViewHolder helper) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        ImageView checkBox = helper.getView(R.id.selectView);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "checkBox");
        checkBox.setVisibility(View.VISIBLE);
        // The checked state comes from getSelectedStates() at the holder's adapter position.
        checkBox.setSelected(getSelectedStates().get(helper.getAdapterPosition()));
    }

    @Override
    protected void hideCheckBox(BaseViewHolder helper) {
        ImageView checkBox;
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        checkBox = helper.getView(R.id.selectView);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "checkBox");
        // Unchecked first, then hidden, so a holder reused later is not left selected.
        checkBox.setSelected(false);
        checkBox.setVisibility(View.GONE);
    }

    @Override
    protected void setCheckBoxSelected(BaseViewHolder helper, boolean selected) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        ImageView checkBox = helper.getView(R.id.selectView);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "checkBox");
        checkBox.setSelected(selected);
    }

    @Override
    public void deleteItem(@NotNull UmengPush item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        String msgId = item.getMsgId();
        // A null msgId is sent to the DAO as an empty string.
        vodDao.deleteUmengPushByMsgId(msgId == null ? "" : msgId);
    }

    @Override
    public void convert(BaseViewHolder helper, UmengPush item) {
        convertItem(helper, item);
    }
}
