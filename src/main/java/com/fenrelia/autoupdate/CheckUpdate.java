package com.fenrelia.autoupdate;

import android.content.Context;

import com.fenrelia.bean.UpdateBean;
import com.fenrelia.callback.DefaultCallback;

/**
 * The update checker under the name the settings screen uses.
 */
public class CheckUpdate extends UpdateDownloader {

    public void check(Context context, DefaultCallback<UpdateBean> callback) {
        checkUpdate(context, callback);
    }
}
