/*
 * Checks that FractionTagHandler, used as the tag handler for Html.fromHtml, drops the afrc tags
 * from the text and wraps the text of each non-empty pair in a single span that sets the afrc font
 * feature for both drawing and measuring.
 */
package com.tv.laveolu.mfmtv.util.text;

import static org.junit.Assert.assertEquals;

import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTagHandlerTest {

    @Test
    public void marksTheTextOfEachFractionPairWithTheAfrcFeature() {
        // The empty third pair wraps no text and adds no span, so three pairs give two spans.
        Spanned text = Html.fromHtml("Take <afrc>1/2</afrc> and <afrc>3/4</afrc><afrc></afrc> cup",
                null, new MyTagHandler.FractionTagHandler());

        MetricAffectingSpan[] spans = text.getSpans(0, text.length(), MetricAffectingSpan.class);

        assertEquals("Take 1/2 and 3/4 cup", text.toString());
        assertEquals(2, spans.length);
        assertEquals("1/2", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("3/4", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        // Fresh paints show that each span sets the feature itself rather than keeping a value the
        // paint already had.
        TextPaint drawPaint = new TextPaint();
        spans[0].updateDrawState(drawPaint);
        assertEquals("afrc", drawPaint.getFontFeatureSettings());
        TextPaint measurePaint = new TextPaint();
        spans[1].updateMeasureState(measurePaint);
        assertEquals("afrc", measurePaint.getFontFeatureSettings());
    }
}
