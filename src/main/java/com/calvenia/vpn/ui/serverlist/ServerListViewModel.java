package com.calvenia.vpn.ui.serverlist;

import app.callbacks.CallbackDispatcher;

import app.callbacks.ActionRunner;

import app.clash.restart.TunRestartHandler;
import serveritems.FilterGroup;
import serveritems.ServerItem;

import datamanager.ServerManager;

import app.auth.EventBusHolder;

import android.os.SystemClock;
import android.util.Pair;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.calvenia.uikit.lifecycle.ToastViewModel;
import com.calvenia.vpn.manager.clash.ClashManager;
import com.jsvpn.fast.R;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import servers.ServerGroup;
import servers.ServerRepository;
import servers.ServerSelectionListener;
import servers.ServerTester;
import servers.VpnStatusListener;
import servers.ProxyGroup;
import servers.ProxyServer;

import app.holders.Holder;

import io.reactivex.exceptions.Exceptions;

import utils.AppHelper;

import helpers.ToastHelper;

import locator.ServiceLocator;

import app.dispatch.CallbackHandler;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.auth.AppFacade;


import io.reactivex.android.schedulers.AndroidSchedulers;

import util.CommonUtils;

import core.AppContext;

import events.LoadingEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Backs ServerListActivity. It combines ServerManager and ClashManager states into tip and loading
 * fields, and builds filter groups and server items from ServerRepository plus ServerTester
 * latencies.
 */
public class ServerListViewModel extends ToastViewModel implements VpnStatusListener, ServerSelectionListener {

    /**
     * 0 main loading, 2 main loaded while secondary state is 0, 3 both loaded, 4 secondary failed,
     * 1 main failed. The activity retries only on 1 and 4.
     */
    public int loadState;

    /**
     * Set only when mainState is 1, so the one-second minimum counts from the start of the main
     * load.
     */
    public long lastStateChangeTime;

    /**
     * At most one delayed re-evaluation is pending. It is disposed before scheduling another one
     * or applying a state immediately.
     */
    public Disposable pendingDisposable;

    public final MutableLiveData tipVisible;
    public final MutableLiveData tipBackground;
    public final MutableLiveData progressVisible;
    public final MutableLiveData errorVisible;
    public final MutableLiveData tipTextRes;
    public final MutableLiveData tipTint;
    public final MutableLiveData filterVisible;
    public final MutableLiveData selectedServer;
    public final MutableLiveData multipleFilters;
    public final MutableLiveData filterGroups;
    public final MutableLiveData serverItems;
    public final MutableLiveData hasServers;
    public final MutableLiveData tipSelected;
    public final MutableLiveData labelSelected;
    /**
     * Whether to warn that the device date is wrong: set when the clock is more than a day off the
     * server's time; the warning dialog (MultiHandler type 1) clears it.
     */
    public final MutableLiveData<Boolean> showDateWarning =
            new MutableLiveData<>(Math.abs(AppFacade.serverTime() - System.currentTimeMillis()) > TimeUnit.DAYS.toMillis(1));

    public final TunRestartHandler clashListener;

    /**
     * Starts server loading and latency tests, applies the current state and builds the list
     * before registering listeners. onCleared must remove each of the four registrations made
     * here.
     */
    public ServerListViewModel() {

        tipVisible = new MutableLiveData(false);

        tipBackground = new MutableLiveData(null);
        progressVisible = new MutableLiveData(false);

        errorVisible = new MutableLiveData(false);

        tipTextRes = new MutableLiveData(null);
        tipTint = new MutableLiveData(null);

        filterVisible = new MutableLiveData(false);
        selectedServer = new MutableLiveData(null);
        multipleFilters = new MutableLiveData(false);

        filterGroups = new MutableLiveData(Collections.emptyList());
        serverItems = new MutableLiveData(Collections.emptyList());

        hasServers = new MutableLiveData(false);
        tipSelected = new MutableLiveData(false);
        labelSelected = new MutableLiveData(false);

        // Kept in a field so the same instance can be removed in onCleared.
        clashListener = new TunRestartHandler(this, 0);
        EventBusHolder.getInstance().getClass();
        ServerManager.getInstance().loadServers(false);
        EventBusHolder.getInstance().getClass();
        updateLoadState(ServerManager.getInstance().state, ClashManager.getInstance().state);
        ServerTester.getInstance().testAll();

        refreshServerList(true);

        EventBusHolder.getInstance().getEventBus().register(this);
        ServerRepository.getInstance().listeners.add(this);
        ClashManager.getInstance().listeners.add(clashListener);
        ServerTester.getInstance().listeners.add(this);

    }

    @Override
    public final void onVpnStatusChanged() {
        refreshServerList(true);
    }

    @Override
    public final void onServerChanged() {
        refreshServerList(true);
    }

