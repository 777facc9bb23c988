/*
 * Shows the settings screen. Each row opens a dialog or another screen, or acts directly: VPN
 * mode, battery optimization exemption, access-control mode, the app package list, about, clearing
 * one cached config entry, and "more". setupWindow fills the mode label, the fake-ip toggle and
 * the access-control label from VpnConfig and SettingsStore. It then registers on the event bus so
 * that VpnModeEvent and EnhancedModeEvent keep the first two up to date. releaseViews unregisters,
 * so updates arrive only between those two calls.
 */
package com.calvenia.vpn.ui;

import events.EnhancedModeEvent;
import app.events.VpnModeEvent;

import callbacks.DialogCallback;

import app.auth.AuthRepository;
import app.auth.EventBusHolder;
import app.auth.AppFacade;
import app.ui.base.InitCheckActivity;
import app.ui.support.SettingResultCallback;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import click.ClickFilters;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.uikit.view.IosLikeToggleButton;
import com.calvenia.vpn.ui.common.CommonNavView;
import com.jsvpn.fast.R;
import com.tencent.mmkv.MMKV;

import click.ThrottleClickListener;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import config.ConfigHolder;
import config.ConfigManager;
import app.config.VpnConfig;

import app.handler.ActionHandler;

import navigation.Navigator;

import settings.SettingsStore;
import com.github.kr328.clash.service.model.AccessControlMode;
import app.dialogs.VpnModeDialog;
import app.dialogs.OptionDialog;
import dialog.AlertDialogBuilder;
import action.ButtonAction;
import core.AppContext;
import locator.ServiceLocator;
import helpers.ToastHelper;

public class SettingActivity extends InitCheckActivity implements ThrottleClickListener {

