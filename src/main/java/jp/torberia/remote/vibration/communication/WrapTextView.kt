package jp.torberia.remote.vibration.communication

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

// A TextView whose text passes through WrapTextViewFilter, so it breaks into lines that fit
class WrapTextView(context: Context, attrs: AttributeSet?): TextView(context, attrs) {
    init {
        filters = arrayOf(WrapTextViewFilter(this))
    }
}
