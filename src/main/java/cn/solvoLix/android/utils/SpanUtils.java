/*
 * Builds styled, clickable text from an ordered list of segments. The segments are joined into one
 * string, each is found again by its first occurrence, and spans from parallel lists are laid over
 * it. Every segment gets a click span that reports its list index to one OnSpanClickListener, plus
 * a color span, and the sized variant adds a text-size span. The TextView is then switched to
 * LinkMovementMethod so taps reach the click spans.
 */
package cn.solvoLix.android.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class SpanUtils {
    /**
     * Converts sp to whole pixels by scaling with scaledDensity and adding 0.5 before truncating,
     * which rounds positive values; 15sp at 1.5 gives 22.5 + 0.5 = 23px.
     */
    public static int spToPx(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    public void highlightText(final Context context, TextView textView, ArrayList<String> arrayList, ArrayList<Integer> arrayList2, final OnSpanClickListener onSpanClickListener) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < arrayList.size(); i++) {
            stringBuffer.append(arrayList.get(i));
        }
        SpannableString spannableString = new SpannableString(stringBuffer.toString());
        for (int i = 0; i < arrayList.size(); i++) {
            // indexOf returns the first match, so a repeated or contained segment lands on the
            // earlier text; with segments "ab" and "b", the joined "abb" puts the second span at
            // 1, not 2.
            int indexOf = stringBuffer.toString().indexOf(arrayList.get(i));
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is inserted
            // at its edges.
            spannableString.setSpan(new HighlightClickableSpan(onSpanClickListener, i), indexOf, arrayList.get(i).length() + indexOf, 33);
        }
        ArrayList arrayList3 = new ArrayList();
        for (Integer num : arrayList2) {
            arrayList3.add(new ForegroundColorSpan(num.intValue()));
        }
        for (int i = 0; i < arrayList.size(); i++) {
            int indexOf2 = stringBuffer.toString().indexOf(arrayList.get(i));
            // Colors pair with segments by index, so the color list needs at least as many entries
            // as there are segments; extra colors are never applied.
            spannableString.setSpan(arrayList3.get(i), indexOf2, arrayList.get(i).length() + indexOf2, 33);
        }
        // A highlight color of 0 is transparent, so pressing a span shows no selection tint.
        textView.setHighlightColor(0);
        textView.setClickable(true);
        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpan
        // onClick methods.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    public void highlightTextWithSize(final Context context, TextView textView, ArrayList<String> arrayList, ArrayList<Integer> arrayList2, ArrayList<Float> arrayList3, final OnSpanClickListener onSpanClickListener) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < arrayList.size(); i++) {
            stringBuffer.append(arrayList.get(i));
        }
        SpannableString spannableString = new SpannableString(stringBuffer.toString());
        for (int i = 0; i < arrayList.size(); i++) {
            int indexOf = stringBuffer.toString().indexOf(arrayList.get(i));
            spannableString.setSpan(new HighlightClickableSpan(onSpanClickListener, i), indexOf, arrayList.get(i).length() + indexOf, 33);
        }
        ArrayList arrayList4 = new ArrayList();
        for (Integer num : arrayList2) {
            arrayList4.add(new ForegroundColorSpan(num.intValue()));
        }
        for (int i = 0; i < arrayList.size(); i++) {
            int indexOf2 = stringBuffer.toString().indexOf(arrayList.get(i));
            spannableString.setSpan(arrayList4.get(i), indexOf2, arrayList.get(i).length() + indexOf2, 33);
        }
        ArrayList arrayList5 = new ArrayList();
        // Loops over the size list's own length, one AbsoluteSizeSpan per entry.
        for (int i = 0; i < arrayList3.size(); i++) {
            arrayList5.add(new AbsoluteSizeSpan(spToPx(context, arrayList3.get(i).floatValue())));
        }
        for (int i = 0; i < arrayList.size(); i++) {
            int indexOf3 = stringBuffer.toString().indexOf(arrayList.get(i));
            // Sizes pair with segments by index, just as colors do.
            spannableString.setSpan(arrayList5.get(i), indexOf3, arrayList.get(i).length() + indexOf3, 33);
        }
        textView.setHighlightColor(0);
        textView.setClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    public interface OnSpanClickListener {
        void onSpanClick(int i);
    }

    public class HighlightClickableSpan extends ClickableSpan implements View.OnClickListener {
        public final OnSpanClickListener listener;
        /**
         * Index of the segment in the caller's list, passed back on click.
         */
        public int posi;

        public HighlightClickableSpan(OnSpanClickListener onSpanClickListener, int i) {
            this.listener = onSpanClickListener;
            this.posi = i;
        }

        @Override
        public void onClick(View view) {
            this.listener.onSpanClick(this.posi);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            // -1 is opaque white, so the text turns white with no underline instead of taking the
            // default link look.
            textPaint.setColor(-1);
            textPaint.setUnderlineText(false);
        }
    }
}
