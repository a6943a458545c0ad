/*
 * Binds message items into msg_activity_item rows for a selectable list. Title, save time and text
 * go into three text views, an unread marker shows while the item is not read, and enterDescView
 * is drawn underlined. The checkbox hooks show, hide or set the selectView image whenever the base
 * class's selection mode calls them. deleteItem and onItemClick write changes back through vodDao.
 * convert only forwards to convertItem, which first runs the base class's convert.
 */
package com.fenrelia.evvorix.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.adapter.SelectableListAdapter;
import com.fenrelia.evvorix.db.UmengPush;
import com.fenrelia.evvorix.db.VodDao;

@SuppressWarnings("WeakerAccess")
public final class MsgActivityAdapter extends SelectableListAdapter<UmengPush, BaseViewHolder> {
    /**
     * Store used for deletes and read-state updates; the constructor check throws if it is null.
     */
    private final VodDao vodDao;

    public MsgActivityAdapter(@NotNull VodDao vodDao) {
        super(R.layout.msg_activity_item);
        Intrinsics.checkParameterIsNotNull(vodDao, "vodDao");
        this.vodDao = vodDao;
    }

    protected void convertItem(@NotNull BaseViewHolder helper, @NotNull UmengPush item) {
        TextView enterDescView;
        TextPaint paint;
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // super.convert reaches SelectableListAdapter's convert, not the override at the bottom of
        // this class, so the forward from convert does not loop.
        super.convert(helper, item);
        enterDescView = helper.getView(R.id.enterDescView);
        Intrinsics.checkExpressionValueIsNotNull(enterDescView, "helper.getView<TextView>(R.id.enterDescView)");
        paint = enterDescView.getPaint();
        Intrinsics.checkExpressionValueIsNotNull(paint, "helper.getView<TextView>(R.id.enterDescView).paint");
        // Underline is added to the paint's flags. It runs on every bind, so recycled rows get it
        // too.
        paint.setFlags(paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        helper.setText(com.fenrelia.evvorix.R.id.titleView, item.getTittle())
                .setText(R.id.timeView, item.getSaveTime())
                .setText(com.fenrelia.evvorix.R.id.descTextView, item.getText());
        View newMsgView = helper.getView(R.id.newMsgView);
        Intrinsics.checkExpressionValueIsNotNull(newMsgView, "helper.getView<View>(R.id.newMsgView)");
        // Visibility is set both ways because holders are reused for items with different read
        // states.
        if (item.isRead()) {
            newMsgView.setVisibility(View.GONE);
        } else {
            newMsgView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showCheckBox(BaseViewHolder helper) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        ImageView checkBox = helper.getView(R.id.selectView);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "checkBox");
        checkBox.setVisibility(View.VISIBLE);
        // The shown check comes from getSelectedStates() at the holder's adapter position, so it
        // matches the stored selection for that row.
        checkBox.setSelected(getSelectedStates().get(helper.getAdapterPosition()));
    }

    @Override
    protected void hideCheckBox(BaseViewHolder helper) {
        ImageView checkBox;
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        checkBox = helper.getView(R.id.selectView);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "checkBox");
        // Deselected before hiding, so the image is not left checked while out of sight.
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
        // A null msgId is passed as an empty string, so the DAO call never receives null.
        vodDao.deleteUmengPushByMsgId(msgId == null ? "" : msgId);
    }

    @Override
    public void onItemClick(@NotNull UmengPush item, int pos) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The item is marked read in memory before notifyItemChanged rebinds the row, so the
        // rebind hides the new-message marker. The database update comes after, and the row
        // refresh does not wait for it.
        item.setRead(true);
        notifyItemChanged(pos);
        vodDao.updateUmengPushIfExist(item);
    }

    @Override
    public void convert(BaseViewHolder helper, UmengPush item) {
        convertItem(helper, item);
    }
}
