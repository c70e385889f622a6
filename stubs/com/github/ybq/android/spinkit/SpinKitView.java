// Stand-in for SpinKit's SpinKitView (com.github.ybq.android.spinkit.SpinKitView, com.github.ybq:Android-SpinKit; not served by any registry): the loading spinner of the older DP screen, here the platform's indeterminate progress bar (the real view is a ProgressBar too).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
