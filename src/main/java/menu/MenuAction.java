package menu;

import android.view.View;

/**
 * A view action that runs only after getCount() taps, each within getClickInterval() ms of the
 * last (ClickFilters.countTaps counts them).
 */
public interface MenuAction extends View.OnClickListener {

    int getCount();

    long getClickInterval();

    void performAction();
}
