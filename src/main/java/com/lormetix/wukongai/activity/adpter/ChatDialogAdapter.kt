/*
 * Lists MainSmartItemSmallModel entries by their case_name and passes the tapped entry to
 * onItemClick. The list is fixed when the adapter is built, and no method replaces it.
 */
package com.lormetix.wukongai.activity.adpter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lormetix.wukongai.activity.model.MainSmartItemSmallModel
import com.lormetix.wukongai.databinding.ItemChatDuihuaListBinding

class ChatDialogAdapter(
    private val itemList: List<MainSmartItemSmallModel>,
    private val onItemClick: (MainSmartItemSmallModel) -> Unit
) : RecyclerView.Adapter<ChatDialogAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChatDuihuaListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        // The callback is passed in at bind time, so the holder only uses it from its click
        // listener.
        holder.bind(item,onItemClick)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class ViewHolder(private val binding: ItemChatDuihuaListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MainSmartItemSmallModel, onItemClick: (MainSmartItemSmallModel) -> Unit) {
            binding.tvTitle.text = item.case_name
            // The listener is set again on each bind so that a recycled row reports the item it
            // now shows.
            binding.root.setOnClickListener {
                onItemClick(item)
            }


        }
    }
}
