/*
 * Binds a ControlFragment's chat box, shop button area, badge, comment list, send button and
 * coordinator layout to views under one root view, and forwards three kinds of input to it. Shop
 * taps go to openShop, send taps go to sendMessage, and every edit of the chat text goes to
 * sendMessageTextChanged. unbind nulls the fragment's fields, detaches both click listeners and
 * removes the text watcher. The views and the watcher are held in private fields because the
 * fragment's own fields are cleared before the listeners are removed.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class ControlFragment_ViewBinding implements Unbinder {
    private ControlFragment target;
    /**
     * The chat box view and its watcher are kept as a pair, because removeTextChangedListener
     * needs the same watcher instance that was added.
     */
    private View chatboxEditTextView;
    private TextWatcher chatboxEditTextWatcher;
    private View chatboxSendButtonView;
    private View shopButtonView;

    @UiThread
    public ControlFragment_ViewBinding(final ControlFragment target, View source) {
        this.target = target;
        target.chatBoxLayout = Utils.findRequiredViewAsType(source, R.id.layout_chatbox, "field 'chatBoxLayout'", LinearLayout.class);
        target.shopButtonLayout = Utils.findRequiredViewAsType(source, R.id.shop_button_layout, "field 'shopButtonLayout'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.shop_button, "field 'shopButton' and method 'openShop'");
        target.shopButton = Utils.castView(view, R.id.shop_button, "field 'shopButton'", Button.class);
        this.shopButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openShop();
            }
        });
        target.shopButtonBadge = Utils.findRequiredViewAsType(source, R.id.shop_button_badge, "field 'shopButtonBadge'", TextView.class);
        target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_recycler_view, "field 'commentsRecyclerView'", RecyclerView.class);
        // The local view variable is reused for each view that also gets a listener. Each value is
        // stored in its own field right after lookup, before the next reuse.
        view = Utils.findRequiredView(source, R.id.button_chatbox_send, "field 'chatboxSendButton' and method 'sendMessage'");
        target.chatboxSendButton = Utils.castView(view, R.id.button_chatbox_send, "field 'chatboxSendButton'", ImageButton.class);
        this.chatboxSendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.edittext_chatbox, "field 'chatboxEditText' and method 'sendMessageTextChanged'");
        target.chatboxEditText = Utils.castView(view, R.id.edittext_chatbox, "field 'chatboxEditText'", EditText.class);
        this.chatboxEditTextView = view;
        // Only afterTextChanged does any work, so the fragment is told once per edit and sees the
        // text as it stands after the change.
        this.chatboxEditTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                // castParam checks that the Editable fits the CharSequence parameter and names
                // both methods if it does not. An Editable always is a CharSequence, so the check
                // passes.
                target.sendMessageTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "sendMessageTextChanged", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(this.chatboxEditTextWatcher);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.activity_coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ControlFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw.
        this.target = null;
        target.chatBoxLayout = null;
        target.shopButtonLayout = null;
        target.shopButton = null;
        target.shopButtonBadge = null;
        target.commentsRecyclerView = null;
        target.chatboxSendButton = null;
        target.chatboxEditText = null;
        target.coordinatorLayout = null;
        // The anonymous listeners capture the fragment, so detaching them stops the views from
        // keeping a path back to it after unbinding.
        this.shopButtonView.setOnClickListener(null);
        this.shopButtonView = null;
        this.chatboxSendButtonView.setOnClickListener(null);
        this.chatboxSendButtonView = null;
        ((TextView) this.chatboxEditTextView).removeTextChangedListener(this.chatboxEditTextWatcher);
        this.chatboxEditTextWatcher = null;
        this.chatboxEditTextView = null;
    }
}
