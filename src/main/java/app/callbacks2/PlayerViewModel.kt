package app.callbacks2

/**
 * The bio categories ActivityBio's list shows (MultiViewAdapter's bio mode, built by
 * MultiActionCallback kind 4): a read-only list over the loaded items.
 */
class PlayerViewModel(private val items: List<*>) : AbstractList<Any?>() {
    override val size: Int
        get() = items.size

    override fun get(index: Int): Any? = items[index]
}
