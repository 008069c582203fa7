/*
 * Connects the seven view fields of HomeworkNotifyAdapter.ViewHolder to children of a row view and
 * later releases them. The constructor looks up each id in the source view, checks its type and
 * assigns it to the holder. unbind clears the same fields and drops the holder reference, so it
 * can run only once per binding.
 */
package com.example.administrator.studentsclient.adapter.hometask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class HomeworkNotifyAdapter$ViewHolder_ViewBinding<T extends HomeworkNotifyAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
     */
    protected T target;

    @UiThread
    public HomeworkNotifyAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here, and the
        // quoted field name appears in that failure's message.
        target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
        target.tvNotifyAuthor = Utils.findRequiredViewAsType(source, R.id.tv_notify_author, "field 'tvNotifyAuthor'", TextView.class);
        target.tvCountReaded = Utils.findRequiredViewAsType(source, R.id.tv_count_readed, "field 'tvCountReaded'", TextView.class);
        target.tvCountReadno = Utils.findRequiredViewAsType(source, R.id.tv_count_readno, "field 'tvCountReadno'", TextView.class);
        target.tvNotifyTime = Utils.findRequiredViewAsType(source, R.id.tv_notify_time, "field 'tvNotifyTime'", TextView.class);
        target.imgNotifyThumbnail = Utils.findRequiredViewAsType(source, R.id.img_notify_thumbnail, "field 'imgNotifyThumbnail'", ImageView.class);
        target.viewIsFinish = Utils.findRequiredViewAsType(source, R.id.view_is_finish, "field 'viewIsFinish'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvNotifyTitle = null;
        target.tvNotifyAuthor = null;
        target.tvCountReaded = null;
        target.tvCountReadno = null;
        target.tvNotifyTime = null;
        target.imgNotifyThumbnail = null;
        target.viewIsFinish = null;

        this.target = null;
    }
}
