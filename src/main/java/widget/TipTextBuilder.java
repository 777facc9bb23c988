package widget;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds a styled text piece by piece. append starts a piece; the style fields set after it
 * (color, textSize in pixels, bold, newLine for a line break after the piece) apply to that
 * piece, and are reset for the next one. 0 for color or textSize keeps the view's own.
 */
public final class TipTextBuilder {

    public int color;
    public int textSize;
    public boolean bold;
    public boolean newLine;

    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private CharSequence piece;

    public TipTextBuilder append(CharSequence value) {
        flush();
        piece = value;
        return this;
    }

    public CharSequence build() {
        flush();
        return text;
    }

    private void flush() {
        if (piece == null) {
            return;
        }
        int start = text.length();
        text.append(piece);
        int end = text.length();
        if (color != 0) {
            text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textSize > 0) {
            text.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (newLine) {
            text.append('\n');
        }
        piece = null;
        color = 0;
        textSize = 0;
        bold = false;
        newLine = false;
    }
}
