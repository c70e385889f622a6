package app.folders

import breadcrumb.BreadcrumbState

/**
 * The listener of the folder trail: the download location screen that BreadcrumbState.host
 * holds, told (folder name, whether only the root folder is left) when a folder is tapped.
 */
object FolderNavigator {
    @Suppress("UNCHECKED_CAST")
    val callback: ((String?, Boolean) -> Any?)?
        get() = BreadcrumbState.host as ((String?, Boolean) -> Any?)?
}
