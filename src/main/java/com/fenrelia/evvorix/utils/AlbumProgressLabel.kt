/*
 * Turns stored watch positions and update counts into short captions and writes them into a
 * TextView. bindAlbumProgress and bindBookMarkProgress build a "watched to" caption: minutes or
 * seconds of play time for movies, an issue number for variety and documentary items, and an
 * episode number otherwise. bindUpdateLabel chooses between a duration, a full-set count and an
 * "updated to" count. bindShelveAsset, bindAssetList and bindContentList only unpack their entity
 * types and pass the fields to it. Every method hides the view first and shows it only once it has
 * a caption.
 */
package com.fenrelia.evvorix.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.Album;

import swl.com.requestframe.entity.BookMarkBean;
import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.home.AssetList;
import swl.com.requestframe.entity.home.ContentList;

object AlbumProgressLabel {
    /**
     * Play time is read as milliseconds. Above one minute it shows whole minutes, otherwise whole
     * seconds: 150000 gives 150000/1000/60 = 2 minutes, and 45000 gives 45 seconds.
     */
    fun bindAlbumProgress(album: Album, textView: TextView) {
        //设置默认值为设为隐藏
        textView.visibility = View.GONE
        if (album.programType == null) {
            textView.text = " "
        } else {
            val stringBuilder: StringBuilder
            val progress: String
            if ("movie" == album.programType) {
                // A zero play time, like a null type above, leaves a single space as text and the
                // view hidden.
                if (0L == album.playTime) {
                    progress = " "
                } else {
                    // Exactly 60000 falls into the seconds branch and shows 60. Integer division
                    // truncates, so 119999 shows 1 minute.
                    if (album.playTime > 60 * 1000) {
                        textView.visibility = View.VISIBLE
                        stringBuilder = StringBuilder()
                        stringBuilder.append(getStringById(R.string.watch_to)).append(" ").append(album.playTime / 1000 / 60).append(getStringById(R.string.minute))
                        progress = stringBuilder.toString()
                    } else {
                        textView.visibility = View.VISIBLE
                        stringBuilder = StringBuilder()
                        stringBuilder.append(getStringById(R.string.watch_to)).append(" ").append(album.playTime / 1000).append(getStringById(R.string.sec))
                        progress = stringBuilder.toString()
                    }
                }
            } else {
                val unit: String
                // Variety and documentary show seriesNumber as it is, with the issue suffix. Other
                // series show the zero-based playIndex plus one, so playIndex 0 reads as episode
                // 1.
                if (("variety" == album.programType) || ("documentary" == album.programType)) {
                    unit = getStringById(R.string.qi)
                    textView.visibility = View.VISIBLE
                    stringBuilder = StringBuilder()
                    stringBuilder.append(getStringById(R.string.watch_to)).append(" ").append(album.seriesNumber).append(unit)
                    progress = stringBuilder.toString()
                } else {
                    unit = getStringById(R.string.sets)
                    textView.visibility = View.VISIBLE
                    stringBuilder = StringBuilder()
                    stringBuilder.append(getStringById(R.string.watch_to)).append(" ").append(album.playIndex + 1).append(unit)
                    progress = stringBuilder.toString()
                }
            }
            textView.text = progress
        }
    }

    /**
     * isAddToCollect returns right after clearing, so the caption never shows in that case.
     * Movies, ads and items with no positive volume count get no count caption; among them only
     * news shows its duration, and only when it is non-empty.
     */
    fun bindUpdateLabel(progressType: String?, volumnCount: Int, updateCount: Int, size: String?, duration: String?, textView: TextView, isAddToCollect: Boolean, isAds: Boolean) {
        var suffixId = R.string.sets
        //默认隐藏所有文本标签，若数据为有的内容项才会显示
        textView.visibility = View.GONE
        textView.text = ""
        if (isAddToCollect) {
            return
        }
        // News reaches the duration branch only when volumnCount is 0 or less or isAds is true;
        // news with a positive count goes on to the count logic below.
        if ("movie" == progressType || volumnCount <= 0||isAds) {
            if ("news" == progressType) {
                if (!TextUtils.isEmpty(duration)) {
                    textView.visibility = View.VISIBLE
                    textView.text = duration
                }
            }else if ("movie" == progressType) {
                textView.visibility = View.GONE
            }
        } else {
            val album_label: String
            // size is compared as text with the count, so "24" and 24 match and give 24 plus the
            // whole-set suffix for the type; a null size never matches.
            if (size == volumnCount.toString()) {
                if (("variety" == progressType) || ("documentary" == progressType)) {
                    textView.visibility = View.VISIBLE
                    album_label = size + getStringById(R.string.total_all)
                } else {
                    textView.visibility = View.VISIBLE
                    album_label = size + getStringById(R.string.epsode_all)
                }
            } else {
                // For an incomplete set, updateCount 0 returns with the view hidden and empty;
                // updateCount 12 on a series gives the update prefix, 12 and the episode suffix.
                if (0 != updateCount) {
                    if (!(("variety" == progressType) || ("documentary" == progressType))) {
                        suffixId = R.string.sets
                    } else {
                        suffixId = R.string.qi
                    }
                    val update_to = StringBuilder()
                    update_to.append(getStringById(R.string.update_to)).append(updateCount).append(getStringById(suffixId))

                    if (TextUtils.isEmpty(update_to.toString())) return

                    textView.visibility = View.VISIBLE
                    album_label = update_to.toString()
                } else {
                    return
                }
            }

            textView.text = album_label
        }
    }

