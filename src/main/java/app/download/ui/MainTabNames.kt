package app.download.ui

/*
 * MainTabFragment's view model and preference holder under the property names its helpers
 * (FragmentPostAction, ToolbarClickListener2, GridViewPrefLoader) read.
 */

val MainTabFragment.mainViewModel get() = getMainViewModel()

val MainTabFragment.prefsHelper get() = getPrefsHelper()
