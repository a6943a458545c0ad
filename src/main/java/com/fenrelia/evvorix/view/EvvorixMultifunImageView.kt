/*
 * A compound tile that inflates one layout and binds any of several content models into its poster
 * image, score badge, VIP flag and time or progress label. Most setData overloads pass the model's
 * fields to the score and VIP views, let AlbumProgressLabel fill timeTextView, then hand the
 * poster list to setImageData. setImageData picks a poster type from PosterRepository and calls
 * setImageDataExecute. That method subscribes to getShelvePosters and loads each emitted fileUrl
 * through ImageLoader, showing the placeholder on error. The Album, LoadTask and BookMarkBean
 * overloads skip poster selection and load a single URL directly.
 */
package com.fenrelia.evvorix.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.ShelveAssetItem
import com.fenrelia.evvorix.bean.SearchResultItem
import com.fenrelia.evvorix.db.Album
import com.fenrelia.evvorix.db.LoadTask
import com.fenrelia.evvorix.utils.AlbumProgressLabel
import com.fenrelia.evvorix.utils.image.ImageLoader
import com.fenrelia.evvorix.utils.image.PosterRepository
import com.fenrelia.evvorix.view.EvvorixMultifunScoreView.Type
import com.zhy.autolayout.AutoRelativeLayout
import kotlinx.android.synthetic.main.evvorix_mulitifun_view.view.*
import swl.com.requestframe.entity.BookMarkBean
import swl.com.requestframe.entity.ChildColumn
import swl.com.requestframe.entity.ShelveAsset
import swl.com.requestframe.entity.ShelvePoster
import swl.com.requestframe.entity.home.AssetList
import swl.com.requestframe.entity.home.ContentList

class EvvorixMultifunImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AutoRelativeLayout(context, attrs, defStyleAttr) {


    init {
        // With this layout as the root, the inflated children are attached directly to it. That
        // must happen before findViewById below, or the lookup finds nothing.
        LayoutInflater.from(context).inflate(R.layout.evvorix_mulitifun_view, this)

        val typeArray = context.theme.obtainStyledAttributes(attrs, R.styleable.EvvorixMultifunImageView, defStyleAttr, defStyleAttr)

        // Index 0 is the first attribute of the EvvorixMultifunImageView styleable. It is false
        // when the attribute is not set in XML.
        val boolean = typeArray.getBoolean(0, false)

        // The !! throws NullPointerException if the inflated layout has no view with this id.
        val imageView = findViewById<EvvorixImageView>(R.id.evvorixImageView)!!

        imageView.setCardViewParent(boolean)

        // The TypedArray is returned to the pool here, so it must not be read after this line.
        typeArray.recycle()
    }

    //设置影片数据
    fun setData(item: ShelveAssetItem, placeholderRes: Int, isSeries: Boolean, scoreType: Type = Type.NO, imageType: String = "") {
        // The last argument is an empty string here, while the ContentList overload passes its
        // column's specialFlag.
        evvorixScoreView.setScoreData(item.score.toString(), item.type, item.programType, item.subtitleFlag, scoreType, "")
        // The cast succeeds only when the runtime object is a ShelveAsset; otherwise it throws
        // ClassCastException.
        AlbumProgressLabel.bindShelveAsset(item as ShelveAsset, timeTextView, isAds = isSeries)
        flagVipView.setVipData(item.vipType, item.packagePrice, item.programType, item.currencySymbol)
        setImageData(item.posterList, item.programType, imageType, placeholderRes)
    }

    fun setData(item: SearchResultItem, placeholderRes: Int, imageType: String = "") {
        evvorixScoreView.setScoreData(item.score.toString(), item.type, item.programType, item.subtitleFlag, Type.NO, "")
        flagVipView.setVipData(item.vipType, item.packagePrice, item.programType, item.currencySymbol)
        AlbumProgressLabel.bindUpdateLabel(item.programType, item.volumnCount, item.updateCount, item.size, item.duration, timeTextView, false, false)
        setImageData(item.posterList, item.programType, imageType, placeholderRes)
    }


    fun setData(item: Album, placeholderRes: Int) {
        AlbumProgressLabel.bindAlbumProgress(item, timeTextView)
        // posterUrl is used as is, so no poster-type lookup is done for albums.
        evvorixImageView.setImageDataExecute(item.posterUrl, placeholderRes)
    }

    fun setData(item: LoadTask, placeholderRes: Int) {
        // TextUtils.equals accepts a null dir, which counts as not equal. A dir of "display" shows
        // the folder icon instead of loading a poster.
        if (TextUtils.equals(item.dir, "display")) {
            evvorixImageView.setImageResource(R.drawable.buffer_icon_folder)
        } else {
            evvorixImageView.setImageDataExecute(item.posterUrl, placeholderRes)
        }
    }

    fun setData(item: BookMarkBean, placeholderRes: Int) {
        evvorixImageView.setImageDataExecute(item.pictureUrl, placeholderRes)
        AlbumProgressLabel.bindBookMarkProgress(item, timeTextView)
    }

