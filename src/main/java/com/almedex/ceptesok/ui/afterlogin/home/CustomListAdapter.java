/*
 * Shows ready-made lists as cards built in code: a vertical LinearLayout with a full-width image
 * on top and a centred title below. The holder keeps direct references to both children, binding
 * loads the banner image and picks the title, and each tap hands the bound list model to the
 * listener.
 */
package com.almedex.ceptesok.ui.afterlogin.home;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.almedex.ceptesok.network.model.response.CustomListResponse;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;

import java.util.List;

/**
 * The ready-made lists as grid cards: banner image and title (the short title when compact,
 * as on the home page). A tap reports the list.
 */
public class CustomListAdapter extends RecyclerView.Adapter<CustomListAdapter.VHCustomList> {

    public interface CustomListClickListener {
        void onCustomListClick(CustomListResponse.CustomListModel customListModel);
    }

    private final List<CustomListResponse.CustomListModel> customLists;
    private final CustomListClickListener listener;
    /**
     * When true, the short title is preferred wherever it exists.
     */
    private final boolean compact;

    public CustomListAdapter(List<CustomListResponse.CustomListModel> customLists, CustomListClickListener listener, boolean compact) {
        this.customLists = customLists;
        this.listener = listener;
        this.compact = compact;
    }

    @Override
    public VHCustomList onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PImageView image = new PImageView(parent.getContext());
        // With a wrap_content height, the image height follows the loaded picture's proportions
        // instead of a fixed size.
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PTextView title = new PTextView(parent.getContext());
        title.setGravity(Gravity.CENTER);
        card.addView(title);
        return new VHCustomList(card, image, title);
    }

    @Override
    public void onBindViewHolder(VHCustomList holder, int position) {
        final CustomListResponse.CustomListModel model = customLists.get(position);
        holder.image.loadImage(model.bannerImageUrl);
        // Compact with a shortTitle uses the short title; compact with a null shortTitle, or not
        // compact at all, falls back to the full title.
        holder.title.setText(compact && model.shortTitle != null ? model.shortTitle : model.title);
        // Replaced on each bind so a recycled card reports the list it now shows; a null listener
        // makes taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onCustomListClick(model);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return customLists == null ? 0 : customLists.size();
    }

    static class VHCustomList extends RecyclerView.ViewHolder {
        final PImageView image;
        final PTextView title;

        VHCustomList(View itemView, PImageView image, PTextView title) {
            super(itemView);
            this.image = image;
            this.title = title;
        }
    }
}
