package ui;

import androidx.fragment.app.Fragment;

/** Base of the status viewer's pages (StatusPageFragment). */
public class BaseFragment extends Fragment {
}
