package app.util

/** The rows of MultiTypeAdapter type 12 (bios): a plain list of texts. */
typealias StringList = List<Any?>
