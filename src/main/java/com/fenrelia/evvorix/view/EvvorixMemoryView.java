/*
 * Shows device storage as a text line and a used-space progress bar, and wraps an EvvorixEditView
 * child for batch selection. The constructor inflates the layout and fills both widgets once.
 * memoryModel() and editModel() switch between the storage panel and the edit bar by toggling
 * visibility. The other methods each look up the edit view by id and pass the call on.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.utils.storage.StorageInfo;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**============================================================
 * FileName    EvvorixMemoryView.java
 * Desc    下载管理的存储空间
 * ============================================================**/
public final class EvvorixMemoryView extends AutoLinearLayout {

    public EvvorixMemoryView(Context context) {
        this(context, null);
    }

    public EvvorixMemoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvvorixMemoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.evvorix_memory_view, this);

        String totalStr = StorageInfo.getSdCardTotalSizeText();
        String freeStr = StorageInfo.getSdCardAvailableSizeText();

        TextView memoryTextView = (TextView) findViewById(R.id.memoryTextView);
        // Formats storage_space_usage with the total size text as the first argument and the
        // available size text as the second.
        memoryTextView.setText(App.Companion.getInstance().getString(R.string.storage_space_usage, totalStr, freeStr));
        double t = StorageInfo.getSdCardAvailableSize();
        double f = StorageInfo.getSdCardTotalSize();
        // t holds the available size and f the total, so prog is the free percentage: 16 available
        // of 64 gives 25.
        double prog = t / f * 100;

        // progress shows the used share of the storage
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.memoryBar);
        // Example: 25 percent free gives progress 75. A zero total makes prog non-finite, and the
        // int cast then yields 0 for NaN or Integer.MIN_VALUE for infinity.
        progressBar.setProgress((int) (100 - prog));

        progressBar.setMax(100);
    }

    public void memoryModel() {
        // Returns to the storage panel. The edit view's cancerAll() and a zero count to
        // enableDelete run before it is hidden, while editModel() only swaps visibility and leaves
        // the edit state as it is.
        EvvorixEditView editView = (EvvorixEditView) findViewById(R.id.evvorixEditView);
        editView.cancerAll();
        enableDelete(0);
        EvvorixEditView evvorixEditView = (EvvorixEditView) findViewById(R.id.evvorixEditView);
        evvorixEditView.setVisibility(View.GONE);
        AutoRelativeLayout relativeLayout = (AutoRelativeLayout) findViewById(R.id.memoryView);
        relativeLayout.setVisibility(View.VISIBLE);
    }

    public void editModel() {
        AutoRelativeLayout memoryView = (AutoRelativeLayout) findViewById(R.id.memoryView);
        memoryView.setVisibility(View.GONE);
        EvvorixEditView evvorixEditView = (EvvorixEditView) findViewById(R.id.evvorixEditView);
        evvorixEditView.setVisibility(View.VISIBLE);
    }

    public void checkAll() {
        EvvorixEditView editView = (EvvorixEditView) findViewById(R.id.evvorixEditView);
        editView.checkAll();
    }

    public void cancelAll() {
        EvvorixEditView editView = (EvvorixEditView) findViewById(R.id.evvorixEditView);
        editView.cancerAll();
    }

    public void setListener(EvvorixEditView.Listener listener) {
        EvvorixEditView editView = (EvvorixEditView) findViewById(R.id.evvorixEditView);
        editView.setListener(listener);
    }

    /**
     * Passes the selection size to the edit view; memoryModel() calls this with 0.
     */
    public void enableDelete(int size) {
        EvvorixEditView editView = (EvvorixEditView) findViewById(R.id.evvorixEditView);
        editView.enableDelete(size);
    }

}
