package app.clash.restart;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.calvenia.vpn.ui.serverlist.ServerListActivity;
import com.jsvpn.fast.R;

import java.util.List;

import app.ipc.MultiHandler;
import dialog.AlertDialogBuilder;
import image.ImageLoader;
import servers.ServerGroup;
import servers.ServerRepository;

/**
 * Shows one field of ServerListViewModel on the server list screen; kind names the field (see
 * ViewModelActivity): 0 tip bar shown, 12 tip colour (text and icon), 13 progress shown, 14 error
 * icon shown, 15 tip text, 16 tip background (null for none), 1 label bar shown, 2 the label,
 * 3 filter grid shown, 4 filter cells, 8 server rows, 9 latency test shown, 10 and 11 the tip and
 * label texts selected (marquee), 17 the wrong device date dialog.
 */
public final class ObserverAdapter implements Observer<Object> {

    public final ServerListActivity activity;
    public final int kind;
    /** Kind 17: the date dialog while it is shown. */
    private AlertDialogBuilder dateDialog;

    public ObserverAdapter(ServerListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        ServerListActivity screen = activity;
        switch (kind) {
            case 0:
                screen.tipContainer.setVisibility(visibility(value));
                return;
            case 1:
                screen.labelContainer.setVisibility(visibility(value));
                return;
            case 2:
                ServerGroup label = (ServerGroup) value;
                if (label == null) {
                    screen.labelText.setText(null);
                    screen.labelIcon.setVisibility(View.GONE);
                    return;
                }
                screen.labelText.setText(!TextUtils.isEmpty(label.title) ? label.title
                        : ServerRepository.LABEL_NONE.equals(label.name) ? screen.getString(R.string.app_server_list_label_none) : label.name);
                if (TextUtils.isEmpty(label.icon)) {
                    ImageLoader.clear(screen, screen.labelIcon);
                    screen.labelIcon.setVisibility(View.GONE);
                } else {
                    screen.labelIcon.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(screen, label.icon, screen.labelIcon, 0);
                }
                return;
            case 3:
                screen.filterList.setVisibility(visibility(value));
                return;
            case 4:
                screen.filterAdapter.setList((List) value);
                return;
            case 8:
                screen.serverAdapter.setList((List) value);
                return;
            case 9:
                screen.testIcon.setVisibility(visibility(value));
                return;
            case 10:
                screen.tipText.setSelected(Boolean.TRUE.equals(value));
                return;
            case 11:
                screen.labelText.setSelected(Boolean.TRUE.equals(value));
                return;
            case 12:
                if (value != null) {
                    screen.tipText.setTextColor((Integer) value);
                    screen.tipIcon.setColorFilter((Integer) value);
                }
                return;
            case 13:
                screen.tipProgress.setVisibility(visibility(value));
                return;
            case 14:
                screen.tipIcon.setVisibility(visibility(value));
                return;
            case 15:
                if (value == null) {
                    screen.tipText.setText(null);
                } else {
                    screen.tipText.setText((Integer) value);
                }
                return;
            case 16:
                screen.tipContainer.setBackgroundColor(value == null ? Color.TRANSPARENT : (Integer) value);
                return;
            default:
                if (Boolean.TRUE.equals(value)) {
                    if (dateDialog == null || !dateDialog.isShowing()) {
                        dateDialog = new AlertDialogBuilder(screen);
                        dateDialog.setContent(screen.getString(R.string.app_server_list_date_warning_content));
                        dateDialog.setConfirmText(screen.getString(R.string.app_server_list_date_warning_confirm));
                        dateDialog.confirmListener = new MultiHandler(screen, 1);
                        dateDialog.show();
                    }
                } else if (dateDialog != null) {
                    dateDialog.dismiss();
                    dateDialog = null;
                }
                return;
        }
    }

    private static int visibility(Object value) {
        return Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE;
    }
}
