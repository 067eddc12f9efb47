package t1;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

/**
 * Stand-in for utilcode's span builder: each text or image piece goes to t with its style at b().
 */
public class a0_2 {
    private static final int NO_COLOR = 0xFEFFFFFF;

    public TextView a;
    public CharSequence b = "";
    public int d = NO_COLOR;
    public int q = -1;
    public int r;
    public SpannableStringBuilder t = new SpannableStringBuilder();
    public boolean u;
    public int v;

    public a0_2(TextView textView) {
        a = textView;
    }

    public a0_2 a(CharSequence text) {
        b();
        v = 0;
        b = text;
        return this;
    }

    public void b() {
        int start = t.length();
        if (v == 0 && b.length() > 0) {
            t.append(b);
            if (d != NO_COLOR) {
                t.setSpan(new ForegroundColorSpan(d), start, t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (v == 1 && q != -1) {
            t.append("<img>");
            t.setSpan(new ImageSpan(a.getContext(), q, r), start, t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        b = "";
        d = NO_COLOR;
        q = -1;
        r = 0;
        v = 0;
    }
}
