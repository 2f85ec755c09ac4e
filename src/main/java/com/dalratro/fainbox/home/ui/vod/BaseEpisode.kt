/*
 * Fills the shared top section of the VOD detail screens from a VodDetail and supplies the helpers
 * those screens use: image loading, a random header background, rating icons and the
 * blocked-content dialog. bindEpisode finds the widgets in whichever of four binding types it is
 * given. It then loads images through loadImage and picks icons through getRatingIcon and
 * getTopBackground. The source field is the only shared state: bindEpisode writes it from its from
 * argument and getTopBackground reads it, so the header follows the last non-empty source passed
 * in.
 */
package com.dalratro.fainbox.home.ui.vod

import android.app.Dialog
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalratro.fainbox.home.R
import com.dalratro.fainbox.home.binding.ActivityEpisodeRecommendBinding
import com.dalratro.fainbox.home.binding.ActivityEpisodeType2Binding
import com.dalratro.fainbox.home.binding.EpisodeBaseBinding
import com.dalratro.fainbox.home.binding.ViewModelBindingBase
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.ui.accounting.PackagePlansActivity
import com.dalratro.fainbox.home.ui.base.BaseUIActivity
import com.dalratro.fainbox.home.util.FileUtils
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.vo.VodDetail

abstract class BaseEpisode : BaseUIActivity() {
    private val userLevel = DbQueries.getPlatformType()!!
    /**
     * Stays "general" unless bindEpisode receives a non-empty from; any value other than exactly
     * "general" makes getTopBackground use the adult background set.
     */
    private var source: String = "general"

    /**
     * Binds the detail fields into one of four supported binding types; for any other object it
     * returns before touching a view. Optional text fields are written only when non-empty, so an
     * empty description, actor list or year leaves the text the layout already holds.
     */
    fun bindEpisode(vodDetail: VodDetail, binding: Any, from: String) {
        if (from.isNotEmpty()) {
            source = from
        }
        lateinit var image: ImageView
        // Nullable because ActivityEpisodeRecommendBinding has no background view; for that
        // binding bg stays null and the header background load below is skipped.
        var bg: ImageView? = null
        lateinit var corner: ImageView
        lateinit var info_rating: ImageView
        lateinit var info_name: TextView
        lateinit var info_country: TextView
        lateinit var info_description: TextView
        lateinit var info_actor: TextView
        lateinit var info_publishYear: TextView
        lateinit var info_totalEposide: TextView

        if (binding is EpisodeBaseBinding) {
            image = binding.episodeInfoImage
            bg = binding.episodeBg
            corner = binding.episodeItemStatus
            info_rating = binding.episodeInfoRating
            info_name = binding.episodeInfoName
            info_country = binding.episodeInfoCountry
            info_description = binding.episodeInfoDescription
            info_actor = binding.episodeInfoActor
            info_publishYear = binding.episodePublishYear
            info_totalEposide = binding.episodeTotalEposide
        } else if (binding is ViewModelBindingBase) {
            image = binding.episodeInfoImage
            bg = binding.episodeBg
            corner = binding.episodeItemStatus
            info_rating = binding.episodeInfoRating
            info_name = binding.episodeInfoName
            info_country = binding.episodeInfoCountry
            info_description = binding.episodeInfoDescription
            info_actor = binding.episodeInfoActor
            info_publishYear = binding.episodePublishYear
            info_totalEposide = binding.episodeTotalEposide
        } else if (binding is ActivityEpisodeType2Binding) {
            image = binding.episodeInfoImage
            bg = binding.episodeBg
            corner = binding.episodeItemStatus
            info_rating = binding.episodeInfoRating
            info_name = binding.episodeInfoName
            info_country = binding.episodeInfoCountry
            info_description = binding.episodeInfoDescription
            info_actor = binding.episodeInfoActor
            info_publishYear = binding.episodePublishYear
            info_totalEposide = binding.episodeTotalEposide
        } else if (binding is ActivityEpisodeRecommendBinding) {
            image = binding.episodeInfoImage
            info_rating = binding.episodeInfoRating
            corner = binding.episodeItemStatus
            info_name = binding.episodeInfoName
            info_country = binding.episodeInfoCountry
            info_description = binding.episodeInfoDescription
            info_actor = binding.episodeInfoActor
            info_publishYear = binding.episodePublishYear
            info_totalEposide = binding.episodeTotalEposide
        } else {
            return
        }
        // The poster falls back to the default vertical artwork both when the path is missing and
        // when the load fails.
        loadImage(image, vodDetail.photoSrc,
            R.mipmap.background_vod_loading_default_vertical,
            R.mipmap.background_vod_default_vertical)
        // Passes 0 as the loading image and a randomly chosen header as the error image, so a
        // missing or failing background path shows one of the five header images for the current
        // source.
        bg?.let { loadImage(it, vodDetail.bgSrc, 0, getTopBackground()) }
        info_name.text = vodDetail.programName
        info_rating.setImageResource(getRatingIcon(vodDetail.rating.ratingId))
        info_country.text = vodDetail.country

        // Status 1, 2 and 3 pick the free, new and sync ribbons; any other value hides the ribbon
        // with GONE, so it takes no layout space.
        corner.visibility = View.VISIBLE
        if (vodDetail.itemStatus == 1) {
            corner.setImageResource(R.mipmap.corner_ribbon_free)
        } else if (vodDetail.itemStatus == 2) {
            corner.setImageResource(R.mipmap.corner_ribbon_new)
        } else if (vodDetail.itemStatus == 3) {
            corner.setImageResource(R.mipmap.corner_ribbon_sync)
        } else {
            corner.visibility = View.GONE
        }

        if (!vodDetail.description.isNullOrEmpty()) {
            info_description.text = getString(R.string.episode_description, vodDetail.description)
        }
        if (!vodDetail.actors.isNullOrEmpty()) {
            info_actor.text = getString(R.string.episode_actor, vodDetail.actors)
        }
        if (!vodDetail.publishYear.isNullOrEmpty()) {
            info_publishYear.text =
                getString(R.string.episode_publishYear, vodDetail.publishYear)
        }

        // A count of zero or less leaves the episode text as it was.
        if (vodDetail.totalEposide > 0) {
            // Only these two layouts show the "all" label for a single-episode title; the other
            // two print the number. So a count of 1 reads as the all label here and as "1" there,
            // while a count of 12 prints "12" in every layout.
            if (binding is EpisodeBaseBinding || binding is ActivityEpisodeRecommendBinding) {
                if (vodDetail.totalEposide == 1) {
                    info_totalEposide.text = getString(R.string.episode_totalEposide,
                        getString(R.string.episode_all))
                } else {
                    info_totalEposide.text = getString(R.string.episode_totalEposide,
                        vodDetail.totalEposide.toString())
                }
            } else {
                info_totalEposide.text = getString(R.string.episode_totalEposide,
                    vodDetail.totalEposide.toString())
            }
        }
    }