    /**
     * AndroidX requires registerForActivityResult to be called before the activity starts, so the
     * launcher is created as a field initializer. Results from the package-list screen go to
     * SettingResultCallback.
     */
    public final ActivityResultLauncher accessControlLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new SettingResultCallback(this));

    public ConstraintLayout modeLayout;
    public ConstraintLayout batteryLayout;
    public ConstraintLayout accessControlModeLayout;
    public ConstraintLayout accessControlPackageLayout;
    public ConstraintLayout aboutLayout;
    public ConstraintLayout clearLayout;
    public ConstraintLayout moreLayout;

    public TextView modeValue;
    public TextView accessControlModeValue;
    public IosLikeToggleButton fakeIpToggle;

    public SettingsStore settingsStore;

    @Override
    public void onClick(View v) {
        ClickFilters.throttle(this, v);
    }

    @Override
    public void onThrottleClick(View v) {
        final int id = v.getId();
        if (id == R.id.cl_mode) {
            EventBusHolder.getInstance();
            final String mode = VpnConfig.getInstance().settings.getVpnMode();
            final VpnModeDialog dialog = new VpnModeDialog(this, mode);
            dialog.callback = new DialogCallback(15);
            dialog.show();
        } else if (id == R.id.cl_battery) {
            final PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // A null PowerManager is treated the same as already exempt, so the user gets the
            // toast and no request is made.
            if (pm == null || pm.isIgnoringBatteryOptimizations(getPackageName())) {
                ServiceLocator.get(ToastHelper.class);
                ToastHelper.showToast(R.string.app_setting_battery_ignored);
            } else {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS needs a "package:" URI that names
                // this app.
                intent.setData(Uri.parse("package:" + getPackageName()));
                // Starting the intent only when an activity resolves it avoids
                // ActivityNotFoundException. On a device with no handler, the click does nothing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        } else if (id == R.id.cl_access_control_mode) {
            final AccessControlMode mode = settingsStore.getAccessControlMode();
            final OptionDialog dialog = new OptionDialog(this, mode);
            dialog.callback = new SettingResultCallback(this);
            dialog.show();
        } else if (id == R.id.cl_access_control_package) {
            final Navigator navigation = Navigator.getInstance();
            final Application application = AppContext.getApplication();
            final Intent intent = new Intent(application, AccessControlPackageActivity.class);
            // The launcher is passed along so that the package screen's result comes back through
            // accessControlLauncher to SettingResultCallback.
            navigation.startActivity(AppContext.getTopActivity(), intent, accessControlLauncher);
        } else if (id == R.id.cl_about) {
            final Navigator navigation = Navigator.getInstance();
            final Application application = AppContext.getApplication();
            final Intent intent = new Intent(application, AboutActivity.class);
            navigation.startActivity(AppContext.getTopActivity(), intent, null);
        } else if (id == R.id.cl_clear) {
            AppFacade.getInstance();
            ConfigManager.getInstance();
            // Removes just this one key from the "data_center" MMKV store. All other keys in that
            // store are kept.
            MMKV.mmkvWithID("data_center").removeValueForKey("data_center_api_config_7");
            final AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this);
            alertBuilder.setContent(getString(R.string.app_clear_cache_success_dialog_content));
            alertBuilder.setConfirmText(getString(R.string.app_service_exception_dialog_confirm));
            alertBuilder.setCancelable(false);
            alertBuilder.confirmListener = new ButtonAction(18);
            alertBuilder.show();
        } else if (id == R.id.cl_more) {
            final Navigator navigation = Navigator.getInstance();
            final Application application = AppContext.getApplication();
            final Intent intent = new Intent(application, MoreActivity.class);
            navigation.startActivity(AppContext.getTopActivity(), intent, null);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so modeValue can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVPNModeChanged(VpnModeEvent event) {
        final String mode = event.mode;
        // Objects.equals accepts a null mode. Any value other than "global", null included, shows
        // the rule label.
        modeValue.setText(Objects.equals(mode, "global")
                ? R.string.app_home_mode_global
                : R.string.app_home_mode_rule);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnhancedModeChanged(EnhancedModeEvent event) {
        // Any enhanced mode other than "fake-ip" switches the toggle off.
        if (event.mode.equals("fake-ip")) {
            fakeIpToggle.setOn(false);
        } else {
            fakeIpToggle.setOff(false);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.app_activity_setting;
    }

    @Override
    public final int getTopInsetViewId() {
        return R.id.vw_status;
    }

    @Override
    public final int getBottomInsetViewId() {
        return R.id.vw_navi;
    }

    @Override
    public final boolean checkPrerequisites(Bundle bundle) {
        if (!super.checkPrerequisites(bundle)) {
            return false;
        }
        // settingsStore is only assigned here, and setupWindow and the access-mode click both read it.
        settingsStore = new SettingsStore(this);
        return true;
    }

    @Override
    public final void releaseViews() {
        // Pairs with the register call at the end of setupWindow, so events stop once the views
        // are released.
        EventBusHolder.getInstance().getEventBus().unregister(this);
    }

    @Override
    public final void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        ((CommonNavView) findViewById(R.id.cnv_nav)).setListener(this::finish);
        modeLayout = findViewById(R.id.cl_mode);
        modeValue = findViewById(R.id.tv_mode_value);
        batteryLayout = findViewById(R.id.cl_battery);
        fakeIpToggle = findViewById(R.id.tb_fake_ip);
        accessControlModeLayout = findViewById(R.id.cl_access_control_mode);
        accessControlModeValue = findViewById(R.id.tv_access_control_mode_value);
        accessControlPackageLayout = findViewById(R.id.cl_access_control_package);
        aboutLayout = findViewById(R.id.cl_about);
        clearLayout = findViewById(R.id.cl_clear);
        moreLayout = findViewById(R.id.cl_more);
        batteryLayout.setVisibility(View.VISIBLE);

        AppFacade.getInstance();
        final ConfigBean config = ConfigHolder.getInstance().data;
        // The "more" row is shown only when all three hold: the user is logged in, the config is
        // loaded, and isClose_switch is true. A missing config hides it.
        moreLayout.setVisibility(AuthRepository.getInstance().loggedIn &&
                config != null && config.isClose_switch() ?
                View.VISIBLE : View.GONE);

        modeLayout.setOnClickListener(this);
        batteryLayout.setOnClickListener(this);
        fakeIpToggle.setToggleChangedListener(new ActionHandler(12));
        accessControlModeLayout.setOnClickListener(this);
        accessControlPackageLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);

        EventBusHolder.getInstance();
        final String vpnMode = VpnConfig.getInstance().settings.getVpnMode();
        // Uses the same rule as onVPNModeChanged, so the first render matches what later events
        // show.
        modeValue.setText(Objects.equals(vpnMode, "global")
                ? R.string.app_home_mode_global
                : R.string.app_home_mode_rule);
        EventBusHolder.getInstance();
        if (VpnConfig.getInstance().settings.getEnhancedMode().equals("fake-ip")) {
            fakeIpToggle.setOn(false);
        } else {
            fakeIpToggle.setOff(false);
        }
        showAccessControlMode(settingsStore.getAccessControlMode());

        // Registering last means no event can arrive before the views have been found and filled.
        EventBusHolder.getInstance().getEventBus().register(this);
    }

    /**
     * Picks the label by the enum's ordinal: 1 is allow selected, 2 is deny selected, and any
     * other value, 0 included, is allow all. Reordering the AccessControlMode constants would
     * change which label each mode shows.
     */
    public final void showAccessControlMode(final AccessControlMode mode) {
        final String value;
        switch (mode.ordinal()) {
            case 1:
                value = getString(R.string.app_setting_access_control_mode_allow_selected_apps);
                break;
            case 2:
                value = getString(R.string.app_setting_access_control_mode_deny_selected_apps);
                break;
            default:
                value = getString(R.string.app_setting_access_control_mode_allow_all_apps);
                break;
        }
        accessControlModeValue.setText(value);
    }
}
