package base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import app.ui.base.EdgeToEdgeActivity;

import page.BasePage;

import views.ViewUtil;

/**
 * Base of the fragments inside an edge-to-edge activity: inflates getLayoutId(), gets the
 * activity's window insets (the top inset view takes the status bar height, the bottom one the
 * navigation bar height) and applies its own light status bar choice when resumed.
 */
public abstract class BaseFragment extends Fragment implements BasePage {

    public View rootView;
    /**
     * null leaves the status bar appearance to the activity.
     */
    public Boolean lightStatusBars;
    public WindowInsetsControllerCompat insetsController;

    public abstract int getLayoutId();

    /**
     * 0 means no view gets the status bar height.
     */
    @Override
    public int getTopInsetViewId() {
        return getStatusViewId();
    }

    /**
     * 0 means no view gets the navigation bar height.
     */
    @Override
    public int getBottomInsetViewId() {
        return getNaviViewId();
    }

    /** The status bar spacer (what getTopInsetViewId gives by default); 0 for none. */
    public int getStatusViewId() {
        return 0;
    }

    /** The navigation bar spacer (what getBottomInsetViewId gives by default); 0 for none. */
    public int getNaviViewId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = requireActivity();
        if (activity instanceof EdgeToEdgeActivity) {
            EdgeToEdgeActivity host = (EdgeToEdgeActivity) activity;
            insetsController = host.insetsController;
            host.insetsConsumers.add(this);
            // Insets that arrived before this view existed are not sent again, so apply them now.
            WindowInsetsCompat insets = host.lastInsets;
            if (insets != null) {
                int mask = (getTopInsetViewId() > 0 ? WindowInsetsCompat.Type.statusBars() : 0)
                        | (getBottomInsetViewId() > 0 ? WindowInsetsCompat.Type.navigationBars() : 0);
                applyInsets(insets.getInsets(mask));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lightStatusBars != null && insetsController != null) {
            insetsController.setAppearanceLightStatusBars(lightStatusBars);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Activity activity = getActivity();
        if (activity instanceof EdgeToEdgeActivity) {
            ((EdgeToEdgeActivity) activity).insetsConsumers.remove(this);
        }
        rootView = null;
    }

    @Override
    public void applyInsets(Insets insets) {
        if (rootView == null) {
            return;
        }
        int topInsetViewId = getTopInsetViewId();
        int bottomInsetViewId = getBottomInsetViewId();
        if (topInsetViewId > 0) {
            ViewUtil.applyInset(insets.top, findView(topInsetViewId));
        }
        if (bottomInsetViewId > 0) {
            ViewUtil.applyInset(insets.bottom, findView(bottomInsetViewId));
        }
    }

    public View findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
