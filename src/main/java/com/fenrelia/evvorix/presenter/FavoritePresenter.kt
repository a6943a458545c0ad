/*
 * Loads the assets of one special topic for its view, shows the topic's banner poster and keeps a
 * favorite icon in step with the stored topic favorites. start requests the first page of shelf
 * data for the view's topic id, maps it to its asset list and moves the view through loading,
 * assets, empty or error states. The favorite icon's tag holds a Boolean that mirrors whether the
 * topic is stored as a favorite. updateFavoriteState sets that tag from the DAO, and
 * toggleFavorite reads it, flips it and adds or deletes the stored record. The constructor
 * registers this presenter with its view.
 */
package com.fenrelia.evvorix.presenter

import android.widget.ImageView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.db.Album
import com.fenrelia.evvorix.db.VodDao
import com.fenrelia.evvorix.mvp.contract.SpecialDescContract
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

class FavoritePresenter @Inject constructor(
        val context: BaseActivity,
        val view: SpecialDescContract.SpecialDescView
) : SpecialDescContract.SpecialDescPresenterContract {


    /**
     * Unwraps a shelf response to its asset list, so that start's subscriber receives plain
     * assets.
     */
    private object ShelveAssetMapper : Func1<ShelveDataBean, List<ShelveAsset>> by (Func1<ShelveDataBean, List<ShelveAsset>> { shelveDataBean ->
        shelveDataBean.data.assetList
    })

    // Prefers the poster of the configured file type, else the first one
    private object PosterUrlSelector : Func1<List<ShelvePoster>?, String> by (Func1<List<ShelvePoster>?, String> { list ->
        if (list != null && list.isNotEmpty()){
            // For example, with posters of types A and B and B configured, B's URL is returned;
            // with no type match, the first poster's URL is returned.
            return@Func1 list.firstOrNull { it.fileType == PosterRepository.INSTANCE.posterType }?.fileUrl
                    ?: list[0].fileUrl
        }
        // A null or empty list yields an empty string instead of a URL.
        return@Func1 ""
    })


    /**
     * Set by setter injection after construction, so toggleFavorite and updateFavoriteState only
     * work once injection has run.
     */
    @set:Inject
    lateinit var mVodDao: VodDao


    /**
     * Page size for the shelf request; start always asks for offset 0, which is the first 20
     * assets.
     */
    private var pageSize = 20


    init {
        view.setPresenter(this)
    }


    override fun start() {

        // bindToLifecycle ties the subscription to the activity, so results stop arriving once the
        // activity's lifecycle ends it.
        PortalRepository.getApi().getShelveData(view.getSpecialDesc().id, 0, pageSize, "")
                .compose(context.bindToLifecycle())
                .map(ShelveAssetMapper)
                .subscribe(object : Subscriber<List<ShelveAsset>>() {
                    override fun onStart() {
                        // onStart runs before any item is emitted, so the loading state always
                        // comes first.
                        view.showLoading()
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        view.showError()
                    }

                    override fun onNext(shelveAssets: List<ShelveAsset>) {
                        // An empty asset list is shown as the empty state, not as an empty asset
                        // view.
                        if (shelveAssets.isNotEmpty()) {
                            view.showAssets(shelveAssets)
                        } else {

                            view.showEmpty()
                        }
                    }


                })
    }

    fun loadPoster(imageView: ImageView?) {
        imageView?.let {
            // Posters of the special topic type are emitted and loaded into the view with the
            // default banner as placeholder; on error the default banner is set directly.
            PosterRepository.INSTANCE.getShelvePosters(view.getSpecialDesc().posterList, PosterRepository.INSTANCE.specialTopicType)
                    .subscribe(Action1<ShelvePoster> { poster ->
                        ImageLoader.INSTANCE.loadImage(context, poster.fileUrl, imageView, R.drawable.bg_banner_default)
                    }, Action1<Throwable> {
                        it.printStackTrace()
                        imageView.setImageResource(R.drawable.bg_banner_default)
                    })
        }
    }

    fun toggleFavorite(imageView: ImageView?, isInFullScreen: Boolean) {
        if (imageView != null) {
            // Expects the tag to already hold a Boolean, as updateFavoriteState sets it; a null or
            // non-Boolean tag makes this cast throw.
            if (imageView.tag as Boolean) {
                imageView.setImageResource(if (isInFullScreen) R.drawable.fullscreen_collect_normal else R.drawable.playdetail_icon_collect_normal)
                imageView.tag = false
                // The record is keyed by the topic id as a string under the favorite-topic album
                // type, the same key updateFavoriteState queries.
                mVodDao.deleteByAlbum(view.getSpecialDesc().id.toString(), Album.DB_FAV_TOPIC)
            } else {
                imageView.setImageResource(R.drawable.playdetail_icon_collect_choosen)
                imageView.tag = true
                mVodDao.addFavTopic(view.getSpecialDesc())
            }
        }
    }

    override fun stop() {
    }

    fun updateFavoriteState(imageView: ImageView?) {
        imageView?.let {
            // The tag is written together with the icon so that a later toggleFavorite reads the
            // stored state.
            if (mVodDao.queryZJByAlbumCode(view.getSpecialDesc().id.toString(), Album.DB_FAV_TOPIC)) {
                it.setImageResource(R.drawable.playdetail_icon_collect_choosen)
                        .also { _ ->
                            it.tag = true
                        }

            } else {
                it.setImageResource(R.drawable.playdetail_icon_collect_normal)
                        .also { _ ->
                            it.tag = false
                        }
            }
        }
    }

}
