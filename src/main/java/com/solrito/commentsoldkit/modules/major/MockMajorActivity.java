/*
 * Runs a three-tab screen with a toolbar whose title follows the selected page, tab icons tinted
 * by selection, and a cart badge in the options menu. onCreate inflates the layout and binds the
 * views. It then builds a pager of two feed fragments and a profile fragment, ties the tab bar to
 * it and gives each tab a custom icon view. A page-change listener re-tints every tab and updates
 * the title through setTabEnabled, and the same routine marks tab 0 at startup. cartCount is
 * applied to the badge when the menu is built, and onDestroy releases the view bindings.
 */
package com.solrito.commentsoldkit.modules.major;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.checkout.CheckoutActivity;
import com.solrito.commentsoldkit.modules.feed.FeedFragment;
import com.solrito.commentsoldkit.modules.profile.ProfileFragment;
import com.solrito.commentsoldkit.utils.CSFeedType;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.views.BlockedViewPager;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.actionitembadge.library.utils.BadgeStyle;

public class MockMajorActivity extends AppCompatActivity implements MajorActivityDisplayable {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.app_bar)
    AppBarLayout toolbarLayout;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    BlockedViewPager viewPager;

    private Unbinder unbinder;
    private FragmentManager supportFragmentManager;
    private MenuItem cartItem;
    /**
     * Badge value applied when the options menu is created; only setCartItem pushes a number to
     * the badge, so changing this field alone does not redraw it.
     */
    int cartCount;

    /**
     * Caches the fragment manager at construction; onBackPressed reads its back stack count.
     */
    public MockMajorActivity() {
        this.supportFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major);
        // Must follow setContentView, because binding looks the ids up in the hierarchy that call
        // just built; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // we want to use the TextView as the toolbar title (to be able to control the font)
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // set the toolbar font
        CSFont.MONTSERRAT_SEMI_BOLD.apply(getApplicationContext(), title);

        // Labels the toolbar before any page event arrives, with the same text as case 0 of
        // updateToolbarWithTitle.
        setToolbarTitle("Recent Items");

        // The adapter has to be attached before the tab layout is tied to the pager, since
        // setupWithViewPager creates one tab per adapter page; the icon loop below relies on tabs
        // 0 to 2 existing.
        setupViewPagerAdapter(viewPager);

        //setup tab icons
        tabLayout.setupWithViewPager(viewPager);
        // Icon order must match the fragment order in setupViewPagerAdapter: feed, waitlist feed,
        // profile.
        int[] tabIcons = {R.drawable.ic_home, R.drawable.ic_favorite, R.drawable.ic_person};
        for (int i = 0; i < tabIcons.length; i++) {
            setTabView(i, tabIcons[i]);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // leave this empty
            }

            @Override
            public void onPageSelected(int position) {
                // Re-tints every tab rather than only the old and new ones, so exactly one stays
                // highlighted; e.g. selecting page 2 greys tabs 0 and 1, tints tab 2 and sets the
                // title for position 2.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    setTabEnabled(i, position == i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // leave this empty
            }
        });

        // make sure only the first tab is selected
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The page listener was only just added and does not fire for the starting page, so
            // the initial state (tab 0 tinted, its title shown) is applied by hand.
            setTabEnabled(i, i == 0);
        }
    }

    @Override
    public void onBackPressed() {
        // At exactly one entry the activity finishes rather than popping that entry, which would
        // leave it with no fragment; any other count takes the default back behavior.
        if (supportFragmentManager.getBackStackEntryCount() == 1) {
            //meaning there is no other fragment left, so finish
            finish();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_details, menu);
        // cartItem stays null until the menu is built; setCartItem passes it to ActionItemBadge,
        // so the badge is refreshed here once the item exists.
        cartItem = menu.findItem(R.id.cart_button);

        //set the latest value
        setCartItem(cartCount);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.cart_button) {
            pushNewActivity(CheckoutActivity.class, null);
        }
        // Returns the superclass result even after handling the cart button, so this method does
        // not itself report the event as consumed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound fields after the superclass teardown; unbinder is set in onCreate, so
        // this relies on onCreate having run.
        unbinder.unbind();
    }

    /**
     * Inflates the shared tab layout with no parent and puts the given drawable into its
     * tab_image_view; a position with no tab is skipped silently.
     */
    private void setTabView(int position, int resource) {
        // create a layout for the Tab View that we want to use
        View tabView = getLayoutInflater().inflate(R.layout.layout_main_tab, null, false);

        // set an image
        ImageView imageView = tabView.findViewById(R.id.tab_image_view);
        imageView.setImageDrawable(ContextCompat.getDrawable(this, resource));

        //replace the tab with a custom view
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.setCustomView(tabView);
        }
    }

    private void setupViewPagerAdapter(ViewPager viewPager) {
        // The fragments are created once and the adapter returns these same instances; their order
        // fixes the tab indices: 0 mock feed, 1 waitlist feed, 2 profile.
        final Fragment[] fragments = {FeedFragment.newInstance(CSFeedType.MOCKFEED),
                FeedFragment.newInstance(CSFeedType.WAITLIST), ProfileFragment.newInstance()};

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        };

        viewPager.setAdapter(adapter);
    }

    /**
     * Tints the icon with csTintColor when enabled and the platform dark gray otherwise, and for
     * the enabled tab also sets the toolbar title; a missing tab, custom view or icon is skipped.
     */
    private void setTabEnabled(int position, boolean isEnabled) {
        // get the Tab that we want to select or deselect
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (isEnabled) {
            updateToolbarWithTitle(position);
        }

        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                // to get the image view inside tabView
                ImageView iconTab = tabView.findViewById(R.id.tab_image_view);
                if (iconTab != null) {
                    // SRC_IN keeps the icon's shape and alpha but replaces its color entirely, so
                    // the drawable's own colors do not show.
                    iconTab.setColorFilter(ContextCompat.getColor(this, isEnabled ? R.color.csTintColor :
                                    android.R.color.darker_gray),
                            PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    @Override
    public void goToTab(int tabIndex) {
        // Only moves the pager; the tint and title then change through the page-change listener,
        // and only if the index differs from the current page.
        viewPager.setCurrentItem(tabIndex);
    }

    @Override
    public void showToolbar(boolean isVisible) {
    }

    @Override
    public void updateToolbarWithTitle(int position) {
        // Maps a tab index to a title; any index outside 0 to 3 leaves the current title
        // unchanged.
        switch (position) {
            case 0:
                setToolbarTitle("Recent Items");
                break;
            case 1:
                setToolbarTitle(getString(R.string.waitlist));
                break;
            case 2:
                setToolbarTitle(getString(R.string.search));
                break;
            case 3:
                setToolbarTitle("Extras");
                break;
            default:
                break;
        }
    }

    private void setToolbarTitle(String title) {
        // Guards both the bound TextView, which is null after unbind, and a null title string.
        if (this.title != null && title != null) {
            this.title.setText(title);
        }
    }

    void setCartItem(int qty) {
        // Redraws the cart menu icon with a badge showing qty, using csDarkColor for both badge
        // colors and white for the text.
        ActionItemBadge.update(this, cartItem, ContextCompat.getDrawable(this, R.drawable.ic_cart),
                new BadgeStyle(BadgeStyle.Style.DEFAULT, R.layout.menu_action_item_badge, getResources().getColor(R.color.csDarkColor),
                        getResources().getColor(R.color.csDarkColor), Color.WHITE), qty);
    }

    @Override
    public void pushNewActivity(Class<?> cls, Bundle bundle) {
    }
}
