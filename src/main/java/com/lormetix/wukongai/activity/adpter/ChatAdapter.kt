/*
 * Renders a chat list as two row kinds, AI replies and the user's own messages, chosen from each
 * ChatModel's type. An AI row's text depends on contentType: a placeholder for 0, a busy notice
 * for 3 with empty content, otherwise the content itself. Only contentType 2 or 3 shows the copy
 * and answer buttons, which report taps to onActionClick with the matching ChatAction. The adapter
 * keeps the caller's list and reads it on every call, so the caller must notify the adapter after
 * changing it.
 */
package com.lormetix.wukongai.activity.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lormetix.wukongai.activity.model.ChatModel
import com.lormetix.wukongai.databinding.ItemChatAiListBinding
import com.lormetix.wukongai.databinding.ItemChatMyListBinding

class ChatAdapter(
    private val itemList: List<ChatModel>,
    private val onActionClick: (ChatModel, ChatAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 定义视图类型
    companion object {
        /**
         * These must match the values stored in ChatModel.type, because any other value makes
         * onCreateViewHolder throw.
         */
        const val TYPE_AI = 1
        const val TYPE_MY = 0
    }

    // 根据数据类型返回视图类型
    override fun getItemViewType(position: Int): Int {
        // The item's type is returned unchanged as the view type, so it selects the holder class
        // in onCreateViewHolder.
        return itemList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (viewType) {
            TYPE_AI -> {
                val binding = ItemChatAiListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return AiViewHolder(binding)
            }

            TYPE_MY -> {
                val binding = ItemChatMyListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return MyViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]

        // Each holder binds itself, and MyViewHolder takes the callback without using it.
        if (holder is AiViewHolder) {
            holder.bind(item, onActionClick)
        } else if (holder is MyViewHolder) {
            holder.bind(item, onActionClick)
        }


    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class AiViewHolder(private val binding: ItemChatAiListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatModel, onActionClick: (ChatModel, ChatAction) -> Unit) {
            // contentType 0 shows the placeholder even if content already holds text.
            if (item.contentType == 0) {
                binding.tvAiContent.text = "我正在思考"
            } else if(item.contentType==3&&item.content.isEmpty()){
                binding.tvAiContent.text = "网络繁忙，请重试"
            } else {
                binding.tvAiContent.text = item.content
            }

            // Visibility is reset on every bind, because a recycled row may still be VISIBLE from
            // the item it showed before.
            binding.llBottom.visibility = View.GONE
            if(item.contentType==2||item.contentType==3){
                binding.llBottom.visibility = View.VISIBLE
            }

            // The listeners are set again on each bind so that they capture the item now shown and
            // not a recycled one.
            binding.llCopy.setOnClickListener {
                onActionClick(item, ChatAction.COPY)
            }
            binding.llAnswer.setOnClickListener {
                onActionClick(item, ChatAction.ANSWER)
            }


        }
    }

    class MyViewHolder(private val binding: ItemChatMyListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatModel, onActionClick: (ChatModel, ChatAction) -> Unit) {
            // A row for the user's own message shows only the text and has no action buttons.
            binding.tvMyContent.text = item.content
        }
    }


}
