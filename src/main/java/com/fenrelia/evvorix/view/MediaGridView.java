/*
 * Callback that receives a loaded list of media items.
 */
package com.fenrelia.evvorix.view;

import com.fenrelia.evvorix.bean.MediaBean;

import java.util.List;

public  interface MediaGridView {
    void onRequestMediaCallback(List<? extends MediaBean> mProgramList);
}
