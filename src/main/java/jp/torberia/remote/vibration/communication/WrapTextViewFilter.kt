/*
 * An InputFilter that returns the inserted text with line breaks added wherever a line would grow
 * wider than the view's inner width, measured with the view's own paint.
 */
package jp.torberia.remote.vibration.communication

import android.text.InputFilter
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView

// Breaks the entered text into lines that fit the view's inner width
class WrapTextViewFilter(private val view: TextView): InputFilter{
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        val paint = view.paint
        val width = view.width - view.compoundPaddingLeft - view.compoundPaddingRight
        val result = SpannableStringBuilder()
        var lineStart = start
        var index = start
        while(index<end){
            // When adding the character at index overflows the width, the line ends before it and
            // that character starts the next line; continue skips the newline check for it.
            if (Layout.getDesiredWidth(source, lineStart, index +1, paint)>width){
                result.append(source.subSequence(lineStart, index))
                result.append("\n")
                lineStart = index
                index++
                continue
            }
            if (source[index] == '\n'){
                result.append(source.subSequence(lineStart, index))
                lineStart = index
            }
            index++
        }
        // Appends the unbroken tail; empty input returns an empty builder.
        if(lineStart<end){
            result.append(source.subSequence(lineStart, end))
        }
        return result
    }
}
