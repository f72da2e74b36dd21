/*
 * Shows MainHelpItemModel cards with a title, an intro and a logo image loaded through Glide, and
 * passes the tapped card's item to onItemClick. updateData replaces the whole list at once. Each
 * holder is given the adapter's context, and Glide uses it for image requests.
 */
package com.lormetix.wukongai.activity.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lormetix.wukongai.activity.model.MainHelpItemModel
import com.lormetix.wukongai.databinding.ItemMainHelpListBinding

class MainHelpAdapter(
    private var itemList: List<MainHelpItemModel>,
    private val context: Context,
    private val onItemClick: (MainHelpItemModel) -> Unit
) : RecyclerView.Adapter<MainHelpAdapter.ViewHolder>() {

    fun updateData(newList: List<MainHelpItemModel>) {
        itemList = newList
        // No diff is computed, so every row is rebound even when only some items changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMainHelpListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder uses the context passed to the adapter, not the parent view's, so image loads
        // follow that context.
        return ViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item, onItemClick)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class ViewHolder(
        private val binding: ItemMainHelpListBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MainHelpItemModel, onItemClick: (MainHelpItemModel) -> Unit) {
            binding.tvTitle.text = item.title
            binding.tvDesc.text = item.intro
            // Glide loads the logo asynchronously, and a new load into the same ImageView replaces
            // any request left from the row's earlier item.
            Glide.with(context).load(item.logo).into(binding.topImage)
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
