/*
 * Acts as a mutable list of items by forwarding every list operation to its backing list.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class FinalJsonArray(
    private val list: MutableList<FinalJsonArrayItem> = mutableListOf<FinalJsonArrayItem>()
) : MutableList<FinalJsonArrayItem> by list
