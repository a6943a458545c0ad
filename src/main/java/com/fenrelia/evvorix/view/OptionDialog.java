/*
 * App update prompt built from an UpdateBean that shows the update note and behaves differently
 * when getForceUpdate() is 1. In the forced case the negative button and the back key end the
 * process, and the positive button keeps the dialog open while downloading. Otherwise both buttons
 * dismiss it, and the positive button dismisses before downloading. A download registers an
 * UpdateDownloadListener with Aria, then loads the APK to a fixed external-storage path; the
 * listener is kept in mCallback so later taps can check its state.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.arialyy.aria.core.Aria;
import com.fenrelia.bean.UpdateBean;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.service.UpdateDownloadListener;
import com.fenrelia.evvorix.utils.ToastUtils;
import com.zhy.autolayout.utils.AutoUtils;

public class OptionDialog extends Dialog {
    private static final String DOWNLOAD_FILE_DIR = "Mobile";
    private static final String DOWNLOAD_FILE_NAME = "Mobile.apk";

    public TextView dialog_title;
    public TextView dialog_content;
    public EvvorixButton dialog_cancel;
    public EvvorixButton dialog_submit;
    private UpdateDownloadListener mCallback;
    private UpdateBean mUpdateBean;

    public OptionDialog(final Context context, UpdateBean bean) {
        super(context, R.style.OptionDialog);

        setContentView(R.layout.dialog_option);
        mUpdateBean = bean;
        Window window = getWindow();    //对话框窗口
        //设置width等属性
        WindowManager.LayoutParams lp = window.getAttributes();   //创建对话框布局属性
        if (null != lp) {
            lp.gravity = Gravity.CENTER;
            lp.width = AutoUtils.getPercentWidthSize(500);
            window.setAttributes(lp);
        }

        dialog_title = (TextView) findViewById(R.id.dialog_title);
        dialog_content = (TextView) findViewById(R.id.dialog_content);
        dialog_cancel = (EvvorixButton) findViewById(R.id.dialog_cancel);
        dialog_submit = (EvvorixButton) findViewById(R.id.dialog_submit);

        dialog_title.setText(R.string.mine_setting_update_title);
        dialog_submit.setText(R.string.mine_setting_update_pos);

        // In forced mode the negative button is labelled as exiting rather than declining,
        // matching its click behaviour below.
        int cancel = mUpdateBean.getForceUpdate() == 1 ? R.string.mine_setting_update_exit : R.string.mine_setting_update_neg;
        dialog_cancel.setText(cancel);

        dialog_content.setText(bean.getNote());
        setCanceledOnTouchOutside(false);

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 强制升级
                if (mUpdateBean.getForceUpdate() == 1) {//退出
                    // Ends the app instead of closing the dialog, so in forced mode the user
                    // cannot carry on without updating.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } else {//取消
                    dismiss();
                }
            }
        });

        dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果是强制升级
                if (mUpdateBean.getForceUpdate() == 1) {
                    // In forced mode a tap is ignored while a listener from an earlier tap reports
                    // state 1, so repeated taps start no second download. Otherwise a toast is
                    // shown and the dialog stays up.
                    if (null != mCallback && mCallback.getState() == 1)
                        return;
                    else {
                        ToastUtils.Companion.showToast(R.string.apk_downloading);
                    }
                } else { //取消弹框
                    dismiss();
                }
                // With a null URL nothing is downloaded, though in non-forced mode the dialog has
                // already been dismissed.
                if (null != mUpdateBean.getUrl()) {
                    Logger.d("downloadUrl:" + mUpdateBean.getUrl());
                    initDownLoadApkFile(context, mUpdateBean.getUrl());
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // 强制升级
        if (mUpdateBean.getForceUpdate() == 1) {//退出程序
            // Unlike the cancel button, the back key only calls killProcess, with no System.exit.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            dismiss();
        }
    }

    private void startDownLoad(String url, String fileName, String path) {
        Aria.whit(this)
                .load(url) //读取下载地址
                .setDownloadPath(path)  //设置下载路径
                .setDownloadName(fileName)
                .start();   //启动下载
    }

    public void initDownLoadApkFile(Context context, String url) {
        // Gives the external storage root followed by /Mobile/Mobile.apk. This full file path, not
        // just the folder, goes both to the listener and to the download path.
        String path = Environment.getExternalStorageDirectory().getPath() + "/" + DOWNLOAD_FILE_DIR + "/" + DOWNLOAD_FILE_NAME;
        mCallback = new UpdateDownloadListener(context, path);
        // The listener is registered before startDownLoad runs, so it is already attached when
        // Aria starts the task.
        Aria.whit(context).addSchedulerListener(mCallback);
        startDownLoad(url, DOWNLOAD_FILE_NAME, path);
    }
}
