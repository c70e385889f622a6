package app.callbacks3

import androidx.recyclerview.widget.RecyclerView
import app.layout.PlayerControlsBinding

// The Instagram screen's list that shows a picked user's stories (rv_myStories_list), by the
// name ClickHandler kind 4 reads.
val PlayerControlsBinding.recyclerView: RecyclerView? get() = storyList
