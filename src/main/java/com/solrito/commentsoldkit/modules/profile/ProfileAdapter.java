/*
 * Shows the profile menu as a list of title rows and reports a tapped row's position to the
 * interactor output. The constructor builds the titles in a fixed order. Four fixed entries come
 * first, then one title per static page, then one per static link, and Logout is always last. The
 * receiver of profileRowTapped must map positions with this same order. For example, with two
 * pages and one link the pages sit at 4 and 5, the link at 6 and Logout at 7.
 */
package com.solrito.commentsoldkit.modules.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSStaticLink;
import com.solrito.commentsoldkit.entities.CSStaticPage;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> options;
    private ProfileContracts.InteractorOutput output;
    private Context context;

    /**
     * Filled by the app component's inject call inside the constructor, not by a caller.
     */
    @Inject
    CSSettingsManager settingsManager;

    ProfileAdapter(Context context, ProfileContracts.InteractorOutput output) {
        this.context = context;
        this.output = output;
        ((CSApplication) context.getApplicationContext()).getCSAppComponent().inject(this);

        options = new ArrayList<>();
        options.add("Order History");
        options.add("Change Email");
        options.add("Contact Us");
        options.add("Notifications");
        // With empty page and link lists only the five fixed titles appear.
        List<CSStaticPage> staticPages = settingsManager.staticSettings.getStaticPages();
        for (int i = 0; i < staticPages.size(); i++) {
            options.add(staticPages.get(i).getNavigationTitle());
        }
        List<CSStaticLink> staticLinks = settingsManager.staticSettings.getStaticLinks();
        for (int i = 0; i < staticLinks.size(); i++) {
            options.add(staticLinks.get(i).getNavigationTitle());
        }
        options.add("Logout");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View profileOptionRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_profile, viewGroup, false);
        return new ViewHolder(profileOptionRow);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The switch has only a default branch, since getItemViewType returns 0 for every
        // position.
        switch (viewHolder.getItemViewType()) {
            default:
                ViewHolder rowHolder = (ViewHolder) viewHolder;
                // Only the title is set; rowImage is bound but left as the layout defines it.
                rowHolder.rowTitle.setText(options.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.row_image)
        ImageView rowImage;

        @BindView(R.id.row_title)
        TextView rowTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The font is applied once when the holder is created, which covers every later rebind
            // of a recycled holder.
            CSFont.MONTSERRAT_MEDIUM.apply(context, rowTitle);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and that value is passed on unchanged.
            output.profileRowTapped(getAdapterPosition());
        }
    }

}
