/*
 * Captures an adapter, holder and position at bind time and, on click, hands them to
 * ItemAdapter.invokeLockClick, which records the locked row and opens the unlock dialog.
 */
package com.norritec.meet.call.people.livechat.adapter;

import android.view.View;

public final class LockedItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;
    public final ItemAdapter.ViewHolder holder;

    public LockedItemClickListener(ItemAdapter itemAdapter, ItemAdapter.ViewHolder viewHolder, int i) {
        this.adapter = itemAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        ItemAdapter.invokeLockClick(this.adapter, this.position, this.holder, view);
    }
}
