/*
 * Shows the agent screen: the rebate ratio (none, single, or first-purchase plus renewal), an
 * intro text, and either an invite or a support button. setupWindow binds the views, renders
 * AgentManager's cached intro and info, and then sets itself as AgentManager's listener, which
 * releaseViews clears again. Each resume asks AgentManager for fresh agent info and rebate ratio.
 * updateIntro and updateRebate re-render when newer data is handed in, and each ends in
 * updateLayout because the visible content changes where the buttons sit.
 */
package com.calvenia.vpn.ui;

import app.callbacks.DecimalFormatUtil;
import app.ui.base.InitCheckActivity;

import views.ViewUtil;
import login.LayoutListener;
import core.AppContext;
import navigation.Navigator;
import utils.AppHelper;
import app.text.TextSpanBuilder;
import click.ThrottleClickListener;
import agent.AgentListener;
import agent.AgentManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import click.ClickFilters;

import com.calvenia.datacenter.http.modules.base.user.agent.beans.InfoBean;
import com.calvenia.uikit.view.IconButton;
import com.jsvpn.fast.R;

import java.util.Objects;

public class AgentActivity extends InitCheckActivity implements ThrottleClickListener, AgentListener {

    public TextView rebateDetailText;
    public IconButton inviteButton;
    public IconButton serviceButton;
    public ConstraintLayout contentLayout;
    public TextView ratioText;
    public Group ratioGroup;
    public TextView ratioFirstText;
    public TextView ratioRenewalText;
    public Group ratioDoubleGroup;
    public TextView introText;
    public ScrollView scrollView;

    /**
     * The info last rendered, used by updateRebate to skip repeat renders of equal data.
     */
    public InfoBean info;

    @Override
    public final int getLayoutId() {
        return R.layout.app_activity_agent;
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
        rebateDetailText = findViewById(R.id.tv_rebate_detail);
        scrollView = findViewById(R.id.sv_content);
        contentLayout = findViewById(R.id.cl_content);
        ratioText = findViewById(R.id.tv_rebate_ratio);
        ratioGroup = findViewById(R.id.grp_rebate_ratio);
        ratioFirstText = findViewById(R.id.tv_rebate_ratio_first);
        ratioRenewalText = findViewById(R.id.tv_rebate_ratio_renewal);
        ratioDoubleGroup = findViewById(R.id.grp_rebate_ratio_double);
        introText = findViewById(R.id.tv_intro);
        inviteButton = findViewById(R.id.ibtn_invite);
        serviceButton = findViewById(R.id.ibtn_service);

        rebateDetailText.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);

        String intro = AgentManager.getInstance().intro;
        introText.setText(intro);

