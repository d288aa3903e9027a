/*
 * Runs the overlay on the stream: it lists the sale's comments, shows the cart count on the shop
 * button, and sends typed comments through the shared view model. Every sale update replaces the
 * whole comment list. The send button is enabled only while the trimmed text is non-empty, and
 * each send disables it again. The shop button casts the host to LiveSaleActivity, so this
 * fragment has to live in that activity.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSComment;
import com.solrito.commentsoldkit.entities.CSLiveSale;
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModel;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat over the live video and the shop button with the cart's count.
 */
public class ControlFragment extends Fragment {
    @BindView(R.id.layout_chatbox)
    LinearLayout chatBoxLayout;
    @BindView(R.id.shop_button_layout)
    RelativeLayout shopButtonLayout;
    @BindView(R.id.shop_button)
    Button shopButton;
    @BindView(R.id.shop_button_badge)
    TextView shopButtonBadge;
    @BindView(R.id.comments_recycler_view)
    RecyclerView commentsRecyclerView;
    @BindView(R.id.button_chatbox_send)
    ImageButton chatboxSendButton;
    @BindView(R.id.edittext_chatbox)
    EditText chatboxEditText;
    @BindView(R.id.activity_coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Holds the sale's comments for the inline adapter and is refilled whole on every update.
     */
    private final List<CSComment> comments = new ArrayList<>();
    private LiveSaleViewModel liveSaleViewModel;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_control, container, false);
        unbinder = ButterKnife.bind(this, view);
        liveSaleViewModel = LiveSaleActivity.obtainViewModel(getActivity());
        // The box starts empty, so sending starts disabled until the text callback enables it.
        chatboxSendButton.setEnabled(false);
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentsRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // simple_list_item_2 provides text1 for the commenter's name and text2 for the
                // message.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(comments.get(position).name);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(comments.get(position).message);
            }

            @Override
            public int getItemCount() {
                return comments.size();
            }
        });
        // The list is cleared and refilled rather than appended to, so it always matches the
        // latest sale's comments, including any removed from it.
        liveSaleViewModel.getLiveSale().observe(getViewLifecycleOwner(), new Observer<CSLiveSale>() {
            @Override
            public void onChanged(@Nullable CSLiveSale liveSale) {
                comments.clear();
                comments.addAll(liveSale.comments);
                commentsRecyclerView.getAdapter().notifyDataSetChanged();
            }
        });
        // Same badge rule as the shop sheet: 0 hides it, anything else shows the number.
        liveSaleViewModel.getCartCount().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer count) {
                shopButtonBadge.setText(String.valueOf(count));
                shopButtonBadge.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which the send callback checks before it uses the box.
        unbinder.unbind();
    }

    @OnClick(R.id.shop_button)
    void openShop() {
        ((LiveSaleActivity) getActivity()).openShop();
    }

    @OnClick(R.id.button_chatbox_send)
    void sendMessage() {
        // The button is disabled first, so a second tap can't resend the same text while the
        // request runs.
        chatboxSendButton.setEnabled(false);
        // Surrounding spaces are trimmed before sending, so "  hi " goes out as "hi".
        liveSaleViewModel.sendComment(chatboxEditText.getText().toString().trim(), new Runnable() {
            @Override
            public void run() {
                // chatboxEditText is null if the view was destroyed before the view model ran this
                // callback, and then nothing is cleared. Clearing the box fires the text callback,
                // which keeps send disabled for the now empty box.
                if (chatboxEditText != null) chatboxEditText.setText("");
            }
        });
    }

    @OnTextChanged(value = R.id.edittext_chatbox, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void sendMessageTextChanged(CharSequence text) {
        // Whitespace-only text counts as empty, e.g. "   " trims to length 0 and leaves send
        // disabled.
        chatboxSendButton.setEnabled(text.toString().trim().length() > 0);
    }
}
