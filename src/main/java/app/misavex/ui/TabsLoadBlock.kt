package app.misavex.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.adapter2.SharePagerAdapter
import app.dpcreator.DpCreatorViewModel
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpTabs
import renrano.allvideodownloader.hdvideodownloaderapp.model.DpCreatorCategory
import kotlin.coroutines.Continuation

/**
 * Shows the loaded frame categories on the frame tabs screen: the list becomes the shared category
 * list (DpCreatorViewModel.categories), the pager gets one page per category (SharePagerAdapter),
 * the tab row one tab per category name, and the loading overlay and animation go away. The
 * views are touched on the main thread.
 */
class TabsLoadBlock(
    private val list: List<*>,
    private val activity: ActivityDpTabs,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val categories = list.filterIsInstance<DpCreatorCategory>()
        DpCreatorViewModel.categories = categories
        withContext(Dispatchers.Main) {
            val binding = activity.binding ?: return@withContext
            val pager = binding.ninth as ViewPager2
            val adapter = SharePagerAdapter(activity.supportFragmentManager, activity.lifecycle, 2)
            adapter.data = categories
            pager.adapter = adapter
            TabLayoutMediator(binding.eighth as TabLayout, pager) { tab, position ->
                tab.text = categories[position].categoryName
            }.attach()
            (binding.fifth as LottieAnimationView).cancelAnimation()
            binding.second.visibility = View.GONE
        }
    }
}
