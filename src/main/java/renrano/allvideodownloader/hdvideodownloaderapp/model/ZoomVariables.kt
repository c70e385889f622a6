/*
 * Bundles a float scale, a focus point and an optional ImageView scale type.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

import android.widget.ImageView

data class ZoomVariables(
    var scale: Float,
    var focusX: Float,
    var focusY: Float,
    var scaleType: ImageView.ScaleType?
)
