package app.ui.base;

import android.os.Bundle;

import androidx.lifecycle.C;
import androidx.lifecycle.X_2;

import callbacks.ActivityObserver;

import com.calvenia.uikit.lifecycle.ToastViewModel;
import com.calvenia.vpn.ui.serverlist.ServerListActivity;
import com.calvenia.vpn.ui.serverlist.ServerListViewModel;

import app.clash.restart.ObserverAdapter;

import androidx.lifecycle.ViewModelProvider;

public abstract class ViewModelActivity extends InitCheckActivity {
    public X_2 viewModel;

    @Override // app.ui.base.EdgeToEdgeActivity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initFailed means checkPrerequisites returned false, so no view model or observer may be
        // set up.
        if (this.initFailed) {
            return;
        }
        this.viewModel = new ViewModelProvider(this).get(ServerListViewModel.class);
        // This cast requires the concrete activity to be a ServerListActivity. Any other subclass
        // throws ClassCastException here.
        final ServerListActivity serverListActivity = (ServerListActivity) this;
        ((C) ((ToastViewModel) serverListActivity.viewModel).toastState.liveData).e(serverListActivity, new ActivityObserver(serverListActivity, 29));
        ServerListViewModel serverListViewModel = (ServerListViewModel) serverListActivity.viewModel;
        // Each adapter is built with a different int per field. Keep each field paired with its
        // own int when adding or reordering lines.
        serverListViewModel.loading.e(serverListActivity, new ObserverAdapter(serverListActivity, 0));
        serverListViewModel.tipIcon.e(serverListActivity, new ObserverAdapter(serverListActivity, 12));
        serverListViewModel.placeholderVisible.e(serverListActivity, new ObserverAdapter(serverListActivity, 13));
        serverListViewModel.errorVisible.e(serverListActivity, new ObserverAdapter(serverListActivity, 14));
        serverListViewModel.tipTextRes.e(serverListActivity, new ObserverAdapter(serverListActivity, 15));
        serverListViewModel.tipColor.e(serverListActivity, new ObserverAdapter(serverListActivity, 16));
        serverListViewModel.filterVisible.e(serverListActivity, new ObserverAdapter(serverListActivity, 1));
        serverListViewModel.selectedServer.e(serverListActivity, new ObserverAdapter(serverListActivity, 2));
        serverListViewModel.multipleFilters.e(serverListActivity, new ObserverAdapter(serverListActivity, 3));
        serverListViewModel.filterGroups.e(serverListActivity, new ObserverAdapter(serverListActivity, 4));
        serverListViewModel.serverItems.e(serverListActivity, new ObserverAdapter(serverListActivity, 8));
        serverListViewModel.hasServers.e(serverListActivity, new ObserverAdapter(serverListActivity, 9));
        serverListViewModel.auxVisible.e(serverListActivity, new ObserverAdapter(serverListActivity, 10));
        serverListViewModel.auxEnabled.e(serverListActivity, new ObserverAdapter(serverListActivity, 11));
        serverListViewModel.showDateWarning.observe(serverListActivity, new ObserverAdapter(serverListActivity, 17));
    }
}
