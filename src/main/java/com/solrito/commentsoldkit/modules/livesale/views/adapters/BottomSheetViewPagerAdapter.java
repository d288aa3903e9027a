/*
 * Presents a fixed first page followed by one product-details page per product in a `ViewPager`.
 * Page 0 is always the fragment passed in, and page `n` shows the product at index `n - 1` of the
 * shared list. `setPrimaryItem` and the `lastPosition` field work together so that, whenever the
 * current page changes, only that page's `NestedScrollView` tagged "nested" keeps nested scrolling
 * enabled. The new page must already have a view for that switch to be recorded.
 */
package com.solrito.commentsoldkit.modules.livesale.views.adapters;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;

import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.modules.livesale.utils.ViewPagerChildScrollListener;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.ProductDetailsFragment;

import java.util.List;

public class BottomSheetViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The list is held by reference, so `addEvent` changes the caller's list too. The page count
     * is always one more than its size.
     */
    private final List<CSProduct> products;
    private final Fragment defaultFragment;
    private final ViewPagerChildScrollListener listener;

    /**
     * Starts at -1 so that the first `setPrimaryItem` call never matches and always runs the
     * scroll switch.
     */
    private int lastPosition = -1;

    public BottomSheetViewPagerAdapter(FragmentManager fm,
                                       Fragment defaultFragment,
                                       List<CSProduct> products,
                                       ViewPagerChildScrollListener listener) {
        super(fm);
        this.products = products;
        this.defaultFragment = defaultFragment;
        this.listener = listener;
    }

    /**
     * Appends the product as the new last page. For example, with 2 products the new one becomes
     * page 3.
     */
    public void addEvent(CSProduct product) {
        products.add(product);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Example: with 3 products, `getCount` is 4 and position 2 maps to `products.get(1)`.
        if (position == 0) return defaultFragment;
        // A new details fragment is created on each call, and the listener is handed to it.
        return ProductDetailsFragment.newInstance(products.get(position - 1), listener);
    }

    @Override
    public int getCount() {
        return products.size() + 1;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // saved pager state is deliberately ignored
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // setPrimaryItem is called repeatedly for the same page, so the work below runs only until
        // the new page's view has been updated.
        if (lastPosition == position) return;

        Fragment fragment = ((Fragment) object);
        FragmentManager manager = fragment.getFragmentManager();
        if (manager == null) return;

        for (Fragment frag : manager.getFragments()) {
            View view = frag.getView();
            if (view != null) {
                NestedScrollView nestedScrollView = view.findViewWithTag("nested");
                if (nestedScrollView != null) {
                    nestedScrollView.setNestedScrollingEnabled(false);
                }
            }
            container.requestLayout();
        }

        View view = fragment.getView();
        if (view != null) {
            NestedScrollView nestedScrollView = view.findViewWithTag("nested");
            if (nestedScrollView != null) {
                nestedScrollView.setNestedScrollingEnabled(true);
            }
            // Recorded only when the fragment has a view. If the view is not created yet, the next
            // call for the same position runs the whole switch again.
            lastPosition = position;
        }
    }
}
