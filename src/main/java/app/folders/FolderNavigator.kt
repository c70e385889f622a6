package app.folders

import breadcrumb.BreadcrumbState

/**
 * The listener of the folder trail: the download location screen that BreadcrumbState.host
 * holds, told (folder name, whether only the root folder is left) when a folder is tapped.
 */
object FolderNavigator {
    // Not a cast of the host: the screen is a Function1 as well, which a cast to a two-argument
    // function type rejects.
    val callback: ((String?, Boolean) -> Any?)?
        get() = if (BreadcrumbState.host == null) null else { name, onlyRoot -> BreadcrumbState.tell(name, onlyRoot) }
}
