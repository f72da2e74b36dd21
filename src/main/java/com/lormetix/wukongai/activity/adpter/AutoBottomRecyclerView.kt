package com.lormetix.wukongai.activity.adpter

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class AutoBottomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var autoScrollEnabled = true

    private val scrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                SCROLL_STATE_DRAGGING -> {
                    // 用户开始滑动: the reader takes over until the list stops
                    autoScrollEnabled = false
                }

                SCROLL_STATE_IDLE -> {
                    // 滑动停止: following resumes where the reader's scroll ended at the bottom.
                    // A scroll of our own runs only while following is on, so it is left as is.
                    if (!autoScrollEnabled) autoScrollEnabled = !canScrollVertically(1)
                }

            }
        }
    }

    init {
        addOnScrollListener(scrollListener)
    }

    /**
     * Does nothing while auto-scroll is off. The scroll is posted so it runs after the current UI
     * work.
     */
    fun smartScrollToBottom(position: Int) {
        if (autoScrollEnabled) {
            post {
                smoothScrollToPosition(position)
                autoScrollEnabled = true
            }
        }
    }
}
