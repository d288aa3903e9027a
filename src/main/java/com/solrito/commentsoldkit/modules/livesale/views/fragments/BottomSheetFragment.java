/*
 * Builds the shop sheet as a pager whose first page is checkout, with one page added for the
 * product of each new sale event. Tabs are tied to the pager, and a horizontal list shows the
 * events. Each sale update appends only the events not yet seen, then posts a products-updated
 * event on the shared view model. The cart count drives the badge. Pages report their scrolling
 * back here, and that report raises the header.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSLiveSale;
import com.solrito.commentsoldkit.entities.CSLiveSaleEvent;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.modules.livesale.utils.CustomViewPager;
import com.solrito.commentsoldkit.modules.livesale.utils.Event;
import com.solrito.commentsoldkit.modules.livesale.utils.ViewPagerChildScrollListener;
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModel;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;
import com.solrito.commentsoldkit.modules.livesale.views.adapters.BottomSheetViewPagerAdapter;
import com.solrito.commentsoldkit.modules.livesale.views.adapters.TabsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop sheet: checkout first, then a page per featured product as the sale features it.
 */
public class BottomSheetFragment extends Fragment implements ViewPagerChildScrollListener {
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.cart_button)
    ImageButton cartButton;
    @BindView(R.id.cart_button_badge)
    TextView cartButtonBadge;
    @BindView(R.id.header)
    FrameLayout header;

    /**
     * Events already consumed, in the sale's order. Its size is how many have been taken, and the
     * events list adapter reads this same list.
     */
    private final List<CSLiveSaleEvent> events = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        unbinder = ButterKnife.bind(this, view);
        final LiveSaleViewModel liveSaleViewModel = LiveSaleActivity.obtainViewModel(getActivity());
        // The pager starts with only the checkout page and an empty product list. This fragment is
        // passed in so pages can report scrolling back to it.
        final BottomSheetViewPagerAdapter pagerAdapter = new BottomSheetViewPagerAdapter(getChildFragmentManager(),
                CheckoutFragment.newInstance(this), new ArrayList<CSProduct>(), this);
        viewPager.setAdapter(pagerAdapter);
        // The tabs take their titles and selection from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);
        final RecyclerView eventsList = view.findViewById(R.id.events_list);
        eventsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        eventsList.setAdapter(new TabsAdapter(events));
        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 is checkout, so the cart button jumps there.
                viewPager.setCurrentItem(0);
            }
        });
        // Observing with the view's lifecycle owner stops callbacks once the view is destroyed, so
        // the bound views are never touched after unbind.
        liveSaleViewModel.getLiveSale().observe(getViewLifecycleOwner(), new Observer<CSLiveSale>() {
            @Override
            public void onChanged(@Nullable CSLiveSale liveSale) {
                // Events are treated as append-only, and only indices past those already held are
                // added. For example, 3 held and 5 in the sale adds indices 3 and 4, and a repeat
                // of the same sale adds nothing, so no page is duplicated.
                for (int i = events.size(); i < liveSale.events.size(); i++) {
                    events.add(liveSale.events.get(i));
                    pagerAdapter.addEvent(liveSale.events.get(i).getPayload().getProduct());
                }
                eventsList.getAdapter().notifyDataSetChanged();
                // A new Event wrapper is posted every time, so observers get a fresh value even
                // though it carries no payload.
                liveSaleViewModel.getProductsUpdated().setValue(new Event<Void>(null));
            }
        });
        liveSaleViewModel.getCartCount().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer count) {
                cartButtonBadge.setText(String.valueOf(count));
                // A count of 0 hides the badge, and any other count shows the number.
                cartButtonBadge.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields back to null once the view is gone.
        unbinder.unbind();
    }

    /**
     * The header casts a shadow while the page under it is scrolled away from its top.
     */
    @Override
    public void viewPageChildScrolling(boolean isScrolling) {
        // header is null after unbind, so a scroll report that arrives with no view is ignored.
        // The 8 is in pixels, which is what setElevation takes.
        if (header != null) header.setElevation(isScrolling ? 8 : 0);
    }
}
