/*
 * Builds a poster badge that shows a category label, a score, or both joined as "label/score",
 * plus an icon driven by a flag. getType() turns an item's source id, content type and a further
 * type code into a localized label, using a mapping chosen by the Type mode. setScoreData()
 * combines that label with the score and hides the whole view when neither is present. The
 * constructor inflates the layout with a fixed 10-pixel padding and centred gravity.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.zhy.autolayout.AutoLinearLayout;

/**============================================================
 * FileName    EvvorixMultifunScoreView
 * Desc    海报 分数布局
 * ============================================================**/
public final class EvvorixMultifunScoreView extends AutoLinearLayout {

    public EvvorixMultifunScoreView(Context context) {
        this(context, null);
    }

    public EvvorixMultifunScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvvorixMultifunScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.evvorix_mulitifun_score_view, this);
        setPadding(10, 10, 10, 10);
        setGravity(Gravity.CENTER);
    }

    /**
     * Selects the mapping used by getType(): NO always yields an empty label, HOME keys on the
     * source id, and PROGRAM keys on the content type alone.
     */
    public enum Type {NO, HOME, PROGRAM}

    /**
     * Returns "" whenever no branch matches, including null strings, an id of "4" or unknown
     * values, and setScoreData() treats that empty result as no label. A null isHome throws
     * NullPointerException from the enum switch.
     */
    private String getType(String id, String type, Type isHome, String banPinType) {
        String text = "";
        switch (isHome) {
            case NO:
                break;
            case HOME:

                // Null checks guard each string switch, which would otherwise throw
                // NullPointerException.
                if (id != null) {
                    switch (id) {
                        case "0": //剧集
                            text = getResources().getString(R.string.episode);
                            break;
                        // Id "1" also needs the content type, and only "movie" and "news" give a
                        // label, so "teleplay" under HOME stays empty even though PROGRAM would
                        // label it.
                        case "1":
                            if (type != null) {
                                switch (type) {
                                    case "movie":
                                        text = getResources().getString(R.string.movie);
                                        break;

                                    case "news":
                                        text = getResources().getString(R.string.small_video);
                                        break;
                                }
                            }
                            break;
                        case "2": //直播
                            text = getResources().getString(R.string.live_channel);
                            break;
                        case "3": //专题
                            // Only banPinType "8" labels an id-"3" item; any other code leaves the
                            // label empty.
                            if (banPinType != null) {
                                switch (banPinType) {
                                    case "8":
                                        text = getResources().getString(R.string.mine_topic);
                                        break;
                                }
                            }
                            break;
                        case "4":

                            break;
                    }
                }
                break;
            case PROGRAM:
                if (type != null) {
                    switch (type) {
                        case "news":
                            text = getResources().getString(R.string.small_video);
                            break;

                        case "movie":
                            text = getResources().getString(R.string.movie);
                            break;

                        case "variety":
                            text = getResources().getString(R.string.variety);
                            break;

                        case "documentary":
                            text = getResources().getString(R.string.documentary);
                            break;

                        case "cartoon":
                            text = getResources().getString(R.string.cartoon);
                            break;

                        case "teleplay":
                            text = getResources().getString(R.string.teleplay);
                            break;
                    }
                }
                break;
        }

        return text;
    }

    public void setScoreData(String score, String fromId, String type, String ccFlag, Type isHome, String banPinType) {
        String tmpType = getType(fromId, type, isHome, banPinType);
        // The icon is updated before any visibility decision, so its state is already set even
        // when the whole badge is then hidden.
        if ("1".equals(ccFlag)) {
            ImageView ccIcon = (ImageView) findViewById(R.id.ccIcon);
            ccIcon.setVisibility(View.VISIBLE);
        } else {
            ImageView ccIcon = (ImageView) findViewById(R.id.ccIcon);
            ccIcon.setVisibility(View.GONE);
        }
        // Four outcomes: a label and a score show "label/score" (a movie rated 8.5 shows the movie
        // label then "/8.5"), a label alone shows just the label, a score alone shows the score,
        // and neither hides the view with GONE.
        if (tmpType.length() > 0) {
            // A score counts as absent when it is null, empty, "0.0" or the literal text "null".
            // Other strings such as "0" or "7" pass through unchanged.
            if (score != null && score.length() > 0 && !"0.0".equals(score) && !"null".equals(score)) {
                setVisibility(View.VISIBLE);


                TextView descTextView = (TextView) findViewById(R.id.descTextView);
                descTextView.setText(tmpType + "/" + score);
            } else {
                TextView descTextView = (TextView) findViewById(R.id.descTextView);
                descTextView.setText(tmpType);
                setVisibility(View.VISIBLE);
            }
        } else {
            if (score != null && score.length() > 0 && !"0.0".equals(score) && !"null".equals(score)) {
                setVisibility(View.VISIBLE);
                TextView descTextView = (TextView) findViewById(R.id.descTextView);
                descTextView.setText(score);
            } else {
                setVisibility(View.GONE);
            }
        }

    }
}
