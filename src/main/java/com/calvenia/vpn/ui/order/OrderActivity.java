/*
 * Shows an order screen with two tabs over a ViewPager2. setupWindow binds both tab containers and
 * sets up the pager with OrderPagerAdapter and an OrderPageChangeListener. The nav view's listener
 * finishes the activity. Tab clicks pass through ClickFilters.throttle with this activity as
 * listener, and onThrottleClick turns the clicked tab into a pager index.
 */
package com.calvenia.vpn.ui.order;

import orderpage.OrderPagerAdapter;
import orderpage.OrderPageChangeListener;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import click.ClickFilters;
import androidx.viewpager2.widget.ViewPager2;

import com.calvenia.vpn.ui.common.CommonNavView;
import com.jsvpn.fast.R;

import app.ui.base.InitCheckActivity;

import click.ThrottleClickListener;

public class OrderActivity extends InitCheckActivity implements ThrottleClickListener {

    public ConstraintLayout normalContainer;
    public TextView normalText;
    public View normalView;

    public ConstraintLayout cardKeyContainer;
    public TextView cardKeyText;
    public View cardKeyView;

    public ViewPager2 contentPager;

    @Override
    public final int getLayoutId() {
        return R.layout.app_activity_order;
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
    public final void setupWindow(Bundle savedInstanceState) {

        super.setupWindow(savedInstanceState);

        normalContainer = findViewById(R.id.cl_normal);
        normalText = findViewById(R.id.tv_normal);
        normalView = findViewById(R.id.vw_normal);

        cardKeyContainer = findViewById(R.id.cl_card_key);
        cardKeyText = findViewById(R.id.tv_card_key);
        cardKeyView = findViewById(R.id.vw_card_key);

        ((CommonNavView) findViewById(R.id.cnv_nav)).setListener(this::finish);

        contentPager = findViewById(R.id.vp_content);
        contentPager.setAdapter(new OrderPagerAdapter(this));
        contentPager.registerOnPageChangeCallback(new OrderPageChangeListener(this));

        // Both tabs share this listener; onThrottleClick tells them apart by view id.
        normalContainer.setOnClickListener(this);
        cardKeyContainer.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Clicks are not handled here directly; tab switching happens in onThrottleClick.
        ClickFilters.throttle(this, v);
    }

    @Override
    public void onThrottleClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_normal) {
            // Page 0 belongs to the normal tab and page 1 to the card key tab; clicks from any
            // other view id change nothing.
            contentPager.setCurrentItem(0);
        } else if (id == R.id.cl_card_key) {
            contentPager.setCurrentItem(1);
        }
    }

}
