package app.download.ui

/**
 * java.lang.String.concat is not visible on kotlin.String; the binding checks of this package
 * build their "Missing required view" messages with it.
 */
internal fun String.concat(other: String): String = this + other