    /**
     * Gives the same captions as bindAlbumProgress but reads time instead of playTime. Every
     * non-movie type shows seriesNumber with either the issue or the episode suffix, with no
     * plus-one offset.
     */
    fun bindBookMarkProgress(album: BookMarkBean, textView: TextView) {
        textView.visibility = View.GONE
        if (album.programType == null) {
            textView.text = " "
        } else {
            var stringBuilder: StringBuilder

            val progress: String
            if ("movie" == album.programType) {
                if (0 == album.time) {
                    progress = " "
                } else {
                    if (album.time > 60 * 1000) {
                        textView.visibility = View.VISIBLE
                        stringBuilder = StringBuilder()
                        stringBuilder.append(getStringById(R.string.watch_to))
                        stringBuilder.append(" ").append(album.time / 1000 / 60)
                                .append(getStringById(R.string.minute))
                        progress = stringBuilder.toString()
                    } else {
                        textView.visibility = View.VISIBLE
                        stringBuilder = StringBuilder()
                        stringBuilder.append(getStringById(R.string.watch_to))
                        stringBuilder.append(" ").append(album.time / 1000)
                                .append(getStringById(R.string.sec))
                        progress = stringBuilder.toString()
                    }
                }
            } else {
                var unit = getStringById(R.string.sets)
                if (("variety" == album.programType) || ("documentary" == album.programType)) {
                    unit = getStringById(R.string.qi)
                }
                textView.visibility = View.VISIBLE
                stringBuilder = StringBuilder()
                stringBuilder.append(getStringById(R.string.watch_to))
                stringBuilder.append(" ").append(album.seriesNumber).append(unit)
                progress = stringBuilder.toString()
            }
            textView.text = progress
        }
    }

    /**
     * [isStarred] 为 true 或 [showLabel] 为 false 时不显示更新标签
     */
    fun bindShelveAsset(album: ShelveAsset?, textView: TextView, isStarred: Boolean = false,
                        isAds: Boolean, showLabel: Boolean = true) {
        // When showLabel is false, the view is cleared and hidden.
        textView.visibility = View.GONE
        textView.text = ""
        // A null asset or showLabel false ends here with the view hidden. The shelf size is
        // converted to text for the comparison in bindUpdateLabel.
        if (album != null && showLabel) {
            bindUpdateLabel(album.getProgramType(), album.getVolumnCount(), album.updateCount, album.size.toString(), album.duration, textView, isStarred,isAds)
        }
    }

    /**
     * There is no showLabel switch here, so any non-null asset goes to bindUpdateLabel, with
     * isStarred passed as isAddToCollect.
     */
    fun bindAssetList(album: AssetList?, textView: TextView, isStarred: Boolean = false, isAds: Boolean) {
        textView.visibility = View.GONE
        textView.text = ""
        album?.let {
            bindUpdateLabel(album.getProgramType(), album.getVolumnCount(), album.updateCount, album.size.toString(), album.duration, textView, isStarred,isAds)
        }
    }

    /**
     * isStarred defaults to true, so a caller that omits it never gets a caption, because
     * bindUpdateLabel returns early on that flag. An entry without a nested asset shows nothing.
     */
    fun bindContentList(album: ContentList?, textView: TextView, isStarred: Boolean = true, isAds: Boolean,
                        showLabel: Boolean = true) {
        textView.visibility = View.GONE
        textView.text = ""
        album?.let {
            val assetList = album.asset
            if (assetList != null && showLabel) {
                bindUpdateLabel(assetList.getProgramType(), assetList.getVolumnCount(), assetList.updateCount, assetList.size, assetList.duration, textView, isStarred,isAds)
            }
        }
    }
}
