/*
 * Shows smart categories as top menu tabs, using the button half of the shared menu layout. Each
 * bind copies the model's isSelect onto the button's selected state. The highlight therefore
 * changes only after a caller updates the flags and passes the list back through updateData.
 */
package com.lormetix.wukongai.activity.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lormetix.wukongai.activity.model.MainSmartModel
import com.lormetix.wukongai.databinding.ItemMainTopMenuBinding

class MainTopSmartMenuAdapter(
    private var itemList: List<MainSmartModel>,
    private val onItemClick: (MainSmartModel) -> Unit,
) : RecyclerView.Adapter<MainTopSmartMenuAdapter.ViewHolder>() {

    fun updateData(newList: List<MainSmartModel>) {
        this.itemList = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMainTopMenuBinding.inflate(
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

    class ViewHolder(private val binding: ItemMainTopMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MainSmartModel, onItemClick: (MainSmartModel) -> Unit) {
            // Hides the text block that MainTopHelpMenuAdapter shows. Both visibilities are reset
            // because rows may be recycled.
            binding.llSelect.visibility = View.GONE
            binding.btSelect.visibility = View.VISIBLE
            binding.btSelect.text = item.name
            // Set again on every bind, so a recycled button never keeps the selected state of the
            // item it showed before.
            binding.btSelect.isSelected = item.isSelect
            // The listener sits on btSelect and not on the root. It is replaced on every bind so
            // it reports the current item.
            binding.btSelect.setOnClickListener {
                onItemClick(item)
            }
        }
    }

}
