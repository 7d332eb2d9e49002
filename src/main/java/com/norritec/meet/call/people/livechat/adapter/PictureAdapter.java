/*
 * Shows one image per URL, extending o_2 with a Holder built on n_2. Each bind loads the URL at
 * its position through SafeImageLoader at size 1080 and wires a tap that reports that position to
 * an optional OnSlideChangeListener. A null list counts as zero pages, and inflation that runs out
 * of memory yields an empty placeholder page instead of failing.
 */
package com.norritec.meet.call.people.livechat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.utils.SafeImageLoader;

import java.util.List;

import o2.n_2;
import o2.o_2;

public class PictureAdapter extends o_2<PictureAdapter.Holder> {

    public interface OnSlideChangeListener {
        void onSlideChange(int position);
    }

    private final List<String> images;
    private final Context context;

    private OnSlideChangeListener onSlideChangeListener;

    public PictureAdapter(List<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so nothing is bound.
        return images == null ? 0 : images.size();
    }

    public void setOnSlideChangeListener(OnSlideChangeListener onSlideChangeListener) {
        this.onSlideChangeListener = onSlideChangeListener;
    }

    public static class Holder extends n_2 {
        ImageView imageView;

        public Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageHolder);
        }
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // The null check on imageView covers the out-of-memory placeholder: a bare View has no
        // imageHolder child, so findViewById returns null and the bind is skipped, as are
        // positions outside the list.
        if (holder.imageView == null || images == null || position < 0 || position >= images.size()) {
            return;
        }

        String url = images.get(position);
        SafeImageLoader.loadUrl(context, holder.imageView, url, 1080);

        // The position is fixed when bound, but the listener field is read at click time, so a
        // listener set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSlideChangeListener != null) {
                    onSlideChangeListener.onSlideChange(position);
                }
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_image, parent, false);
            return new Holder(view);
        } catch (OutOfMemoryError e) {
            // Fall back to an empty full-size view when inflating runs out of memory
            View view = new View(parent.getContext());
            // MATCH_PARENT for both width and height, so the empty view still fills the
            // page.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new Holder(view);
        }
    }
}
