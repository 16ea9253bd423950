/*
 * Shows the installation note with one phrase tinted in the indicatorSelected color. Epoxy calls
 * bind once it has set the props, and bind rebuilds the styled text from string resources each
 * time.
 */
package com.zalnelia.ui.common.components

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.zalnelia.R
import com.zalnelia.databinding.ItemInstallationNoteBinding

@ModelView(
    autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT
)
class InstallationNoteView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : ConstraintLayout(context, attributeSet, styleDef) {

    companion object {
        const val ID = "InstallationNoteView"
    }

    /**
     * With attachToParent set to true, the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: ItemInstallationNoteBinding =
        ItemInstallationNoteBinding.inflate(LayoutInflater.from(context), this, true)

    @AfterPropsSet
    fun bind() {
        val string = context.getString(R.string.installation_note)
        val highLightStr = context.getString(R.string.installation_note_high_light)

        val spannableString = SpannableString(string)
        // The span covers the first match of the highlight, so the highlight must occur in the
        // note. For example, note "Tap Install now" with highlight "Install" gives a start of 4
        // and an end of 4 + 7 = 11.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.indicatorSelected)),
            string.indexOf(highLightStr),
            string.indexOf(highLightStr) + highLightStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvNote.text = spannableString
    }
}
