/*
 * Activity base that, once prerequisites pass, obtains a ServerListViewModel scoped to this
 * activity and subscribes the activity to the view model's toast state and its LiveData fields.
 * Because observe is given the activity as lifecycle owner, each observer only receives values
 * while the activity is at least started and is removed when it is destroyed.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callbacks.ActivityObserver;

import com.calvenia.uikit.lifecycle.ToastViewModel;
import com.calvenia.vpn.ui.serverlist.ServerListActivity;
import com.calvenia.vpn.ui.serverlist.ServerListViewModel;

import app.clash.restart.ObserverAdapter;

import androidx.lifecycle.ViewModelProvider;

public abstract class ViewModelActivity extends InitCheckActivity {
    public ViewModel viewModel;

    @Override // app.ui.base.EdgeToEdgeActivity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When initialization failed, no layout was set, so no view model is created or observed.
        if (this.initFailed) {
            return;
        }
        // ViewModelProvider returns the same instance across configuration changes of this
        // activity, so these observers re-attach to existing state.
        this.viewModel = new ViewModelProvider(this).get(ServerListViewModel.class);
        final ServerListActivity serverListActivity = (ServerListActivity) this;
        ((MutableLiveData) ((ToastViewModel) serverListActivity.viewModel).toastState.data).observe(serverListActivity, new ActivityObserver(serverListActivity, 29));
        ServerListViewModel serverListViewModel = (ServerListViewModel) serverListActivity.viewModel;
        // Each field gets its own ObserverAdapter built from the activity and a distinct integer;
        // LiveData delivers the current value, if one is set, once the activity is started.
        serverListViewModel.tipVisible.observe(serverListActivity, new ObserverAdapter(serverListActivity, 0));
        serverListViewModel.tipTint.observe(serverListActivity, new ObserverAdapter(serverListActivity, 12));
        serverListViewModel.progressVisible.observe(serverListActivity, new ObserverAdapter(serverListActivity, 13));
        serverListViewModel.errorVisible.observe(serverListActivity, new ObserverAdapter(serverListActivity, 14));
        serverListViewModel.tipTextRes.observe(serverListActivity, new ObserverAdapter(serverListActivity, 15));
        serverListViewModel.tipBackground.observe(serverListActivity, new ObserverAdapter(serverListActivity, 16));
        serverListViewModel.filterVisible.observe(serverListActivity, new ObserverAdapter(serverListActivity, 1));
        serverListViewModel.selectedServer.observe(serverListActivity, new ObserverAdapter(serverListActivity, 2));
        serverListViewModel.multipleFilters.observe(serverListActivity, new ObserverAdapter(serverListActivity, 3));
        serverListViewModel.filterGroups.observe(serverListActivity, new ObserverAdapter(serverListActivity, 4));
        serverListViewModel.serverItems.observe(serverListActivity, new ObserverAdapter(serverListActivity, 8));
        serverListViewModel.hasServers.observe(serverListActivity, new ObserverAdapter(serverListActivity, 9));
        serverListViewModel.tipSelected.observe(serverListActivity, new ObserverAdapter(serverListActivity, 10));
        serverListViewModel.labelSelected.observe(serverListActivity, new ObserverAdapter(serverListActivity, 11));
        serverListViewModel.showDateWarning.observe(serverListActivity, new ObserverAdapter(serverListActivity, 17));
    }
}
