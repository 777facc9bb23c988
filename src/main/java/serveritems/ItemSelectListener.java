package serveritems;

import android.view.View;


import com.calvenia.vpn.ui.serverlist.ServerListActivity;
import com.calvenia.vpn.ui.serverlist.ServerListViewModel;

import java.util.List;

import app.list.RecyclerAdapter;
import app.reactive.ItemClickListener;
import servers.ServerGroup;
import servers.ServerRepository;

/**
 * A tap on a server list row; kind picks the list: 6 the filter grid (that group's servers are
 * shown), 7 the servers (the VPN uses that server from now on).
 */
public final class ItemSelectListener implements ItemClickListener {

    public final ServerListActivity activity;
    public final int kind;

    public ItemSelectListener(ServerListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemChildClick(RecyclerAdapter adapter, View view, int position) {
        onItemClick(position);
    }

    @Override
    public void onItemClick(int position) {
        ServerListViewModel viewModel = (ServerListViewModel) activity.viewModel;
        if (kind == 6) {
            List<FilterGroup> groups = (List<FilterGroup>) viewModel.filterGroups.getValue();
            if (groups == null || position >= groups.size() || groups.get(position).selected) {
                return;
            }
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).selected = i == position;
            }
            viewModel.filterGroups.setValue(groups);
            viewModel.serverItems.setValue(groups.get(position).items);
        } else {
            List<ServerItem> items = (List<ServerItem>) viewModel.serverItems.getValue();
            ServerGroup label = (ServerGroup) viewModel.selectedServer.getValue();
            if (items == null || label == null || position >= items.size() || items.get(position).applied) {
                return;
            }
            ServerRepository.getInstance().select(label, items.get(position).proxy);
        }
    }
}
