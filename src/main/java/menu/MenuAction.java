package menu;

import android.view.View;

/**
 * A view action that runs only after getCount() taps, each within getClickInterval() ms of the
 * last (androidx.recyclerview.widget.e_2.b counts them).
 */
public interface MenuAction extends View.OnClickListener {

    int getCount();

    long getClickInterval();

    void performAction();
}
