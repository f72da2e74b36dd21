/*
 * Lists MainHelpItemModel entries by their case text and passes the tapped entry to onItemClick.
 * The list is set once in the constructor, and no method swaps or refreshes it.
 */
package com.lormetix.wukongai.activity.adpter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lormetix.wukongai.activity.model.MainHelpItemModel
import com.lormetix.wukongai.databinding.ItemMainDuihuaListBinding

class MainDialogAdapter(
    private val itemList: List<MainHelpItemModel>,
    private val onItemClick: (MainHelpItemModel) -> Unit
) : RecyclerView.Adapter<MainDialogAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMainDuihuaListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        // The holder receives the callback when bound and does not store it.
        holder.bind(item,onItemClick)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class ViewHolder(private val binding: ItemMainDuihuaListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MainHelpItemModel, onItemClick: (MainHelpItemModel) -> Unit) {
            binding.tvTitle.text = item.case
            // The listener is replaced on every bind, so a reused row never reports the item it
            // showed earlier.
            binding.root.setOnClickListener {
                onItemClick(item)
            }


        }
    }
}
