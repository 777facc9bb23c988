package app.invite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.hall.activity.beans.InviteActivityBean;
import com.calvenia.datacenter.http.modules.base.user.invite.beans.InfoBean;
import com.calvenia.datacenter.proxy.beans.UserSettingInfo;
import com.calvenia.vpn.ui.InviteDetailActivity;
import com.calvenia.vpn.ui.invite.InviteActivity;
import com.calvenia.vpn.util.AppUtil;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.callbacks.BitmapCompressTask;
import config.ConfigHolder;
import config.ConfigManager;
import dialog.AlertDialogBuilder;
import helpers.ToastHelper;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The invite screen's content: the invite code, its count, the QR code of the invite link and the
 * share buttons, in the activity's simple layout (mode 1) or, while the invite activity runs, its
 * detailed layout (mode 0) with the activity's rules.
 */
public final class InvitePanel implements View.OnClickListener {

    public final InviteActivity activity;
    public final InfoBean info;
    public final InviteActivityBean activityInfo;
    public final int mode;
    public final View simpleLayout;
    public final View detailLayout;
    public final ViewGroup container;
    public Bitmap qrBitmap;

    public InvitePanel(InviteActivity activity, InfoBean info, InviteActivityBean activityInfo, int mode) {
        this.activity = activity;
        this.info = info;
        this.activityInfo = activityInfo;
        this.mode = mode;
        this.simpleLayout = activity.findViewById(R.id.ll_invite_simple);
        this.detailLayout = activity.findViewById(R.id.ll_invite_detail);
        this.container = activity.findViewById(R.id.fl_invite_content);
        container.removeAllViews();
    }

    /**
     * The invite link: the configured invite page with this user's code as invite_code.
     */
    public String getInviteUrl() {
        ConfigBean config = ConfigHolder.getInstance().data;
        String base = config != null ? config.getInvite_url() : null;
        if (TextUtils.isEmpty(base)) {
            base = ConfigManager.getInstance().serverConfig.getData().getOfficialWebsite();
        }
        String code = info.getInvite_code();
        if (TextUtils.isEmpty(code)) {
            return base;
        }
        return Uri.parse(base).buildUpon().appendQueryParameter("invite_code", code).build().toString();
    }

    /**
     * Shows the invite activity's rules and records that the signed-in user has seen them.
     */
    public void showRule() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
        dialog.setTitle(activity.getString(R.string.app_invite_activity_rule_title));
        dialog.setContent(activityInfo == null || activityInfo.getDesc() == null ? "" : activityInfo.getDesc());
        dialog.setConfirmText(activity.getString(R.string.app_invite_activity_rule_confirm));
        dialog.setSingleButton();
        dialog.show();
        ConfigManager configManager = ConfigManager.getInstance();
        UserSettingInfo settings = configManager.userSettings;
        if (settings != null && !settings.isInviteActivityRuleShowed()) {
            settings.setInviteActivityRuleShowed(true);
            configManager.saveUserSettings();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_code || id == R.id.iv_copy) {
            AppUtil.copyToClipboard(info.getInvite_code());
            ToastHelper.showToast(R.string.app_common_copied);
        } else if (id == R.id.tv_body_invite_detail) {
            activity.startActivity(new Intent(activity, InviteDetailActivity.class));
        } else if (id == R.id.ibtn_share_link) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, getInviteUrl());
            activity.startActivity(Intent.createChooser(send, null));
        } else if (id == R.id.ibtn_share_qrcode) {
            if (qrBitmap == null) {
                return;
            }
            // The QR image is saved to the gallery first; the share sheet gets its Uri.
            Single.create(new BitmapCompressTask(11, Bitmap.CompressFormat.PNG, qrBitmap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity.getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(uri -> {
                        Intent send = new Intent(Intent.ACTION_SEND);
                        send.setType("image/png");
                        send.putExtra(Intent.EXTRA_STREAM, (Uri) uri);
                        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(Intent.createChooser(send, null));
                    }, ToastHelper::showError);
        }
    }
}
