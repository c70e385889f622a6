package app.download.ui

import app.ui.AppUtils
import kotlin.jvm.internal.Ref

/*
 * The main-thread step of CacheSizeJob and ClearCacheSizeJob: the summed cache size, formatted by
 * AppUtils.formatFileSize, is written into the settings title. Nothing is written once the view
 * (and so the binding) is gone.
 */

fun setFormattedTextTask(owner: SettingsFragment, holder: Ref.LongRef) {
    owner.binding?.titleText?.text = AppUtils.formatFileSize(holder.element)
}

fun progressTextCoroutine(owner: SettingsFragment, holder: Ref.LongRef) {
    owner.binding?.titleText?.text = AppUtils.formatFileSize(holder.element)
}
