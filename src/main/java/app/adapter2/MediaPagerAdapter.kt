/*
 * Pages through a list of media paths in a ViewPager. Each page inflates item_view_pager and shows
 * or hides the play and audio icons according to the type string and the path's suffix or
 * contents. It then wires the play button to a ControlClickListener of kind 6 and loads the path
 * into a zoomable TouchImageView with Glide. Pages are created in instantiateItem and removed in
 * destroyItem. Because getItemPosition returns POSITION_NONE, a data change makes the pager
 * rebuild every page rather than reuse one.
 */
package app.adapter2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.player.controls.ControlClickListener
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData
import renrano.allvideodownloader.hdvideodownloaderapp.touchview.TouchImageView

class MediaPagerAdapter(
    val activity: ShowWhatsappData,
    val items: List<String>,   // list of file paths
    val type: String           // media type filter (all/private/video etc.)
) : PagerAdapter() {

    /** The activity and the paths under the names the shared click listener (kind 6) reads. */
    @JvmField val context: ShowWhatsappData = activity
    @JvmField val urls: List<String> = items

    override fun getCount(): Int = items.size

    /**
     * The page object returned by instantiateItem is the inflated view itself, so an identity
     * comparison is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /**
     * Reporting every page as gone makes notifyDataSetChanged destroy and re-create all pages,
     * which keeps icons and listeners in step with the list.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    // Create and return a view for the given position
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        // attachToRoot is false because the page is added to the container explicitly at the end
        // of this method.
        val pageView = inflater.inflate(R.layout.item_view_pager, container, false)

        val imageView = pageView.findViewById<TouchImageView>(R.id.image_display)
        val playButton = pageView.findViewById<ImageView>(R.id.imageView_play)
        val audioIcon = pageView.findViewById<ImageView>(R.id.imageView_audio)

        // Apply visibility rules based on media type
        when (type) {
            "all" -> {
                // Matching is case-sensitive except for .JPG, so a path such as a.PNG matches none
                // of the three branches. It then keeps the layout's own visibility for both icons.
                if (items[position].endsWith(".jpg") ||
                    items[position].endsWith(".JPG") ||
                    items[position].endsWith(".png") ||
                    items[position].endsWith(".jpeg")
                ) {
                    playButton.visibility = View.GONE
                    audioIcon.visibility = View.GONE
                } else if (items[position].endsWith(".mp4")) {
                    playButton.visibility = View.VISIBLE
                    audioIcon.visibility = View.GONE
                } else if (items[position].endsWith(".mp3") ||
                    items[position].endsWith("_Audio")
                ) {
                    playButton.visibility = View.VISIBLE
                    audioIcon.visibility = View.VISIBLE
                }
            }

            "download" -> {
                // These are the same suffix rules as for "all".
                if (items[position].endsWith(".jpg") ||
                    items[position].endsWith(".JPG") ||
                    items[position].endsWith(".png") ||
                    items[position].endsWith(".jpeg")
                ) {
                    playButton.visibility = View.GONE
                    audioIcon.visibility = View.GONE
                } else if (items[position].endsWith(".mp4")) {
                    playButton.visibility = View.VISIBLE
                    audioIcon.visibility = View.GONE
                } else if (items[position].endsWith(".mp3") ||
                    items[position].endsWith("_Audio")
                ) {
                    playButton.visibility = View.VISIBLE
                    audioIcon.visibility = View.VISIBLE
                }
            }

            "image" -> {
                // Only the play button is set for image and video; the audio icon keeps whatever
                // the layout declares.
                playButton.visibility = View.GONE
            }

            "video" -> {
                playButton.visibility = View.VISIBLE
            }

            "batch" -> {
                // Batch paths are told apart by the text "Instagram Image" inside the path, not by
                // suffix. Every other path, whether .mp4 or not, shows the play button without the
                // audio icon.
                if (items[position].contains("Instagram Image")) {
                    playButton.visibility = View.GONE
                    audioIcon.visibility = View.GONE
                } else if (items[position].endsWith(".mp4")) {
                    playButton.visibility = View.VISIBLE
                    audioIcon.visibility = View.GONE
                } else {
                    playButton.visibility = View.VISIBLE
                    audioIcon.visibility = View.GONE
                }
            }

            "private" -> {
                // For example, ".../Reddit Image_1.jpg" hides both icons, ".../clip_Audio" shows
                // both, and ".../clip.mp4" shows only the play button.
                if (items[position].contains("Instagram Image") ||
                    items[position].contains("Reddit Image") ||
                    items[position].contains("Pinterest Image")
                ) {
                    playButton.visibility = View.GONE
                    audioIcon.visibility = View.GONE
                } else if (items[position].endsWith("_Audio")) {
                    playButton.visibility = View.VISIBLE
                    audioIcon.visibility = View.VISIBLE
                } else {
                    playButton.visibility = View.VISIBLE
                    audioIcon.visibility = View.GONE
                }
            }

            else -> {
                playButton.visibility = View.VISIBLE
                audioIcon.visibility = View.GONE
            }
        }

        // A new listener is made for each page, holding the position it was created for; since
        // every page is rebuilt on a data change, that index is renewed along with it.
        playButton.setOnClickListener(
            ControlClickListener(this@MediaPagerAdapter, position, 6)
        )

        // Load image into TouchImageView using Glide, with a half-size thumbnail request
        Glide.with(activity.applicationContext)
            .load(items[position])
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .thumbnail(Glide.with(activity.applicationContext).`as`(Drawable::class.java).sizeMultiplier(0.5f))
            .skipMemoryCache(false)
            .into(imageView)

        // The page must be added to the container and returned, so that isViewFromObject and
        // destroyItem later receive this same view.
        container.addView(pageView)
        return pageView
    }

    // Remove the view when no longer needed
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view returned by instantiateItem, so it is removed directly without any
        // lookup.
        container.removeView(obj as View)
    }
}
