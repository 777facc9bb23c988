/*
 * Fills in the PagedListActivity hooks. It requests /api/user/invite/list, reads each reply as
 * ListBean, takes its users as the page's items and identifies each item by its id.
 * InviteDetailAdapter renders the items, and ActionRunner kind 16 is the finish action.
 */
package com.calvenia.vpn.ui;

import com.calvenia.datacenter.http.modules.base.user.invite.beans.ListBean;
import com.jsvpn.fast.R;

import java.util.List;

import app.callbacks.ActionRunner;
import app.ui.base.PagedListActivity;
import app.ui.support.InviteDetailAdapter;
import io.reactivex.functions.Action;

/**
 * The users who registered with the signed-in user's invite code (opened from the invite
 * screen), newest first.
 */
public class InviteDetailActivity extends PagedListActivity<InviteDetailAdapter> {

    @Override
    protected int getTitleId() {
        return R.string.app_invite_detail_title;
    }

    @Override
    protected InviteDetailAdapter createAdapter() {
        return new InviteDetailAdapter(this);
    }

    @Override
    protected String getPath() {
        return "/api/user/invite/list";
    }

    @Override
    protected Class<?> getBeanClass() {
        return ListBean.class;
    }

    @Override
    protected List<?> getItems(Object bean) {
        // The cast relies on getBeanClass returning ListBean.class.
        return ((ListBean) bean).getUsers();
    }

    @Override
    protected long getItemId(Object item) {
        return ((ListBean.UserBean) item).getId();
    }

    @Override
    protected Action createFinishAction() {
        return new ActionRunner(this, 16);
    }
}
