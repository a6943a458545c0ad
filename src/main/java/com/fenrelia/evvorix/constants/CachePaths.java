/*
 * Holds cache path strings as static constants.
 */
package com.fenrelia.evvorix.constants;

import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.utils.storage.StorageInfo;

public class CachePaths {

    public final static String nullPath = null;

    /**
     * Computed once at class load from App.instance's files path.
     */
    public final static String offDataPath = StorageInfo.getFilesPath(App.instance) + "/offData";
}
