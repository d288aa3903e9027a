/*
 * Shows a product's colors and sizes as two horizontal pick lists and tells the listener which
 * inventory variant matches the current picks. newInstance stores the product and listener in
 * fields, and onCreateView reads them when it builds the lists. A tap or a products-updated event
 * rebuilds both adapter lists from allColors, allSizes and the two selected strings, so each
 * color's quantity depends on the chosen size and each size's on the chosen color. After each tap
 * the listener receives the first matching variant, or null when none matches.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.entities.CSVariant;
import com.solrito.commentsoldkit.logging.CSLogger;
import com.solrito.commentsoldkit.modules.livesale.utils.Event;
import com.solrito.commentsoldkit.modules.livesale.utils.LiveVariantModel;
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModel;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;
import com.solrito.commentsoldkit.modules.livesale.views.adapters.VariantsAdapter;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSSettingsManager;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class VariantsFragment extends Fragment implements VariantsAdapter.VariantsAdapterListener {

    /**
     * Each adapter is given one of these tags and passes it back to onItemClick, so one listener
     * can tell which list was tapped.
     */
    private static final String COLOR_ADAPTER_TAG = "COLOR_ADAPTER_TAG";
    private static final String SIZE_ADAPTER_TAG = "SIZE_ADAPTER_TAG";

    @BindView(R.id.color_list)
    RecyclerView colorRecyclerView;
    @BindView(R.id.size_list)
    RecyclerView sizeRecyclerView;
    @BindView(R.id.color_title)
    TextView colorTextView;
    @BindView(R.id.size_title)
    TextView sizeTextView;

    @Inject
    CSSettingsManager settingsManager;

    /**
     * Filled from the product in setupRecyclerViews; a position here matches the same adapter
     * position, which onItemClick relies on.
     */
    private ArrayList<String> allColors;
    private ArrayList<String> allSizes;

    private CSProduct product;
    private Unbinder unbinder;
    private VariantsFragmentListener listener;

    /**
     * An empty string means nothing is picked; both start and reset to empty rather than null, so
     * the equals calls in the make methods can be made on them directly.
     */
    private String selectedSize = "";
    private String selectedColor = "";
    private LiveSaleViewModel liveSaleViewModel;

    private VariantsAdapter colorVariantAdapter;
    private VariantsAdapter sizeVariantAdapter;


    /**
     * Assigns product and listener straight to fields; nothing is put into the fragment's
     * arguments Bundle.
     */
    public static VariantsFragment newInstance(CSProduct product, VariantsFragmentListener listener) {
        VariantsFragment fragment = new VariantsFragment();
        fragment.product = product;
        fragment.listener = listener;

        return fragment;
    }

    /**
     * Clears both picks and redraws the lists; the listener is not called here, and nothing
     * happens to the lists if the adapters do not exist yet.
     */
    public void resetSelections() {
        selectedSize = "";
        selectedColor = "";
        updateAdapters();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injection after this fills settingsManager, which makeColorVariants and
        // makeSizeVariants read, so it has to happen before onCreateView builds the lists.
        super.onCreate(savedInstanceState);
        ((CSApplication)FacebookSdk.getApplicationContext()).getCSAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_variants, container, false);
        // Binding has to come first because the setup calls below touch the bound views; the
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The view model comes from the activity, so the products-updated events observed below
        // are shared with the activity.
        liveSaleViewModel = LiveSaleActivity.obtainViewModel(getActivity());

        setupFonts();
        setupRecyclerViews();
        setupSubscriptions();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment keeps no views once its view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    private void setupRecyclerViews() {
        // Without a product the lists, adapters and title visibility are left unset, and
        // updateAdapters then does nothing.
        if (product == null) {
            return;
        }

        allSizes = product.getAllSizes();
        // Reverses allSizes in place, so size adapter positions, and the lookups in onItemClick,
        // follow the reversed order.
        Collections.reverse(allSizes);
        allColors = product.getAllColors();

        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        colorRecyclerView.setLayoutManager(colorLayoutManager);
        LinearLayoutManager sizeLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        sizeRecyclerView.setLayoutManager(sizeLayoutManager);

        // An option is preselected only when it is the only one: with colors [Red] and sizes [S,
        // M], selectedColor becomes Red and selectedSize stays empty.
        selectedColor = allColors.size() == 1 ? allColors.get(0) : "";
        selectedSize = allSizes.size() == 1 ? allSizes.get(0) : "";
        // Reports the preselection at once so the listener starts in step with the lists; the
        // value is null when no variant matches yet.
        listener.onVariantSelected(getSelectedVariant());

        colorVariantAdapter = new VariantsAdapter(makeColorVariants(), COLOR_ADAPTER_TAG, this);
        sizeVariantAdapter = new VariantsAdapter(makeSizeVariants(), SIZE_ADAPTER_TAG, this);

        colorRecyclerView.setAdapter(colorVariantAdapter);
        sizeRecyclerView.setAdapter(sizeVariantAdapter);
        // The horizontal lists do not join the parent's nested scrolling.
        sizeRecyclerView.setNestedScrollingEnabled(false);
        colorRecyclerView.setNestedScrollingEnabled(false);

        // A title is hidden when its list has no entries, for example a product with no sizes.
        colorTextView.setVisibility(colorVariantAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        sizeTextView.setVisibility(sizeVariantAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private void setupFonts() {
        CSFont.PROXIMA_LIGHT.apply(getActivity(), colorTextView);
        CSFont.PROXIMA_LIGHT.apply(getActivity(), sizeTextView);
    }

    private void setupSubscriptions() {
        // refresh the variant lists whenever the products are updated
        liveSaleViewModel.getProductsUpdated().observe(getViewLifecycleOwner(), new Observer<Event<Void>>() {
            @Override
            public void onChanged(@Nullable Event<Void> event) {
                // The observer is tied to the view lifecycle; this check also skips the refresh if
                // the fragment is detached or its view is gone.
                if (isAdded() && getView() != null) {
                    updateAdapters();
                }
            }
        });
    }

    @Override
    public void onItemClick(String adapterTAG, int position) {
        // Any exception here, such as a position outside the lists, is logged rather than thrown
        // to the adapter.
        try {
            if (adapterTAG.equals(COLOR_ADAPTER_TAG)) {
                selectedColor = allColors.get(position);
            } else if (adapterTAG.equals(SIZE_ADAPTER_TAG)) {
                selectedSize = allSizes.get(position);
            }
            // Both lists are rebuilt, because quantities and highlight in each list depend on the
            // pick in the other.
            updateAdapters();
            listener.onVariantSelected(getSelectedVariant());
        } catch (Exception e) {
            CSLogger.getInstance().logError(e.getLocalizedMessage());
        }
    }

    private void updateAdapters() {
        if (colorVariantAdapter == null || sizeVariantAdapter == null) {
            return;
        }

        colorVariantAdapter.setDataSource(makeColorVariants());
        colorVariantAdapter.notifyDataSetChanged();

        sizeVariantAdapter.setDataSource(makeSizeVariants());
        sizeVariantAdapter.notifyDataSetChanged();
    }

    /**
     * Scans the product's inventory in order and returns the first entry that
     * selectionCompleteForVariant accepts.
     */
    private CSVariant getSelectedVariant() {
        for (int i = 0; i < product.getInventoryArray().size(); i++) {
            CSVariant variant = product.getInventoryArray().get(i);

            if (selectionCompleteForVariant(variant)) {
                return variant;
            }
        }
        // no variant matches the current selection
        return null;
    }

    /**
     * Matches when color and size both equal the picks, or the color matches and the product has
     * no sizes, or the size matches and it has no colors. For a product without sizes, picking
     * Blue matches the first Blue entry whatever selectedSize holds.
     */
    private boolean selectionCompleteForVariant(CSVariant variant) {
        return (variant.getColor().equals(selectedColor) &&
                variant.getSize().equals(selectedSize)) ||
                (variant.getColor().equals(selectedColor) && product.hasNoSizes()) ||
                (product.hasNoColors() && variant.getSize().equals(selectedSize));
    }

    /**
     * One model per color, with its quantity under the current size pick and a flag marking the
     * picked color; before allColors is set the result is an empty list.
     */
    private List<LiveVariantModel> makeColorVariants() {
        List<LiveVariantModel> colorVariants = new ArrayList<>();
        if (allColors != null) {
            for (String color : allColors) {
                colorVariants.add(new LiveVariantModel(color, product.getQtyForColor(getActivity(), color, selectedSize, settingsManager.staticSettings.isShowInventoryCounts()), selectedColor.equals(color)));
            }
        }
        return colorVariants;
    }

    /**
     * One model per size, with its quantity under the current color pick and a flag marking the
     * picked size; before allSizes is set the result is an empty list.
     */
    private List<LiveVariantModel> makeSizeVariants() {
        List<LiveVariantModel> sizeVariants = new ArrayList<>();
        if (allSizes != null) {
            for (String size : allSizes) {
                sizeVariants.add(new LiveVariantModel(size, product.getQtyForSize(getActivity(), selectedColor, size, settingsManager.staticSettings.isShowInventoryCounts()), selectedSize.equals(size)));
            }
        }
        return sizeVariants;
    }


    /**
     * Receives the matching variant after the preselection and after each tap, or null when the
     * picks match no inventory entry.
     */
    interface VariantsFragmentListener {
        void onVariantSelected(CSVariant variant);
    }
}
