/*
 * A FrameLayout that inflates custom_toolbar into itself and lets a screen set the title text, the
 * back button's click handler and the background color of the inner ll layout.
 */
package com.lormetix.wukongai.common.base.nav

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lormetix.wukongai.databinding.CustomToolbarBinding

/**
 * The title bar that every screen draws itself (custom_toolbar): back button and title.
 */
class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the bar's views become children of this view at
     * construction.
     */
    private val binding = CustomToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) {
        binding.navTitle.text = title
    }

    fun setOnBackClickListener(listener: View.OnClickListener) {
        binding.navBack.setOnClickListener(listener)
    }

    fun setLlBgColor(color: Int) {
        binding.ll.setBackgroundColor(color)
    }
}
