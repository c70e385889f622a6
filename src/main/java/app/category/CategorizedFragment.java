package app.category;

import androidx.fragment.app.Fragment;

/**
 * Screen listing items by category. ServiceFactoryLambda kind 14 resolves its DownloadViewModel
 * from the hosting activity.
 */
public class CategorizedFragment extends Fragment {
}
