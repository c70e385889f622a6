/*
 * Shows a picture whose file path comes from the launching intent's data URI in the crop image
 * view, using Glide. It then hooks five share buttons to separate DpShareClickListener instances
 * told apart by an integer. The status bar is set to white with dark icons. System back presses go
 * to ActivityBackCallback with code 6.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpgenerate

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import callback.ActivityBackCallback

import com.bumptech.glide.Glide

import databinding.ActivityDpShareBinding

import renrano.allvideodownloader.hdvideodownloaderapp.R

import i.o_2

import java.io.File

import listener.DpShareClickListener

class ActivityDpShare : o_2() {

    /**
     * Filled in onCreate before any view access; every later use goes through safe calls.
     */
    var binding: ActivityDpShareBinding? = null
    var imagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.parseColor("#ffffff")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding = ActivityDpShareBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // The URI's path is used directly as a local file path, so imagePath stays null when the
        // intent has no data or no path.
        if (intent.data != null  &&  intent.data!!.path != null) {
            imagePath =
                File(intent.data!!.path ?: "").absolutePath
            Glide.with(this@ActivityDpShare)
                .load(imagePath!!)
                .into(findViewById<ImageView>(R.id.iv_crop))
        }

        this@ActivityDpShare.onBackPressedDispatcher.addCallback(this, ActivityBackCallback(this, 6))
        // Each button gets its own listener; the integer picks the action, 0 to 4 in the order the
        // buttons are wired here.
        binding?.tvShare?.setOnClickListener(DpShareClickListener(this, 0))
        binding?.tvWhatapp?.setOnClickListener(DpShareClickListener(this, 1))
        binding?.tvMore?.setOnClickListener(DpShareClickListener(this, 2))
        binding?.tvInstagram?.setOnClickListener(DpShareClickListener(this, 3))
        binding?.tvFacebook?.setOnClickListener(DpShareClickListener(this, 4))
    }
}
