/*
 * Shows a vertical list of products in a RecyclerView backed by the products field, which the
 * adapter reads by position. The feed type travels as a serializable argument set by newInstance.
 * On every resume the interactor reloads that feed with this fragment as listener, and success
 * replaces the whole list, refreshes the adapter and toggles the empty-state text. Tapping a row
 * turns the product into JSON and asks the host activity, which must implement
 * MajorActivityDisplayable, to push ProductActivity with it.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.dagger.GlideApp;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.modules.major.MajorActivityDisplayable;
import com.solrito.commentsoldkit.modules.product.ProductActivity;
import com.solrito.commentsoldkit.utils.CSFeedType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the shop's products, or the user's waitlisted ones; a tap opens the product.
 */
public class FeedFragment extends Fragment implements CSServiceManager.Listener<List<CSProduct>> {
    /**
     * One list shared by the adapter and the reply callbacks; it is only cleared and refilled,
     * never swapped, so the adapter always reads the same instance.
     */
    private final List<CSProduct> products = new ArrayList<>();
    private FeedInteractor interactor;
    private RecyclerView recyclerView;
    private TextView emptyText;

    public static FeedFragment newInstance(CSFeedType feedType) {
        FeedFragment fragment = new FeedFragment();
        Bundle arguments = new Bundle();
        // Kept in the arguments bundle so the type survives the fragment being recreated; onResume
        // reads it back under the same key.
        arguments.putSerializable("FEED_TYPE", feedType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed, container, false);
        // Made here rather than in onCreate, so a new interactor is built each time the view is
        // rebuilt.
        interactor = new FeedInteractor((CSApplication) getActivity().getApplication());
        emptyText = view.findViewById(R.id.empty_text);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // A bare anonymous holder is enough because each bind looks up its views by id.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_product, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Product data is read fresh from the shared list on every bind, so a refill
                // followed by notifyDataSetChanged shows the new values.
                final CSProduct product = products.get(position);
                View row = holder.itemView;
                ((TextView) row.findViewById(R.id.product_name)).setText(product.getProductName());
                ((TextView) row.findViewById(R.id.product_price)).setText(product.getPriceRangeString(getContext()));
                // A product with no photos passes null to Glide, which shows the fallback image; a
                // failed load shows the same placeholder.
                GlideApp.with(row).load(product.getPhotos().isEmpty() ? null : product.getPhotos().get(0).getMediaURL())
                        .fallback(R.drawable.image_placeholder).error(R.drawable.image_placeholder)
                        .into((ImageView) row.findViewById(R.id.product_image));
                // The listener is replaced on every bind, so a recycled row always opens the
                // product it currently shows.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The product goes over as a JSON string under ProductActivity.PRODUCT.
                        bundle.putString(ProductActivity.PRODUCT, new Gson().toJson(product));
                        ((MajorActivityDisplayable) getActivity()).pushNewActivity(ProductActivity.class, bundle);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return products.size();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first, so coming back from another screen fetches
        // the feed again.
        interactor.loadProducts((CSFeedType) getArguments().getSerializable("FEED_TYPE"), this);
    }

    @Override
    public void success(List<CSProduct> result) {
        // A reply can arrive after the fragment is detached; this check stops it from touching
        // views or a null context then.
        if (!isAdded()) return;
        products.clear();
        products.addAll(result);
        // A full refresh, since the whole list was replaced rather than edited.
        recyclerView.getAdapter().notifyDataSetChanged();
        // The empty text shows only when the reply held no products, for example an empty
        // waitlist, and hides again once a reload returns any.
        emptyText.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failure(String error) {
        if (isAdded()) Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }
}