    public final void updateLoadState(int mainState, int clashState) {

        if ((mainState == ServerManager.STATE_FAILED) || (clashState == ClashManager.STATE_LOADED) || (clashState == ClashManager.STATE_FAILED)) {

            // Keep the loading tip visible for at least one second before switching state
            long waitTime = 1000L - (SystemClock.elapsedRealtime() - lastStateChangeTime);
            // Example: the last change was 400 ms ago, so waitTime is 600 and the state is applied
            // after 600 ms. After 1000 ms or more, waitTime is at most 0 and the state is applied
            // now.
            if (waitTime > 0L) {

                // Only the newest delayed state may fire; an older timer would apply outdated
                // states.
                if (pendingDisposable != null) {

                    pendingDisposable.dispose();
                    pendingDisposable = null;
                }

                Single delay = Single.timer(waitTime, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
                ActionRunner onComplete = new ActionRunner(this, 3);
                CompositeDisposable disposables = AppHelper.disposablesOf(this);
                CallbackDispatcher onResult = new CallbackDispatcher(this, 6);
                ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
                CallbackHandler onError = new CallbackHandler(toastHelper, 22);
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onResult, onError);
                try {
                    // A NullPointerException passes through unchanged. Fatal errors are rethrown;
                    // any other failure is wrapped with its cause kept.
                    disposables.add(observer);
                    try {
                        delay.doFinally(onComplete).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        Throwable wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
                }
                // Stored so the next call, either delayed or immediate, can cancel this timer.
                pendingDisposable = observer;

                // Nothing observable changes yet; the previous tip stays until the timer fires.
                return;

            }

        }

        // An immediate state must cancel a waiting timer, or the timer would later overwrite it.
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
            pendingDisposable = null;
        }

        if (mainState == ServerManager.STATE_LOADING) {
            lastStateChangeTime = SystemClock.elapsedRealtime();
        }

        if (mainState == ServerManager.STATE_LOADING) {

            loadState = 0;

            tipVisible.setValue(true);

            tipBackground.setValue(null);

            progressVisible.setValue(true);
            errorVisible.setValue(false);

            tipTextRes.setValue(R.string.app_server_list_tip_loading);

            tipTint.setValue(ContextCompat.getColor(AppContext.getContext(), R.color.uikit_color_secondary_text));

        } else if (mainState == ServerManager.STATE_LOADED) {

            if (clashState == ClashManager.STATE_LOADING) {

                loadState = 2;

                tipVisible.setValue(true);

                tipBackground.setValue(null);

                progressVisible.setValue(true);
                errorVisible.setValue(false);

                tipTextRes.setValue(R.string.app_server_list_tip_loading);

                tipTint.setValue(ContextCompat.getColor(AppContext.getContext(), R.color.uikit_color_secondary_text));

            } else if (clashState == ClashManager.STATE_LOADED) {

                // Only tipVisible changes here; the other tip fields keep whatever the previous
                // state set.
                loadState = 3;

                tipVisible.setValue(false);

            } else {

                loadState = 4;

                tipVisible.setValue(true);

                tipBackground.setValue(-7711);

                progressVisible.setValue(false);
                errorVisible.setValue(true);

                tipTextRes.setValue(R.string.app_server_list_tip_load_failed);

                tipTint.setValue(-43177);

            }

        } else {

            // Any mainState other than 1 or 2 is shown as a failure. Because of the early branch,
            // mainState 3 only reaches this point once the minimum wait has passed.
            loadState = 1;

            tipVisible.setValue(true);

            tipBackground.setValue(-7711);

            progressVisible.setValue(false);
            errorVisible.setValue(true);

            tipTextRes.setValue(R.string.app_server_list_tip_load_failed);

            tipTint.setValue(-43177);

        }

    }

