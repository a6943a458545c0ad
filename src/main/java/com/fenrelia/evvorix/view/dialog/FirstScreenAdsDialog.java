/*
 * Startup ad popup. show(HomeModuleItem) displays the dialog, stores the item, and loads into the
 * ad image the poster of the item's first recommendation's first content. onCreate sets the
 * layout, a scaled width and two click handlers. Tapping the image follows the same first-entry
 * path through the stored item and opens that content before dismissing, while the close button
 * only dismisses. The host activity is kept so that both navigation and image loading get an
 * activity context.
 */
package com.fenrelia.evvorix.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.adapter.HomeModuleItem;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.image.ImageLoader;
import com.fenrelia.evvorix.utils.image.PosterRepository;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import rx.functions.Action1;

import swl.com.requestframe.entity.ShelvePoster;
import swl.com.requestframe.entity.home.Body;
import swl.com.requestframe.entity.home.ContentList;
import swl.com.requestframe.entity.home.RecommendList;

/**
 * 启动页弹窗
 */
public final class FirstScreenAdsDialog extends BaseDialog {

    /**
     * Kept as a BaseActivity rather than a plain Context, so NavigationUtils.openContentList
     * receives the activity itself.
     */
    private final BaseActivity context;

    public final BaseActivity getHostActivity() {
        return context;
    }

    /**
     * 首页跳转节目详情用到
     */
    private HomeModuleItem mData;

    public final HomeModuleItem getMData() {
        return mData;
    }

    /**
     * show(HomeModuleItem) also sets this field. The image click handler reads whatever item is
     * stored at the moment of the tap.
     */
    public final void setMData(HomeModuleItem homeModuleItem) {
        this.mData = homeModuleItem;
    }

    public FirstScreenAdsDialog(BaseActivity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_screen_ads);
        Window window = getWindow();
        // Fails right here, rather than at the attribute access below, if the dialog has no
        // window.
        if (window == null) {
            throw new NullPointerException();
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // 600 design units are scaled to the screen width. The height is left as the window
        // already had it.
        params.width = AutoUtils.getPercentWidthSize(600);
        window.setAttributes(params);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
            }
        });
        ((ImageView) findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });
        ((ImageView) findViewById(R.id.adImageView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each level is checked for null, so a null body, list or entry leaves contentList
                // null and the tap only dismisses the dialog.
                ContentList contentList = null;
                HomeModuleItem homeModuleItem = getMData();
                if (homeModuleItem != null) {
                    Body body = homeModuleItem.getBody();
                    if (body != null) {
                        List<RecommendList> recommendList = body.getRecommendList();
                        if (recommendList != null) {
                            RecommendList recommendList1 = recommendList.get(0);
                            if (recommendList1 != null) {
                                List<ContentList> contentList1 = recommendList1.getContentList();
                                if (contentList1 != null) {
                                    contentList = contentList1.get(0);
                                }
                            }
                        }
                    }
                }
                if (contentList != null) {
                    NavigationUtils.openContentList(getHostActivity(), contentList);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
    }

    /**
     * Calling super.show() first makes onCreate run, so adImageView exists when the poster
     * callbacks look it up. The item is then stored for the click handler.
     */
    public final void show(HomeModuleItem data) {
        super.show();
        mData = data;
        // Each check throws if its value is null, so callers must pass an item whose body, first
        // recommendation and first content are all present.
        Body body = data.getBody();
        Intrinsics.checkExpressionValueIsNotNull(body, "data.body");
        RecommendList recommendList = body.getRecommendList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(recommendList, "data.body.recommendList[0]");
        ContentList contentList = recommendList.getContentList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(contentList, "data.body.recommendList[0].contentList[0]");
        // The content's poster list and the repository's poster type go to getShelvePosters. For
        // each ShelvePoster it emits, the poster's file URL is loaded into the ad image, with
        // bg_program_default passed to the loader.
        PosterRepository.INSTANCE.getShelvePosters(contentList.getPosterList(), PosterRepository.INSTANCE.getPosterType())
                .subscribe(new Action1<ShelvePoster>() {
                    @Override
                    public final void call(ShelvePoster poster) {
                        Context context = (Context) FirstScreenAdsDialog.this.getHostActivity();
                        Intrinsics.checkExpressionValueIsNotNull(poster, "poster");
                        String fileUrl = poster.getFileUrl();
                        ImageView imageView = (ImageView) findViewById(R.id.adImageView);
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "adImageView");
                        ImageLoader.INSTANCE.loadImage(context, fileUrl, imageView, R.drawable.bg_program_default);
                    }
                }, new Action1<Throwable>() {

                    // On an error from the poster stream, the ad image shows the default program
                    // artwork instead.
                    @Override
                    public final void call(Throwable th) {
                        ((ImageView) findViewById(R.id.adImageView)).setImageResource(R.drawable.bg_program_default);
                    }
                });
    }
}
