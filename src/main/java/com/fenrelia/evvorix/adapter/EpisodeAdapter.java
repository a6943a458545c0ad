/*
 * Supplies the rows of an episode list backed by a list of LoadTask entries, with layout and
 * fields chosen by the fixed vodType string. The types "variety", "documentary" and "news" use one
 * layout, and every other type uses a second one. getView then fills in the name, the view point
 * or the series number, depending on the type. The only mutable state is selectedPosition:
 * setSelectedPosition changes it, and getView reads it to paint that row in the theme color and
 * every other row white.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.utils.NavigationUtils;

import java.util.List;

public final class EpisodeAdapter extends BaseAdapter {
    private final Context context;
    private final List<LoadTask> tasks;
    private final String vodType;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until a caller
     * picks another. There is no range check, so a value outside 0..getCount()-1 leaves every row
     * white.
     */
    private int selectedPosition = 0;

    public EpisodeAdapter(@NotNull Context context, @NotNull List<LoadTask> data, @NotNull String vodType) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(vodType, "vodType");
        this.context = context;
        this.tasks = data;
        this.vodType = vodType;
    }

    /**
     * Redraws the list only when the value actually changes, so passing the current position again
     * costs nothing.
     */
    public final void setSelectedPosition(int pos) {
        if (selectedPosition != pos) {
            selectedPosition = pos;
            notifyDataSetChanged();
        }
    }

    @NotNull
    public LoadTask getTask(int pos) {
        // A position outside the list throws IndexOutOfBoundsException, as List.get does.
        return tasks.get(pos);
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @NotNull
    @Override
    public Object getItem(int position) {
        return getTask(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not follow its item when the list is
        // reordered.
        return position;
    }

    @NotNull
    @Override
    public View getView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
        TextView itemView;
        TextView textView;
        boolean isType;
        // variety, documentary and news use the entrance episode layout
        isType = Intrinsics.areEqual(vodType, "variety") || Intrinsics.areEqual(vodType, "documentary") || Intrinsics.areEqual(vodType, "news");
        // A recycled view is reused without checking which layout it came from. This works because
        // vodType is final, so every row from one adapter uses the same layout.
        if (isType && convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_controller_off_entranent_episode, parent, false);
        } else if (!isType && convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_controller_off_select_episode, parent, false);
        } else if (convertView == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(convertView, "if (!isType && convertVi…tView!!\n                }");
        final LoadTask task = getTask(position);
        // Each findViewById result is null-checked, so a layout without itemName or itemViewPoint
        // skips that field instead of crashing.
        if (Intrinsics.areEqual(vodType, "variety") || Intrinsics.areEqual(vodType, "documentary")) {
            textView = convertView.findViewById(R.id.itemName);
            if (textView != null) {
                textView.setText(NavigationUtils.firstNonEmpty(task.getAlias(), task.getName()));
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing view point hides the field.
            // Visibility is set on both paths because a recycled row may still show an earlier
            // task's view point.
            if (!TextUtils.isEmpty(task.getViewPoint())) {
                itemView = convertView.findViewById(R.id.itemViewPoint);
                if (itemView != null) {
                    itemView.setText(task.getViewPoint());
                }
                itemView = convertView.findViewById(R.id.itemViewPoint);
                if (itemView != null) {
                    itemView.setVisibility(View.VISIBLE);
                }
            } else {
                itemView = convertView.findViewById(R.id.itemViewPoint);
                if (itemView != null) {
                    itemView.setVisibility(View.GONE);
                }
            }
        } else if (Intrinsics.areEqual(vodType, "news")) {
            // News rows hide the name and put the alias-or-name text into the view point field,
            // which is made visible explicitly rather than left to the layout default.
            textView = convertView.findViewById(R.id.itemName);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            textView = convertView.findViewById(R.id.itemViewPoint);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            itemView = convertView.findViewById(R.id.itemViewPoint);
            if (itemView != null) {
                itemView.setText(NavigationUtils.firstNonEmpty(task.getAlias(), task.getName()));
            }
        } else {
            // Any other vodType shows only the series number in itemName, turned into text with
            // String.valueOf.
            textView = convertView.findViewById(R.id.itemName);
            if (textView != null) {
                String seriesNumber = String.valueOf(task.getSeriesNumber());
                textView.setText(seriesNumber);
            }
        }

        // Both text views are recolored on every bind, not just the selected row, so a recycled
        // view that was highlighted returns to white.
        if (position == selectedPosition) {
            TextView seriesItemName = convertView.findViewById(R.id.itemName);
            if (seriesItemName != null) {
                seriesItemName.setTextColor(context.getResources().getColor(R.color.evvorix_theme_color));
            }
            itemView = convertView.findViewById(R.id.itemViewPoint);
            if(itemView != null){
                itemView.setTextColor(context.getResources().getColor(R.color.evvorix_theme_color));
            }
        } else {
            TextView seriesItemName = convertView.findViewById(R.id.itemName);
            if(seriesItemName != null){
                seriesItemName.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            }
            itemView = convertView.findViewById(R.id.itemViewPoint);
            if (itemView != null) {
                itemView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            }
        }
        return convertView;
    }
}
