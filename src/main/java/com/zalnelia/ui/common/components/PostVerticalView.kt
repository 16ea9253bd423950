/*
 * A list item that shows an image with a placeholder, an HTML-rendered title and a description,
 * with no padding or download options. Callers set the three properties, then call bind.
 */
package com.zalnelia.ui.common.components

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelia.R
import com.zalnelia.databinding.ItemPostVerticalBinding
import com.zalnelia.utils.loadImage

class PostVerticalView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : ConstraintLayout(context, attributeSet, styleDef) {

    companion object {
        const val ID = "PostVerticalView"
    }

    var imageUrl: String? = null
    var title: String? = null
    var description: String? = null
    private val binding =
        ItemPostVerticalBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null title or description renders as empty text, and the description view is never hidden
     * here.
     */
    fun bind() {
        binding.ivIcon.loadImage(url = imageUrl, placeholder = R.drawable.ic_placeholder)
        binding.tvTitle.text = Html.fromHtml(title.orEmpty())
        binding.tvDes.text =
            Html.fromHtml(description.orEmpty())
    }
}
