package app.callbacks

/** The history adapter's tag under the name the row listener (HistoryItemClickListener) uses. */
typealias ItemClickCallback = utils.ListActionCallback
