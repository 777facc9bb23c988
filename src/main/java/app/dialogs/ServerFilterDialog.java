package app.dialogs;

import android.content.Context;
import android.text.TextUtils;

import com.jsvpn.fast.R;

import java.util.List;

import app.dispatch.CallbackHandler;
import app.list.ChoiceAdapter;
import servers.ServerGroup;
import servers.ServerRepository;

import app.base.BaseDialog;
import app.list.RecyclerAdapter;
import app.serverlist.ServerListHolder;

/**
 * The server group picker of the server list: adapter lists ServerFilterItems, and the chosen
 * group goes to holder's screen.
 */
public class ServerFilterDialog extends BaseDialog {

    public ServerListHolder holder;
    public RecyclerAdapter adapter;

    public ServerFilterDialog(Context context) {
        super(context);
    }

    /**
     * Lists the labels of the loaded server list; selectedName is the label shown now (or null).
     */
    public ServerFilterDialog(Context context, String selectedName) {
        super(context);
        ChoiceAdapter choices = new ChoiceAdapter(item -> {
            ServerGroup group = ((ServerFilterItem) item).server;
            return !TextUtils.isEmpty(group.title) ? group.title
                    : ServerRepository.LABEL_NONE.equals(group.name) ? context.getString(R.string.app_server_list_label_none) : group.name;
        });
        for (Object o : (List) ServerRepository.getInstance().getServers().value) {
            ServerGroup group = (ServerGroup) o;
            if (group.name.equals(selectedName)) {
                choices.checked = choices.items.size();
            }
            choices.items.add(new ServerFilterItem(group));
        }
        choices.listener = new CallbackHandler(this, 21);
        adapter = choices;
        ChoiceAdapter.install(this, context.getString(R.string.app_server_list_label_dialog_title), choices);
    }
}