    /**
     * A null or empty path skips Glide and shows the error image at once. Otherwise the path is
     * appended to a fixed host prefix, and the image is center-cropped, with the placeholder shown
     * while loading and the error image on failure. Disk caching is turned off, so fetched images
     * are not kept on disk.
     */
    fun loadImage(image: ImageView, path: String?, loadingImageId: Int,
        errorImageId: Int)
    {
        if (path == null || path.isEmpty()) {
            image.setImageResource(errorImageId)
        } else {
            val url = "http://im.media.example/" + path
            val options = RequestOptions().placeholder(loadingImageId)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(errorImageId)
            Glide.with(this).load(url).apply(options).into(image)
        }
    }

    /**
     * Shows the blocked-playback dialog with the styled message. The block title is set when the
     * item is unavailable, or when it is available and the message is non-empty; an available item
     * with an empty message keeps the layout's default title.
     */
    fun showBlockDialog(isAvailable: Boolean, message: String?) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_recharge_notify)
        // A transparent window background lets the dialog layout's own shape show without the
        // default frame.
        val window = dialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val content = dialog.findViewById<TextView>(R.id.content)
        content.text = FileUtils.buildStyledText(message, this, true)
        if (isAvailable && message != "") {
            val title = dialog.findViewById<TextView>(R.id.title)
            title.setText(R.string.block_video_block)
        } else if (!isAvailable) {
            val title = dialog.findViewById<TextView>(R.id.title)
            title.setText(R.string.block_video_block)
        }

        // Consumes every key. A confirm key (D-pad center or Enter) on key down opens
        // PackagePlansActivity, and any key, Back included, then cancels the dialog.
        dialog.setOnKeyListener { di, keyCode, event ->
            Logger.logVerbose(keyCode)
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    startActivity(
                        Intent(this@BaseEpisode, PackagePlansActivity::class.java))
                    di.cancel()
                }
            }
            di.cancel()
            true
        }
        dialog.create()
        dialog.show()
    }

    fun getTopBackground(): Int {
        // one of the five header backgrounds, chosen at random
        val bg = (0..4).shuffled().first()
        // Each index picks the general image when source is exactly "general" and the adult
        // counterpart for any other source value.
        return when (bg) {
            0 -> if (source == "general") {
                R.mipmap.vod_detail_top_bg_1
            } else {
                R.mipmap.vod_adult_detail_top_bg_1
            }
            1 -> if (source == "general") {
                R.mipmap.vod_detail_top_bg_2
            } else {
                R.mipmap.vod_adult_detail_top_bg_2
            }
            2 -> if (source == "general") {
                R.mipmap.vod_detail_top_bg_3
            } else {
                R.mipmap.vod_adult_detail_top_bg_3
            }
            3 -> if (source == "general") {
                R.mipmap.vod_detail_top_bg_4
            } else {
                R.mipmap.vod_adult_detail_top_bg_4
            }
            4 -> if (source == "general") {
                R.mipmap.vod_detail_top_bg_5
            } else {
                R.mipmap.vod_adult_detail_top_bg_5
            }
            else -> if (source == "general") {
                R.mipmap.vod_detail_top_bg_1
            } else {
                R.mipmap.vod_adult_detail_top_bg_1
            }
        }
    }

    /**
     * Maps rating ids 1 to 5 onto the 0, 6, 12, 15 and 18 icons; any other id, such as 0 or a
     * negative value, shows the 0 icon, the same as id 1.
     */
    fun getRatingIcon(ratingId: Int): Int {
        return when (ratingId) {
            1 -> R.mipmap.ic_rating_0
            2 -> R.mipmap.ic_rating_6
            3 -> R.mipmap.ic_rating_12
            4 -> R.mipmap.ic_rating_15
            5 -> R.mipmap.ic_rating_18
            else -> R.mipmap.ic_rating_0
        }
    }

}
