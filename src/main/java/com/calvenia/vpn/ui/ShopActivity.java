/*
 * Shows the plan shop as a pager with time and traffic tabs, or a shop-closed text, depending on
 * shopType derived from the API config. setupWindow binds the views, computes shopType from the
 * cached config, attaches the pager adapter, syncs the tabs and registers on the event bus;
 * releaseViews unregisters. A config-change event recomputes the type and refreshes only when it
 * differs, and a pay-success event closes the screen. Each resume asks PaymentPresenter to check
 * the pending order unless start-up checks failed.
 */
package com.calvenia.vpn.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.vpn.ui.common.CommonNavView;
import com.jsvpn.fast.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.auth.EventBusHolder;
import app.payment.PaymentPresenter;
import app.ui.base.InitCheckActivity;
import app.ui.support.ShopPagerAdapter;
import click.ThrottleClickListener;
import config.ConfigHolder;
import events.ApiConfigChangedEvent;
import events.PaySuccessEvent;

/**
 * The shop: the plans on sale, on a time page and/or a traffic page as the API config
 * (ConfigBean.time_shop, traffic_shop) opens them. A paid order closes it.
 */
public class ShopActivity extends InitCheckActivity implements ThrottleClickListener {

    /** 0: no shop is open, 1: time and traffic pages, 2: the time page, 3: the traffic page. */
    public int shopType;

    public CommonNavView navView;
    public View tabsView;
    public TextView timeTab;
    public TextView trafficTab;
    public TextView emptyView;
    public ViewPager2 pager;
    public ShopPagerAdapter adapter;

    /** The shop type the config opens; a missing config opens none. */
    public static int shopTypeOf(ConfigBean config) {
        if (config == null) {
            return 0;
        }
        // Both flags are tested first so that both on gives 1, not 2; time only gives 2, traffic
        // only 3, neither 0.
        if (config.isTime_shop() && config.isTraffic_shop()) {
            return 1;
        }
        if (config.isTime_shop()) {
            return 2;
        }
        return config.isTraffic_shop() ? 3 : 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_shop;
    }

    @Override
    public int getTopInsetViewId() {
        return R.id.vw_status;
    }

    @Override
    public int getBottomInsetViewId() {
        return R.id.vw_navi;
    }

    @Override
    public void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        navView = findViewById(R.id.cnv_nav);
        tabsView = findViewById(R.id.ll_tabs);
        timeTab = findViewById(R.id.tv_time);
        trafficTab = findViewById(R.id.tv_traffic);
        emptyView = findViewById(R.id.tv_empty);
        pager = findViewById(R.id.vp_content);

        navView.setTitle(getString(R.string.app_shop_title));
        navView.setListener(this::finish);
        timeTab.setOnClickListener(this);
        trafficTab.setOnClickListener(this);

        shopType = shopTypeOf(ConfigHolder.getInstance().data);
        // shopType is set before the adapter is created and attached.
        adapter = new ShopPagerAdapter(this, this);
        pager.setAdapter(adapter);
        // Swiping between pages moves the tab highlight too, not only tapping a tab.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        // Run once here because no page-change callback fires for the initial page, so visibility
        // must be set by hand.
        updateTabs();
        // Registered last, once the views and adapter exist, since both event handlers use them.
        EventBusHolder.getInstance().getEventBus().register(this);
    }

    @Override
    public void releaseViews() {
        EventBusHolder.getInstance().getEventBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a pay page or the QR page: the order may have been paid meanwhile.
        if (!initFailed) {
            PaymentPresenter.getInstance().checkOrder(false);
        }
    }

    @Override
    public void onThrottleClick(View view) {
        int id = view.getId();
        // Page 0 is time and 1 is traffic; a page change then fires onPageSelected, which updates
        // the highlight.
        if (id == R.id.tv_time) {
            pager.setCurrentItem(0);
        } else if (id == R.id.tv_traffic) {
            pager.setCurrentItem(1);
        }
    }

    /** Tabs show only with both pages; with no page the shop-closed text shows. */
    public void updateTabs() {
        tabsView.setVisibility(shopType == 1 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(shopType == 0 ? View.VISIBLE : View.GONE);
        pager.setVisibility(shopType == 0 ? View.GONE : View.VISIBLE);
        // The highlight follows the pager position, not shopType.
        int current = pager.getCurrentItem();
        timeTab.setSelected(current == 0);
        trafficTab.setSelected(current == 1);
    }

    /**
     * Delivered on the main thread, so the view changes below are allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiConfigChanged(ApiConfigChangedEvent event) {
        int type = shopTypeOf(event.config);
        // An unchanged type leaves the pager untouched, so config updates that don't affect the
        // shop don't rebuild the pages.
        if (type != shopType) {
            shopType = type;
            adapter.notifyDataSetChanged();
            updateTabs();
        }
    }

    /**
     * Any successful payment event closes the shop, whichever order it was for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccessEvent event) {
        finish();
    }
}