    /**
     * With reselect, the repository's applied selection wins over the currently shown group.
     * Without it, the shown group, matched by name, wins. Otherwise the fallback is a group named
     * "none", then the first group.
     */
    public final void refreshServerList(boolean reselect) {

        Holder servers = ServerRepository.getInstance().getServers();
        Pair<ServerGroup, ProxyServer> appliedServer = ServerRepository.getInstance().getSelection();

        // This local shadows the field; the null checks below always see null on first use.
        ServerGroup selectedServer = null;

        if (reselect) {

            if (appliedServer == null) {

                // Matched by name because the repository returns new objects on each load.
                if (selectedServer == null && (this.selectedServer.getValue() != null)) {
                    for (Iterator iterator = ((List) servers.value).iterator(); iterator.hasNext(); ) {
                        ServerGroup server = (ServerGroup) iterator.next();
                        if (server.name.equals(((ServerGroup) this.selectedServer.getValue()).name)) {
                            selectedServer = server;
                            break;
                        }
                    }
                }

                if (selectedServer == null) {
                    if (((List) servers.value).isEmpty()) {

                        filterVisible.setValue(false);
                        multipleFilters.setValue(false);

                        serverItems.setValue(Collections.emptyList());
                        hasServers.setValue(false);

                        // Early return leaves selectedServer and filterGroups holding their
                        // previous values.
                        return;
                    }
                    for (Iterator iterator = ((List) servers.value).iterator(); iterator.hasNext(); ) {
                        ServerGroup server = (ServerGroup) iterator.next();
                        if (server.name.equals("none")) {
                            selectedServer = server;
                            break;
                        }
                    }
                    if (selectedServer == null) {
                        selectedServer = ((ServerGroup) ((List) servers.value).get(0));
                    }
                }

            } else {
                selectedServer = appliedServer.first;
            }

        } else {

            if (selectedServer == null && (this.selectedServer.getValue() != null)) {
                for (Iterator iterator = ((List) servers.value).iterator(); iterator.hasNext(); ) {
                    ServerGroup server = (ServerGroup) iterator.next();
                    if (server.name.equals(((ServerGroup) this.selectedServer.getValue()).name)) {
                        selectedServer = server;
                        break;
                    }
                }
            }

            if (selectedServer == null) {
                if (appliedServer == null) {
                    if (((List) servers.value).isEmpty()) {

                        filterVisible.setValue(false);
                        multipleFilters.setValue(false);

                        serverItems.setValue(Collections.emptyList());
                        hasServers.setValue(false);

                        return;
                    }
                    for (Iterator iterator = ((List) servers.value).iterator(); iterator.hasNext(); ) {
                        ServerGroup server = (ServerGroup) iterator.next();
                        if (server.name.equals("none")) {
                            selectedServer = server;
                            break;
                        }
                    }
                    if (selectedServer == null) {
                        selectedServer = ((ServerGroup) ((List) servers.value).get(0));
                    }
                } else {
                    selectedServer = appliedServer.first;
                }
            }

        }

        this.selectedServer.setValue(selectedServer);

        // The group filter is shown only when there is more than one server group.
        filterVisible.setValue(((List) servers.value).size() > 1);

        FilterGroup selectedGroup = null;

        // The previously selected filter is remembered so it can be matched by id in the new list.
        for (Iterator iterator = ((List) this.filterGroups.getValue()).iterator(); iterator.hasNext(); ) {
            FilterGroup filterGroup = (FilterGroup) iterator.next();
            if (filterGroup.selected) {
                selectedGroup = filterGroup;
                break;
            }
        }

        int selectedIndex = -1;
        int defaultIndex = -1;

        boolean match;

        List<FilterGroup> filterGroups = new ArrayList<>(selectedServer.groups.size());
        for (int i = 0, size = selectedServer.groups.size(); i < size; i++) {

            ProxyGroup proxyGroup = (ProxyGroup) selectedServer.groups.get(i);

            // Group id 1 is the fallback. If several groups have id 1, the last one wins.
            if (proxyGroup.id == 1L) {
                defaultIndex = i;
            }

            // Only the first group with the remembered id is marked selected.
            if ((selectedIndex == -1) && (selectedGroup != null) && (proxyGroup.id == selectedGroup.id)) {
                selectedIndex = i;
                match = true;
            } else {
                match = false;
            }

            List<ServerItem> serverItems = new ArrayList(proxyGroup.servers.size());
            for (Iterator iterator = proxyGroup.servers.iterator(); iterator.hasNext(); ) {
                ProxyServer proxyOption = (ProxyServer) iterator.next();

                // -3 marks a server with no latency result yet.
                Long latency = (Long) ServerTester.getInstance().latencies.get(proxyOption.name);
                // When appliedServer is non-null, its second element must be non-null too. The
                // applied mark is matched by server name.
                serverItems.add(new ServerItem(proxyOption, (latency == null ? -3L : latency), (appliedServer != null) && appliedServer.second.name.equals(proxyOption.name)));
            }

            filterGroups.add(new FilterGroup(proxyGroup.id, proxyGroup.name, match, serverItems));
        }

        // Fall back to the default group when the previously selected one is gone
        if ((selectedIndex == -1) && (defaultIndex != -1)) {
            selectedIndex = defaultIndex;
            filterGroups.get(defaultIndex).selected = true;
        }

        this.filterGroups.setValue(filterGroups);
        multipleFilters.setValue(filterGroups.size() > 1);

        // No remembered match and no id-1 group leaves the server list empty.
        if ((selectedIndex == -1) || filterGroups.get(selectedIndex).items.isEmpty()) {
            this.serverItems.setValue(Collections.emptyList());
        } else {
            this.serverItems.setValue(filterGroups.get(selectedIndex).items);
        }

        hasServers.setValue(!((List) servers.value).isEmpty());

    }

    @Override
    public final void onCleared() {

        super.onCleared();

        // Singletons keep their listener lists. Without these removals, they would keep calling a
        // cleared view model.
        EventBusHolder.getInstance().getEventBus().unregister(this);
        ServerRepository.getInstance().listeners.remove(this);
        ClashManager.getInstance().listeners.remove(clashListener);
        ServerTester.getInstance().listeners.remove(this);

    }

    /**
     * Delivered on the main thread. It pairs the event's state with the current ClashManager
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServersLoadingStateChanged(LoadingEvent event) {
        updateLoadState(event.state, ClashManager.getInstance().state);
    }

}
