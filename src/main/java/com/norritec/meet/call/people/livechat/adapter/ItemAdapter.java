/*
 * Binds a list of profile items into cards for a RecyclerView, loading each picture with Glide
 * behind a spinner that hides once the load succeeds or fails. For users without premium, rows
 * from position 20 on are blurred, dimmed and covered by a lock overlay unless their position is
 * in the unlocked set. Tapping a locked row records it and opens a dialog that offers a rewarded
 * video or the purchase screen. A granted reward comes back through RewardClickListener, which
 * calls unlockItem so that row rebinds open. openProfile, reached through the static onItemClick,
 * starts ViewProfileScreen with the item's fields as extras.
 */
package com.norritec.meet.call.people.livechat.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.norritec.meet.call.people.livechat.PurchaseActivity;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.activities.ViewProfileScreen;
import com.norritec.meet.call.people.livechat.activities.MultiClickListener;
import com.norritec.meet.call.people.livechat.model.Item;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    /**
     * Looks up each child view once when the row is created, so binding a recycled row only sets
     * values on cached references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView myTextView;
        TextView age;
        TextView country;
        CardView fullItem;
        ImageView album_image;
        RelativeLayout loading;
        RelativeLayout lockLayout;
        RelativeLayout nameLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fullItem = itemView.findViewById(R.id.fullItem);
            country = itemView.findViewById(R.id.country);
            myTextView = itemView.findViewById(R.id.name);
            album_image = itemView.findViewById(R.id.album_image);
            age = itemView.findViewById(R.id.age);
            loading = itemView.findViewById(R.id.loading);
            lockLayout = itemView.findViewById(R.id.lock_layout);
            nameLayout = itemView.findViewById(R.id.name_column_layout);
        }
    }

    /**
     * Used for Glide, colors, dialogs and intents; RewardClickListener casts it to Activity when
     * showing the ad, so the adapter must be built with an Activity context for unlocking to work.
     */
    Context context;
    /**
     * -1 means no locked row has been tapped yet; lockItemClick sets this and currentUnlockHolder,
     * and RewardClickListener checks both before unlocking.
     */
    int currentUnlockPosition = -1;
    ViewHolder currentUnlockHolder = null;
    private List<Item> itemList;

    /**
     * Read once in the constructor, so a purchase made while this adapter lives does not lift the
     * locks until a new adapter is created.
     */
    private boolean isPremium;
    /**
     * Holds adapter positions rather than item identities, and only in memory; this works because
     * addItems only appends, so an unlocked position keeps pointing at the same item.
     */
    private Set<Integer> unlockedItems;
    private SharedPref sharedPref;


    public ItemAdapter(Context context, ArrayList<Item> itemList) {
        // Keeps the caller's list itself, not a copy, so addItems also grows the caller's list.
        this.itemList = itemList;
        this.context = context;
        sharedPref = new SharedPref(context);
        isPremium = sharedPref.getPremium();
        unlockedItems = new HashSet<>();

    }

    /**
     * openProfile and lockItemClick are private; these static bridges let the separate listener
     * classes reach them.
     */
    public static void onItemClick(ItemAdapter adapter, Item item, String dataItem, View v) {
        adapter.openProfile(item, dataItem, v);
    }

    public static void invokeLockClick(ItemAdapter adapter, int position, ViewHolder holder, View v) {
        adapter.lockItemClick(position, holder, v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The whole item is serialized to JSON on each bind and handed to the open row's click
        // listener along with the item.
        Item currentItem = itemList.get(position);
        Gson gson = new Gson();
        String dataItem = gson.toJson(currentItem);

        TextView myTextView = holder.myTextView;
        TextView age = holder.age;
        TextView country = holder.country;

        ImageView album_image = holder.album_image;
        RelativeLayout loading = holder.loading;
        View lockLayout = holder.lockLayout;
        View nameLayout = holder.nameLayout;

        myTextView.setText(currentItem.getName());
        country.setText(currentItem.getCountry());
        age.setText(Integer.toString(currentItem.getAge()));
        // Shown before every load; both Glide callbacks hide it, and returning false from them
        // lets Glide still deliver the image or its failure to the target.
        loading.setVisibility(View.VISIBLE);

        // Non-premium users see items from index 20 on locked until unlocked with a rewarded ad
        boolean shouldLock = !isPremium && position >= 20 && !unlockedItems.contains(position);

        // For example, a non-premium user at position 25 with no unlock lands here, while position
        // 19, or any position for a premium user, takes the else branch.
        if (shouldLock) {
            lockLayout.setVisibility(View.VISIBLE);
            nameLayout.setVisibility(View.INVISIBLE);
            country.setVisibility(View.INVISIBLE);
            album_image.setColorFilter(ContextCompat.getColor(context, R.color.tbColorDim));

            Glide.with(context)
                    .load(currentItem.getImage())
                    .apply(new RequestOptions().transform(new BlurTransformation()).override(1080, 1080).downsample(DownsampleStrategy.CENTER_OUTSIDE))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            loading.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loading.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    })
                    .into(album_image);

            // Set on every bind because holders are recycled; the listener fixes this holder and
            // position at bind time for lockItemClick to store.
            holder.itemView.setOnClickListener(new LockedItemClickListener(this, holder, position));

        } else {
            lockLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.VISIBLE);
            country.setVisibility(View.VISIBLE);
            // The filter, visibilities and click listener are reset in this branch too, otherwise
            // a recycled holder from a locked row would stay dimmed, hidden and locked.
            album_image.setColorFilter(ContextCompat.getColor(context, R.color.tbColorNil));

            Glide.with(album_image.getContext())
                    .load(currentItem.getImage())
                    .apply(new RequestOptions().override(1080, 1080).downsample(DownsampleStrategy.CENTER_OUTSIDE))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            loading.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loading.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    })
                    .into(album_image);

            holder.itemView.setOnClickListener(new MultiClickListener(this, currentItem, dataItem, 4));
        }
    }
    
    /**
     * Copies the item's fields into extras one by one; the pictures map is reduced to its values,
     * so the keys are dropped and the list order follows the map's iteration order.
     */
    private void openProfile(Item currentItem, String dataItem, View v) {
        Intent intent = new Intent(context, ViewProfileScreen.class);
        intent.putExtra("image", currentItem.getImage());
        intent.putExtra("video", currentItem.getVideo());
        intent.putExtra("name", currentItem.getName());
        intent.putExtra("country", currentItem.getCountry());
        intent.putExtra("about", currentItem.getAbout());
        intent.putExtra("age", currentItem.getAge());
        intent.putExtra("like", currentItem.getLike());
        intent.putExtra("dataItem", dataItem);

        Map<String, String> pictures = currentItem.getPictures();
        intent.putStringArrayListExtra("pictures", new ArrayList<>(pictures.values()));

        context.startActivity(intent);
    }

    // Remembers the tapped locked item so a granted reward can unlock it
    private void lockItemClick(int position, ViewHolder holder, View v) {
        currentUnlockPosition = position;
        currentUnlockHolder = holder;
        showWatchVideoDialog(holder, position);
    }
    
    /**
     * The watch button hands the dialog to RewardClickListener, which dismisses it before the ad;
     * the premium button starts PurchaseActivity without dismissing; the close button only
     * dismisses.
     */
    private void showWatchVideoDialog(ViewHolder holder, int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.premium_lock_bottom_sheet);
        TextView watchVideo = dialog.findViewById(R.id.watchVideo);
        TextView getPremium = dialog.findViewById(R.id.getPremium);
        ImageView closeBtn = dialog.findViewById(R.id.closeBtn);

        watchVideo.setOnClickListener(new RewardClickListener(this, dialog));
        getPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PurchaseActivity.class);
                context.startActivity(intent);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * notifyItemChanged rebinds the row, and since its position is now in unlockedItems,
     * shouldLock is false and the open branch clears the blur, overlay and locked click handler.
     */
    final void unlockItem(ViewHolder holder, int position) {
        unlockedItems.add(position);
        notifyItemChanged(position);
    }

    /**
     * Appends and redraws every row; existing positions stay unchanged.
     */
    public void addItems(List<Item> newItems) {
        itemList.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

}
