/*
 * Shows a list of BlockedUser rows with the username, a fallback image and an unblock button. Each
 * unblock tap hands that row's user to the callback supplied by the caller. The list is read only
 * by index and size, so rows reflect exactly the list passed in.
 */
package com.norritec.meet.call.people.livechat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norritec.meet.call.people.livechat.R
import com.norritec.meet.call.people.livechat.model.BlockedUser
import de.hdodenhof.circleimageview.CircleImageView

class BlockedUserAdapter(
    private val blockedList: List<BlockedUser>,
    private val onUnblockClicked: (BlockedUser) -> Unit
) : RecyclerView.Adapter<BlockedUserAdapter.BlockViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_blockeduser_side, parent, false)
        return BlockViewHolder(view)
    }

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        val user = blockedList[position]
        holder.usernameText.text = user.username

        // An empty image string and the literal "No Profile" are handled alike, and both get the
        // same drawable.
        if (user.image.isEmpty() || user.image == "No Profile"){
            holder.proImage.setImageResource(R.drawable.p)
        }

        // Hide divider on last item
        if (position == blockedList.size - 1)
            holder.dividerLine.visibility = View.GONE
        else
            holder.dividerLine.visibility = View.VISIBLE

        // The listener is set again on every bind, so a recycled holder reports its current user,
        // not the one it first showed.
        holder.btnUnblock.setOnClickListener {
            onUnblockClicked(user)
        }
    }

    override fun getItemCount(): Int = blockedList.size

    // Entry points for the helper classes (ClickHandler3).
    companion object {
        /**
         * Lets outside code trigger the same callback; the view argument is ignored.
         */
        @JvmStatic fun onUnblockClick(adapter: BlockedUserAdapter, user: BlockedUser, view: View?) = adapter.onUnblockClicked(user)
    }


    /**
     * Looks up each view once per holder, so binding only sets values on the cached views.
     */
    inner class BlockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val usernameText: TextView = itemView.findViewById(R.id.usernametg)
        val btnUnblock: Button = itemView.findViewById(R.id.unblockbtn)
        val proImage: CircleImageView = itemView.findViewById(R.id.proImage)
        val dividerLine: View = itemView.findViewById(R.id.dividerLine)
    }
}
