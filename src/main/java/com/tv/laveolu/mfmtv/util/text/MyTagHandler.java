/*
 * Applies the font feature setting "afrc" to text wrapped in afrc tags while Html parses markup,
 * on API 21 and later. When a tag opens, the handler leaves a zero-length mark span at the current
 * end of the output. When it closes, the handler finds that mark, removes it and puts a span over
 * the text written since.
 */
package com.tv.laveolu.mfmtv.util.text;

import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Log;

import org.xml.sax.XMLReader;

public class MyTagHandler {

    /**
     * Sets the feature for both measuring and drawing, so layout widths match the drawn glyphs;
     * below API 21 the paint is left as it is.
     */
    private static class FractionSpan extends MetricAffectingSpan{
        @Override
        public void updateMeasureState(TextPaint p) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                p.setFontFeatureSettings("afrc");
            }
        }

        @Override
        public void updateDrawState(TextPaint p) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                p.setFontFeatureSettings("afrc");
            }
        }
    }

    public static class FractionTagHandler implements Html.TagHandler{
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if ("afrc".equalsIgnoreCase(tag)){
                int len = output.length();
                if (opening){
                    // The zero-length SPAN_MARK_MARK records where the tagged text starts; an
                    // opening tag at length 5 marks 5..5.
                    output.setSpan(new FractionSpan(), len, len, Spanned.SPAN_MARK_MARK);
                }
                else {
                    // Pairs the closing tag with the most recent mark that is still open.
                    Object fnSpan = getLast(output, FractionSpan.class);
                    int where = output.getSpanStart(fnSpan);
                    Log.d("Sam","where in mytaghandler class = "+where);
                    output.removeSpan(fnSpan);
                    // Empty tags add no span; a mark at 5 with closing at length 9 gives a span
                    // over 5..9.
                    if (where != len){
                        Log.d("Sam","where does not equal length, where = "+ where + " and length = "+len);
                        output.setSpan(new FractionSpan(), where, len, 0);
                    }
                }
            }
        }

        // Returns the latest span of the given kind still placed as a mark by an opening tag.
        private Object getLast(Editable text, Class kind){
            Object[] objs = text.getSpans(0, text.length(), kind);

            if (objs.length==0){
                return null;
            }
            else {
                // Walks backwards so the last matching mark in getSpans order is returned.
                for (int i=objs.length - 1; i>=0; i--){
                    Log.d("Sam","object.length = "+objs.length);
                    if (text.getSpanFlags(objs[i]) == Spanned.SPAN_MARK_MARK){
                        return objs[i];
                    }
                }
                return null;
            }
        }
    }
}
