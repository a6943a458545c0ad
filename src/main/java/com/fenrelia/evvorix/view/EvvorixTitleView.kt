/*
 * Shows a title for several content types in one TextView, deciding how many lines it may use and
 * ending any cut-off text with an ellipsis. Three overloads for flat items work the same way: two
 * lines when programType is "news", otherwise one. The ContentList overload matches info.type
 * against HomeFrag's content type values. It takes the text from the nested asset, channel or
 * column, or from contentEn/contentZh. Every overload writes through super.setText, so the stored
 * text is the plain TextView text.
 */
package com.fenrelia.evvorix.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.ShelveAssetItem
import com.fenrelia.evvorix.fragment.HomeFrag
import com.fenrelia.evvorix.utils.firstNonEmpty
import swl.com.requestframe.entity.ChildColumn
import swl.com.requestframe.entity.ShelveAsset
import swl.com.requestframe.entity.home.Channel
import swl.com.requestframe.entity.home.Asset
import swl.com.requestframe.entity.home.AssetList
import swl.com.requestframe.entity.home.ContentList

class EvvorixTitleView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {

    fun setText(info: ShelveAssetItem) {
        // setLines fixes the height at exactly that many lines, so a one-line news title still
        // takes two lines. A null programType fails the == check and gets one line.
        setLines(if (info.programType == "news") 2 else 1)
        ellipsize = TextUtils.TruncateAt.END
        // alias is passed to firstNonEmpty ahead of name.
        super.setText(firstNonEmpty(info.alias, info.name))
    }

    fun setText(info: ShelveAsset) {
        setLines(if (info.programType == "news") 2 else 1)
        ellipsize = TextUtils.TruncateAt.END
        super.setText(firstNonEmpty(info.alias, info.name))
    }

    fun setText(info: AssetList) {
        setLines(if (info.programType == "news") 2 else 1)
        ellipsize = TextUtils.TruncateAt.END
        super.setText(firstNonEmpty(info.alias, info.name))
    }

    /**
     * isMine only matters for the type-five branch and isHistory only for the type-six branch.
     */
    fun setText(info: ContentList, isMine: Boolean = false, isHistory: Boolean = false) {
        when (info.type) {
            HomeFrag.contentTypeOne(), HomeFrag.contentTypeTwo() -> {
                // A missing nested entity returns at once, leaving the view's earlier text, line
                // limit and ellipsize as they were.
                val asset: Asset = info.asset ?: return
                // maxLines only caps the height, unlike setLines in the flat overloads, so a short
                // news title can take one line.
                maxLines = if (asset.programType == "news") 2 else 1
                super.setText(firstNonEmpty(asset.alias, asset.name))
            }
            HomeFrag.contentTypeThree() -> {
                val channel: Channel = info.channel ?: return
                super.setText(firstNonEmpty(channel.alias, channel.name))
                maxLines = 1
            }
            HomeFrag.contentTypeFour() -> {
                val column: ChildColumn = info.column ?: return
                super.setText(firstNonEmpty(column.alias, column.name))
                maxLines = 1
            }
            HomeFrag.contentTypeFive() -> {
                val column: ChildColumn = info.column ?: return
                val alias: String
                if (isMine) {
                    val topic = context.resources.getString(R.string.mine_topic)
                    val neededStr = firstNonEmpty(column.alias, column.name)
                    // For example, a topic string "T" and a column alias "A" give "T:A".
                    alias = "$topic:$neededStr"
                } else {
                    alias = firstNonEmpty(column.alias, column.name)
                }
                super.setText(alias)
                maxLines = 1
            }
            HomeFrag.contentTypeSix() -> {
                // contentEn is passed ahead of contentZh.
                super.setText(firstNonEmpty(info.contentEn, info.contentZh))
                maxLines = if (isHistory) 2 else 1
            }
            else -> return
        }

        // Only branches that matched a type and found their entity reach this line; the else
        // branch and early returns skip it.
        ellipsize = TextUtils.TruncateAt.END
    }
}
