/*
 * Backs a play screen for one album taken from the view. start loads one page of the album's
 * assets, and the view drives the poster and favourite methods with an ImageView. Favourite state
 * lives in the local database through mVodDao and is mirrored on the ImageView's tag as a Boolean.
 * updateFavoriteIcon reads the database and writes the tag, and toggleFavorite flips the tag and
 * updates the database to match.
 */
package com.fenrelia.evvorix.presenter

import android.widget.ImageView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.db.Album
import com.fenrelia.evvorix.db.VodDao
import com.fenrelia.evvorix.mvp.contract.SpecialPlayContract
import com.fenrelia.evvorix.remote.PortalRepository
import com.fenrelia.evvorix.utils.image.ImageLoader
import com.fenrelia.evvorix.utils.image.PosterRepository
import rx.Subscriber
import rx.functions.Action1
import rx.functions.Func1
import swl.com.requestframe.entity.ShelveAsset
import swl.com.requestframe.entity.ShelveDataBean
import swl.com.requestframe.entity.ShelvePoster
import javax.inject.Inject

/**
 * Presenter for the special play screen: loads the album's assets and poster
 * and keeps its favourite state in the local database.
 */
class VodDetailPresenter : SpecialPlayContract.BasePresenter {

    /**
     * Set by setter injection after construction; since it is lateinit, reading it before then
     * throws.
     */
    @set:Inject
    lateinit var mVodDao: VodDao
    val mActivity: BaseActivity

    val mView: SpecialPlayContract.SpecialPlayView
    /**
     * Number of assets asked for in the single request that loadAssets makes.
     */
    private var pageSize: Int = 20

    @Inject
    constructor(activity: BaseActivity, view: SpecialPlayContract.SpecialPlayView) {
        this.mActivity = activity
        this.mView = view
        view.setPresenter(this)
    }

    override fun start() = loadAssets()

    /**
     * Requests page 0 with no keyword, so only the first pageSize assets of the album are shown;
     * nothing here fetches further pages.
     */
    override fun loadAssets() {
        PortalRepository.getApi()
            .getShelveData(mView.album.id, 0, pageSize, "")
            .compose(mActivity.bindToLifecycle())
            .map(AssetListMapper)
            .subscribe(object : Subscriber<List<ShelveAsset>>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    mView.showError()
                }

                override fun onNext(list: List<ShelveAsset>) {
                    if (!list.isEmpty()) {
                        mView.showAssets(list)
                    } else {
                        mView.showEmpty()
                    }
                }

                override fun onStart() {
                    mView.showLoading()
                }
            })
    }

    override fun stop() {
    }

    override fun updateFavoriteIcon(iv: ImageView?) {
        iv?.let {
            // Looks up the album id as a string together with the favourite topic type to decide
            // whether the album is stored as a favourite.
            val isFav = mVodDao.queryZJByAlbumCode(mView.album.id.toString(), Album.DB_FAV_TOPIC)
            iv.setImageResource(
                if (isFav) R.drawable.playdetail_icon_collect_choosen
                else R.drawable.playdetail_icon_collect_normal
            )
            iv.tag = isFav
        }
    }

    /**
     * Reads the current state from the tag rather than the database, so updateFavoriteIcon or an
     * earlier toggle must already have set a Boolean tag; any other tag makes the cast throw.
     * isInVrMode only changes the icon used when a favourite is removed.
     */
    override fun toggleFavorite(iv: ImageView?, isInVrMode: Boolean) {
        // Url of the poster with the primary file type, else of the first poster
        fun extractPosterUrl(posterList: List<ShelvePoster>?): String {
            if (posterList == null || posterList.isEmpty()) return ""
            var target = posterList.find { p -> p.fileType == PosterRepository.INSTANCE.posterType }
            if (target == null) target = posterList[0]
            return target?.fileUrl ?: posterList[0].fileUrl
        }

        iv?.let {
            val z = iv.tag as Boolean
            if (z) {
                val mipmap = if (isInVrMode) R.drawable.fullscreen_collect_normal
                             else R.drawable.playdetail_icon_collect_normal
                iv.setImageResource(mipmap)
                iv.tag = false
                // Deletes by the album id string and favourite topic type, the same key that the
                // lookup in updateFavoriteIcon uses.
                mVodDao.deleteByAlbum(mView.album.id.toString(), Album.DB_FAV_TOPIC)
            } else {
                iv.setImageResource(R.drawable.playdetail_icon_collect_choosen)
                iv.tag = true
                mVodDao.addFavTopic(mView.album)
            }
        }
    }

    /**
     * Asks for the album's banner-type posters and loads each emitted poster into the view with a
     * default banner placeholder; on error the default banner is set directly.
     */
    override fun loadPoster(iv: ImageView?) {
        iv?.let {
            PosterRepository.INSTANCE
                .getShelvePosters(mView.album.posterList, PosterRepository.INSTANCE.bannerType)
                .subscribe(
                    object : Action1<ShelvePoster> {
                        override fun call(poster: ShelvePoster) {
                            ImageLoader.INSTANCE.loadImage(
                                mActivity,
                                poster.fileUrl,
                                it,
                                R.drawable.bg_banner_default
                            )
                        }
                    },
                    object : Action1<Throwable> {
                        override fun call(throwable: Throwable) {
                            throwable.printStackTrace()
                            it.setImageResource(R.drawable.bg_banner_default)
                        }
                    }
                )
        }
    }

    /**
     * Reduces a shelf response to its asset list, so the subscriber in loadAssets only deals with
     * the list.
     */
    object AssetListMapper : Func1<ShelveDataBean, List<ShelveAsset>> {
        override fun call(bean: ShelveDataBean): List<ShelveAsset> {
            return bean.data.assetList
        }
    }
}
