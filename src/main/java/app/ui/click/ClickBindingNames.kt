package app.ui.click

import android.view.View
import app.callbacks.OnboardingBinding

// The name ClickHandler reads on the preset-site screen's binding (ActivityAdultSite, kind 10): the
// FrameLayout that hosts the browser fragment, which that screen passes second (loadingLayout).
val OnboardingBinding.webContainer: View? get() = loadingLayout