        updateLayout();
        // force is true so the first render happens even when equality would skip it. Example: the
        // field and the cached info are both null, so Objects.equals is true and nothing would
        // draw.
        updateRebate(AgentManager.getInstance().info, true);
        // listener is a single field, so this replaces any earlier listener. It is set only after
        // the initial render.
        AgentManager.getInstance().listener = this;
    }

    @Override
    public final void releaseViews() {
        // Clearing the field stops AgentManager from holding this activity after its views are
        // released.
        AgentManager.getInstance().listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both requests run on every resume, so the ratio and info refresh whenever the screen
        // comes back.
        AgentManager.getInstance().requestAgentInfo();
        AgentManager.getInstance().requestRebateRatio();
    }

    @Override
    public void onClick(View view) {
        ClickFilters.throttle(this, view);
    }

    @Override
    public void onThrottleClick(View view) {
        // Rebate detail opens its own activity from the top activity. Invite and service open
        // through Navigator helpers.
        if (view.getId() == R.id.tv_rebate_detail) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(AppContext.getContext(), RebateDetailActivity.class);
            navigator.startActivity(AppContext.getTopActivity(), intent, null);
        } else if (view.getId() == R.id.ibtn_invite) {
            Navigator.getInstance().openInvite();
        } else if (view.getId() == R.id.ibtn_service) {
            Navigator.getInstance().openSupportChat();
        }
    }

    /**
     * Content switches to wrap_content, and both buttons move from the bottom edge to below
     * tv_intro. Each call adds another global-layout listener to
     * scrollView.
     */
    public final void updateLayout() {
        ViewUtil.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT, contentLayout);
        ConstraintLayout.LayoutParams inviteLayoutParams = (ConstraintLayout.LayoutParams) inviteButton.getLayoutParams();
        inviteLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        inviteLayoutParams.topToBottom = R.id.tv_intro;
        inviteButton.setLayoutParams(inviteLayoutParams);
        ConstraintLayout.LayoutParams serviceLayoutParams = (ConstraintLayout.LayoutParams) serviceButton.getLayoutParams();
        serviceLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        serviceLayoutParams.topToBottom = R.id.tv_intro;
        serviceButton.setLayoutParams(serviceLayoutParams);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 6));
    }

    /** The programme's description, loaded after the screen opened; the buttons move below it. */
    public final void updateIntro(String intro) {
        introText.setText(intro);
        updateLayout();
    }

    /**
     * Unless forced, data equal to what is already shown is ignored. Otherwise there are three
     * outcomes: no rebate ratio shows the "none" text with the service button; only a rebate ratio
     * shows one large percentage with invite; a first-purchase ratio as well shows both
     * percentages at 12dp with invite.
     */
    public final void updateRebate(InfoBean info, boolean force) {
        if (force || !Objects.equals(this.info, info)) {
            this.info = info;
            if (this.info == null || this.info.getRebate_ratio() == null) {
                ratioGroup.setVisibility(View.VISIBLE);
                ratioText.setText(R.string.app_agent_rebate_ratio_none);
                ratioDoubleGroup.setVisibility(View.GONE);
                inviteButton.setVisibility(View.GONE);
                serviceButton.setVisibility(View.VISIBLE);
                updateLayout();
            } else if (this.info.getFirst_rebate_ratio() == null) {
                ratioGroup.setVisibility(View.VISIBLE);
                TextSpanBuilder ratioSpan = TextSpanBuilder.of(ratioText);
                // Ratios are fractions turned into percentages rounded to two decimals. Example:
                // 0.1234 becomes 1234 after multiplying by 10000 and rounding, and 12.34 after
                // dividing by 100, which is shown with "%" appended.
                ratioSpan.append(DecimalFormatUtil.formatFloat(Math.round(this.info.getRebate_ratio() * 10000.0f) / 100.0f));
                ratioSpan.append("%");
                ratioSpan.fontSize = AppHelper.dpToPx(20.0f);
                // The size is already converted by dpToPx, so it is marked as pixels rather than
                // dp.
                ratioSpan.fontSizeIsDp = false;
                ratioSpan.build();
                ratioDoubleGroup.setVisibility(View.GONE);
                inviteButton.setVisibility(View.VISIBLE);
                serviceButton.setVisibility(View.GONE);
                updateLayout();
            } else {
                ratioGroup.setVisibility(View.GONE);

                TextSpanBuilder firstSpan = TextSpanBuilder.of(ratioFirstText);
                // The first-purchase figure comes from first_rebate_ratio and the renewal figure
                // from rebate_ratio, both rounded the same way as the single ratio.
                firstSpan.append(DecimalFormatUtil.formatFloat(Math.round(this.info.getFirst_rebate_ratio() * 10000.0f) / 100.0f));
                firstSpan.append("%");
                firstSpan.fontSize = AppHelper.dpToPx(12.0f);
                firstSpan.fontSizeIsDp = false;
                firstSpan.build();

                TextSpanBuilder renewalSpan = TextSpanBuilder.of(ratioRenewalText);
                renewalSpan.append(DecimalFormatUtil.formatFloat(Math.round(this.info.getRebate_ratio() * 10000.0f) / 100.0f));
                renewalSpan.append("%");
                renewalSpan.fontSize = AppHelper.dpToPx(12.0f);
                renewalSpan.fontSizeIsDp = false;
                renewalSpan.build();

                ratioDoubleGroup.setVisibility(View.VISIBLE);
                inviteButton.setVisibility(View.VISIBLE);
                serviceButton.setVisibility(View.GONE);
                updateLayout();
            }
        }
    }
}
