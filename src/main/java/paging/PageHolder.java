package paging;

import androidx.fragment.app.Fragment;

/**
 * A page of the main screen and the fragment showing it.
 */
public final class PageHolder {
    public final Fragment fragment;

    public PageHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