    fun setData(item: ChildColumn, placeholderRes: Int) {
        val specialFlag = isSpecialType(item)
        // A column whose specialFlag is "8" or "1" gets the special-topic poster type; every other
        // column gets the normal poster type.
        setImageData(item.posterList, specialFlag, placeholderRes)
    }

    fun setData(item: ShelveAsset, placeholderRes: Int, isSheleve: Boolean, isShowScore: Boolean = true, scoreType: Type = Type.NO, imageType: String = "") {
        evvorixScoreView.setScoreData(item.score.toString(), item.type, item.programType, item.subtitleFlag, scoreType, "")
        AlbumProgressLabel.bindShelveAsset(item, timeTextView, isAds = isSheleve, showLabel = isShowScore)
        flagVipView.setVipData(item.vipType, item.packagePrice, item.programType, item.currencySymbol)
        setImageData(item.posterList, item.programType, imageType, placeholderRes)
    }

    fun setData(item: AssetList, type: String, placeholderRes: Int, isSeries: Boolean, scoreType: Type = Type.NO, imageType: String = "") {
        evvorixScoreView.setScoreData(item.score.toString(), type, item.programType, item.subtitleFlag, scoreType, "")
        AlbumProgressLabel.bindAssetList(item, timeTextView, isAds = isSeries)
        flagVipView.setVipData(item.vipType, item.packagePrice, item.programType, item.currencySymbol)
        setImageData(item.posterList, item.programType, imageType, placeholderRes)
    }

    fun setData(item: ContentList, placeholderRes: Int, isSheleve: Boolean = false, isShowScore: Boolean = true, scoreType: Type = Type.NO, imageType: String = "") {
        AlbumProgressLabel.bindContentList(item, timeTextView, isShowScore, isSheleve)
        // When asset or column is null, the safe calls pass nulls through to the score view.
        evvorixScoreView.setScoreData(item.asset?.score?.toString(), item.type, item.asset?.programType, item.asset?.subtitleFlag, scoreType, item.column?.specialFlag)
        flagVipView.setVipData(item.asset?.vipType, item.asset?.packagePrice, item.asset?.programType, item.asset?.currencySymbol)

        if (item.asset == null) {
            // The non-empty "no type" avoids the placeholder shortcut in setImageData. Because it
            // is not "news", the poster type is used either way.
            setImageData(item.posterList, "no type", PosterRepository.INSTANCE.posterType, placeholderRes)
        } else {
            setImageData(item.posterList, item.asset.programType, imageType, placeholderRes)
        }
    }


    //设置海报图
    private fun setImageData(poster: List<ShelvePoster>, type: String?, defImageType: String, placeholderRes: Int = R.drawable.bg_banner_default) {
        // A null or empty type shows the placeholderRes drawable directly and skips poster
        // selection.
        if (type.isNullOrEmpty()) {
            evvorixImageView.setImageResource(placeholderRes)
        } else {
            // For example, type "news" with an empty defImageType resolves to bannerType. Any
            // other non-empty type with defImageType "x" resolves to "x".
            val configType = if (type == "news") PosterRepository.INSTANCE.bannerType else PosterRepository.INSTANCE.posterType
            setImageDataExecute(evvorixImageView, poster, if (defImageType.isEmpty()) configType else defImageType, placeholderRes)
        }
    }

    /**
     * Unlike the overload above, this one never falls back to the placeholder for a missing type;
     * it always queries the repository.
     */
    private fun setImageData(poster: List<ShelvePoster>, isSpecialType: Boolean = false, placeholderRes: Int = R.drawable.bg_banner_default) {
        val type = if (isSpecialType) {
            PosterRepository.INSTANCE.specialTopicType
        } else {
            PosterRepository.INSTANCE.posterType
        }
        setImageDataExecute(evvorixImageView, poster, type, placeholderRes)
    }

    // Loads the given url, or shows the default resource when there is none
    private fun ImageView.setImageDataExecute(url: String?, defres: Int) {
        if (url.isNullOrEmpty()) {
            setImageResource(defres)
        } else {
            // The qualified this takes the context of the enclosing layout, because the receiver
            // here is the ImageView.
            ImageLoader.INSTANCE.loadImage(this@EvvorixMultifunImageView.context, url, this, defres)
        }
    }

    /**
     * A null savedType is sent to the repository as an empty string. Each emitted poster loads
     * into img, and an error shows defres.
     */
    private fun setImageDataExecute(img: ImageView, list: List<ShelvePoster>, savedType: String?, defres: Int) {
        PosterRepository.INSTANCE.getShelvePosters(list, savedType ?: "")
                .subscribe({ it -> ImageLoader.INSTANCE.loadImage(context, it.fileUrl, img, defres) }, { img.setImageResource(defres) })
    }

    private fun isSpecialType(columnBean: ChildColumn): Boolean {
        // The comparison puts the literal first, so a null specialFlag gives false rather than
        // throwing.
        return ("8" == columnBean.specialFlag) || ("1" == columnBean.specialFlag)
    }

}
