/*
 * Shows a list of YouTube videos in a RecyclerView, one row per video with its title and
 * thumbnail, and passes row taps to a registered listener. The adapter owns one list that update()
 * refills in place before redrawing. Each ItemViewHolder reads that same list on a tap, so clicks
 * always resolve against the current contents.
 */
package com.dranetix.smartlight.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.models.YoutubeVideo;

import java.util.ArrayList;
import java.util.List;

public class YoutubeRecyclerAdapter extends RecyclerView.Adapter<YoutubeRecyclerAdapter.ItemViewHolder> {

    private List<YoutubeVideo> youtubeVideoList;
    private ItemClickListener itemClickListener;

    /**
     * A null argument becomes an empty ArrayList, so later size checks and update() never meet
     * null. A non-null list is stored as given, not copied, so update() changes the caller's list
     * too.
     */
    public YoutubeRecyclerAdapter(List<YoutubeVideo> youtubeVideoList) {
        this.youtubeVideoList = youtubeVideoList;
        if (youtubeVideoList == null){
            this.youtubeVideoList  = new ArrayList<>();
        }
    }

    public YoutubeRecyclerAdapter(){
        this.youtubeVideoList  = new ArrayList<>();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_youtube_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        YoutubeVideo youtubeVideo = youtubeVideoList.get(position);
        holder.textViewTitle.setText(youtubeVideo.getTitle());
        String url = youtubeVideo.getThumbnailUrl();
        // Glide scales the image with centerCrop to fill the thumbnail view and keeps both disk
        // and memory caching on. The cross-fade fades each loaded image in.
        Glide.with(holder.itemView.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imageViewThumbnail);
    }

    // Reports no item for an empty list, as there is no video to bind
    @Override
    public int getItemCount() {
        return youtubeVideoList != null && youtubeVideoList.size()>0 ? youtubeVideoList.size() : 0;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewTitle;
        ImageView imageViewThumbnail;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            imageViewThumbnail = itemView.findViewById(R.id.imageViewThumbnail);

            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {

            // The row's layout position indexes the shared list. After update(), a tap picks the
            // video now shown at that row.
            YoutubeVideo youtubeVideo = youtubeVideoList.get(getLayoutPosition());
            if (itemClickListener != null){
                itemClickListener.onItemClicked(youtubeVideo,getLayoutPosition());
            }
        }
    }


    public void update(List<YoutubeVideo> youtubeVideoList){

        // The existing list object is refilled rather than replaced, so holders keep reading the
        // live data.
        this.youtubeVideoList.clear();
        this.youtubeVideoList.addAll(youtubeVideoList);

        // Every row is rebound, since no finer change ranges are worked out.
        notifyDataSetChanged();
    }


    /**
     * Only one listener is held. A later call replaces it, and null stops taps from being
     * forwarded.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onItemClicked(YoutubeVideo youtubeVideo, int position);
    }



}
