package app.ui

import android.view.View
import app.layout.MainScreenBinding
import renrano.allvideodownloader.hdvideodownloaderapp.R

// Toolbar badges of the browser screen (MainScreenBinding variant 2) that SwitchingWebViewClient
// switches on page loads: the Instagram and Vimeo site icons and the placeholder that stands in
// their slot. Looked up in the inflated browser layout.
val MainScreenBinding.instagramIcon: View get() = root.findViewById(R.id.browser_instagram_icon)

val MainScreenBinding.vimeoIcon: View get() = root.findViewById(R.id.browser_vimeo_icon)

val MainScreenBinding.placeholder: View get() = root.findViewById(R.id.browser_placeholder)
