/*
 * Shows smart items as rows of title and intro, and passes the tapped item to a callback that the
 * caller supplies. The adapter holds the current list. updateData swaps in a whole new list and
 * redraws every row. Each bind reads the item at its position.
 */
package com.lormetix.wukongai.activity.adpter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lormetix.wukongai.activity.model.MainSmartItemModel
import com.lormetix.wukongai.databinding.ItemMainSmartListBinding

class MainSmartAdapter(
    private var itemList: List<MainSmartItemModel>,
    private val onItemClick: (MainSmartItemModel) -> Unit,
) : RecyclerView.Adapter<MainSmartAdapter.ViewHolder>() {

    /**
     * Keeps the caller's list by reference and does no copy. The full refresh rebinds every
     * visible row.
     */
    fun updateData(newList: List<MainSmartItemModel>) {
        this.itemList = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMainSmartListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item, onItemClick)
    }

    override fun getItemCount(): Int = itemList.size

    class ViewHolder(private val binding: ItemMainSmartListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MainSmartItemModel, onItemClick: (MainSmartItemModel) -> Unit) {
            binding.tvTitle.text = item.title
            binding.tvDesc.text = item.intro
            // Replaced on every bind, so a recycled row reports the item it now shows.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

}
