/*
 * One global-layout callback, where kind picks the host and the change made once views have real
 * sizes. It can widen a second tab to match the first, stretch scroll content to the viewport, cap
 * content at 300dp, or keep popups and dropdowns tied to a visible anchor. host must be of the
 * class that kind expects, or the cast throws ClassCastException. Kinds 0, 1, 6, 7, 8 and the
 * default unregister first and so run once; kinds 2, 3 and 5 stay registered and check again on
 * every layout; kind 4 unregisters after its first pass.
 */
package login;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SpinnerPopups;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvenia.vpn.ui.AgentActivity;
import com.calvenia.vpn.ui.ForgetPasswordActivity;
import com.calvenia.vpn.ui.main.HomeFragment;

import java.util.ArrayList;

import dialog.ContentDialog;
import dropdown.SpinnerDropdown;
import utils.AppHelper;
import panel.ContentPanel;
import menu.CascadingPopup;
import popup.PopupEntry;
import popup.SinglePopup;
import views.ViewUtil;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Selects the switch branch; it also fixes which class host must be.
     */
    public final int kind;
    public final Object host;


    /**
     * The same instance is later passed to removeOnGlobalLayoutListener, so it must be the object
     * that was registered.
     */
    public LayoutListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }


    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            // Widens the phone-code tab to the account tab's measured width plus 52dp. For
            // example, a 200px account tab on a 3x screen (52dp = 156px) gives a 356px tab.
            case 0:
                BaseLoginPanel target = (LoginPanel) host;
                // Unregistering first keeps the width from growing on each later layout pass.
                target.accountTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewUtil.setWidth(AppHelper.dpToPx(52.0f) + target.accountTab.getWidth(), target.phoneCodeTab);
                return;
            // Gives the scroll content a minimum height equal to the scroll view's height, so
            // short content still fills the visible area.
            case 1:
                HomeFragment target2 = (HomeFragment) host;
                target2.sv_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                target2.cl_content.setMinHeight(target2.sv_content.getHeight());
                return;
            // Acts only while the popup shows and its first entry is not modal; an empty entry
            // list does nothing.
            case 2:
                CascadingPopup target3 = (CascadingPopup) host;
                if (target3.isShowing()) {
                    ArrayList<PopupEntry> arrayList = target3.showingEntries;
                    if (arrayList.size() > 0 && !arrayList.get(0).window.isModal()) {
                        View view = target3.shownAnchor;
                        // A null or hidden anchor closes the whole cascade; otherwise show() is
                        // called on each entry again so it follows the anchor after layout.
                        if (view == null || !view.isShown()) {
                            target3.dismiss();
                            return;
                        }
                        for (PopupEntry entry : arrayList) {
                            entry.window.show();
                        }
                        return;
                    }
                    return;
                }
                return;
            // Same rule as kind 2, for a popup with a single window.
            case 3:
                SinglePopup target4 = (SinglePopup) host;
                if (target4.isShowing() && !target4.window.isModal()) {
                    View view2 = target4.shownAnchor;
                    if (view2 == null || !view2.isShown()) {
                        target4.dismiss();
                        return;
                    } else {
                        target4.window.show();
                        return;
                    }
                }
                return;
            // Opens the spinner's popup once layout is done, keeping the spinner's text direction
            // and alignment, and skips this when it is already showing.
            case 4:
                AppCompatSpinner target5 = (AppCompatSpinner) host;
                if (!SpinnerPopups.isShowing(target5)) {
                    int textDirection = target5.getTextDirection();
                    int textAlignment = target5.getTextAlignment();
                    SpinnerPopups.show(target5, textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver = target5.getViewTreeObserver();
                // The observer is checked for null before the listener is removed.
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            // Stays registered: on every layout the dropdown is recomputed and shown while the
            // spinner is attached and partly visible on screen, and dismissed otherwise.
            case 5:
                SpinnerDropdown target6 = (SpinnerDropdown) host;
                View view3 = target6.spinnerView;
                target6.getClass();
                // getGlobalVisibleRect fills visibleRect and returns false when no part of the
                // view is on screen.
                if (view3.isAttachedToWindow() && view3.getGlobalVisibleRect(target6.visibleRect)) {
                    target6.computeContentWidth();
                    target6.show();
                    return;
                } else {
                    target6.dismiss();
                    return;
                }
            // Acts only when the content is shorter than the scroll view; taller content keeps its
            // layout.
            case 6:
                AgentActivity target7 = (AgentActivity) host;
                target7.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (target7.contentLayout.getHeight() < target7.scrollView.getHeight()) {
                    ViewUtil.setHeight(target7.scrollView.getHeight(), target7.contentLayout);
                    // 内容不足一屏时，底部视图改为贴住父布局底部
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) target7.inviteButton.getLayoutParams();
                    // Pinned to the parent's bottom and detached from the view above it.
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                    target7.inviteButton.setLayoutParams(layoutParams);
                    // The service button gets the same bottom pinning as the invite button.
                    ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) target7.serviceButton.getLayoutParams();
                    layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams2.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                    target7.serviceButton.setLayoutParams(layoutParams2);
                    return;
                }
                return;
            // Same width rule as kind 0, for the email tab next to the phone tab.
            case 7:
                ForgetPasswordActivity target8 = (ForgetPasswordActivity) host;
                target8.phoneTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewUtil.setWidth(AppHelper.dpToPx(52.0f) + target8.phoneTab.getWidth(), target8.emailTab);
                return;
            // Heights up to 300dp are left unchanged; taller content is fixed at 300dp.
            case 8:
                ContentDialog target9 = (ContentDialog) host;
                target9.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (target9.contentView.getHeight() > AppHelper.dpToPx(300.0f)) {
                    ViewUtil.setHeightDp(target9.contentView, 300.0f);
                    return;
                }
                return;
            default:
                // Every kind other than 0 to 8 lands here, so host must then be a ContentPanel.
                ContentPanel target10 = (ContentPanel) host;
                target10.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams3 = target10.contentView.getLayoutParams();
                int maxHeight = AppHelper.dpToPx(300.0f);
                if (target10.contentView.getHeight() > maxHeight) {
                    layoutParams3.height = maxHeight;
                } else {
                    // Content at or under 300dp sizes itself; anything taller is fixed at 300dp.
                    layoutParams3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // Applied in both branches, so the height is updated on each pass.
                target10.contentView.setLayoutParams(layoutParams3);
                return;
        }
    }
}
