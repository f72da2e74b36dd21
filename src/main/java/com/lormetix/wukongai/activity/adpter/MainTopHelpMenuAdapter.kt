/*
 * Shows help categories as top menu tabs. It uses the text block of the shared menu layout and
 * hides the button. Selection comes from each model's isSelect flag, which this adapter only
 * reads. To move the llLine marker, a caller must change the flags and then pass the list through
 * updateData.
 */
package com.lormetix.wukongai.activity.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lormetix.wukongai.activity.model.MainHelpModel
import com.lormetix.wukongai.databinding.ItemMainTopMenuBinding

class MainTopHelpMenuAdapter(
    private var itemList: List<MainHelpModel>,
    private val onItemClick: (MainHelpModel) -> Unit,
) : RecyclerView.Adapter<MainTopHelpMenuAdapter.ViewHolder>() {

    fun updateData(newList: List<MainHelpModel>) {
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

        fun bind(item: MainHelpModel, onItemClick: (MainHelpModel) -> Unit) {
            // Both visibilities are set on every bind because MainTopSmartMenuAdapter binds the
            // same layout with the opposite choice.
            binding.btSelect.visibility = View.GONE
            binding.llSelect.visibility = View.VISIBLE
            binding.tvTitle.text = item.name
            // The else branch uses INVISIBLE and not GONE, so llLine keeps its space and tabs stay
            // the same size whether selected or not.
            if (item.isSelect) {
                binding.llLine.visibility = View.VISIBLE
            } else {
                binding.llLine.visibility = View.INVISIBLE
            }
            // Here the whole row takes clicks. MainTopSmartMenuAdapter listens only on btSelect.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

}
