package app.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds a TextView's text piece by piece. Styles set after an append (color, size) apply to that last
 * piece; build() puts the text into the view.
 */
public final class TextSpanBuilder {

    /** No color set: the piece keeps the view's text color. */
    public static final int COLOR_DEFAULT = 0xFEFFFFFF;

    public int color = COLOR_DEFAULT;
    /** Text size of the last piece, -1 for the view's own; in dp when fontSizeIsDp, else pixels. */
    public int fontSize = -1;
    public boolean fontSizeIsDp;

    private final TextView textView;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private CharSequence piece;

    private TextSpanBuilder(TextView textView) {
        this.textView = textView;
    }

    public static TextSpanBuilder of(TextView textView) {
        return new TextSpanBuilder(textView);
    }

    public TextSpanBuilder append(CharSequence next) {
        flush();
        piece = next;
        return this;
    }

    public SpannableStringBuilder build() {
        flush();
        textView.setText(text);
        return text;
    }

    private void flush() {
        if (piece != null) {
            int start = text.length();
            text.append(piece);
            if (color != COLOR_DEFAULT) {
                text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (fontSize != -1) {
                text.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        piece = null;
        color = COLOR_DEFAULT;
        fontSize = -1;
        fontSizeIsDp = false;
    }
}
