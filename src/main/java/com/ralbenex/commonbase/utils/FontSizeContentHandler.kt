/*
 * Wraps the SAX handler Html is using and passes every event to it unchanged, except the start and
 * end of elements named tagName, which the delegate never sees. At such a start tag the color and
 * size attributes become a TextStyleSpan left as a zero-length mark at the end of output, and the
 * enclosed text then reaches output through the delegate. At the end tag each pending mark becomes
 * real color and size spans over the text appended since.
 */
package com.ralbenex.commonbase.utils

import android.graphics.Color
import android.text.Editable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.blankj.utilcode.util.SizeUtils
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import kotlin.math.roundToInt

internal class FontSizeContentHandler(
    private val tagName: String,
    private val delegate: ContentHandler,
    private val output: Editable,
) : ContentHandler {

    override fun startDocument() {
        this.delegate.startDocument()
    }

    override fun endDocument() {
        this.delegate.endDocument()
    }

    override fun setDocumentLocator(locator: Locator?) {
        this.delegate.setDocumentLocator(locator)
    }

    override fun startPrefixMapping(prefix: String?, uri: String?) {
        this.delegate.startPrefixMapping(prefix, uri)
    }

    override fun endPrefixMapping(prefix: String?) {
        this.delegate.endPrefixMapping(prefix)
    }

    override fun ignorableWhitespace(
        ch: CharArray?,
        start: Int,
        length: Int
    ) {
        this.delegate.ignorableWhitespace(ch, start, length)
    }

    override fun processingInstruction(target: String?, data: String?) {
        this.delegate.processingInstruction(target, data)
    }

    override fun skippedEntity(name: String?) {
        this.delegate.skippedEntity(name)
    }

    override fun startElement(
        uri: String?,
        localName: String?,
        qName: String?,
        atts: Attributes?
    ) {
        // Matching uses localName with exact case.
        if (localName == tagName) {
            if (null != atts) {
                parseSizeAttributes(atts)
            }
        } else {
            this.delegate.startElement(uri, localName, qName, atts)
        }
    }

    override fun characters(ch: CharArray?, start: Int, length: Int) {
        this.delegate.characters(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        if (localName == tagName) {
            applySpans()
        } else {
            this.delegate.endElement(uri, localName, qName)
        }
    }

    private fun parseSizeAttributes(attributes: Attributes) {
        // -1 and 0 mean unset, and a mark is created only if at least one of them is replaced.
        var sizeValue = -1f
        var sizeUnit = SizeUnit.SP
        var color = 0

        for (i in 0 until attributes.length) {
            val name = attributes.getLocalName(i)
            when (name) {
                "color" -> {
                    val colorStr = attributes.getValue(i)!!
                    if (colorStr.isNotEmpty()) {
                        // Color.parseColor throws on strings it cannot read, so a bad color keeps
                        // the earlier value instead of failing the parse.
                        runCatching {
                            Color.parseColor(colorStr)
                        }.onSuccess { color = it }
                    }
                }

                "size" -> {
                    val sizeStr = attributes.getValue(i)!!
                    if (sizeStr.isNotEmpty()) {
                        // Suffixes are compared case-insensitively, and every unit is two letters,
                        // so the number is what remains after dropping two characters: "14DP"
                        // gives 14 dp, "1.5em" gives 1.5 em, a bare "12" gives 12 sp.
                        val unit = listOf(SizeUnit.SP, SizeUnit.PX, SizeUnit.EM, SizeUnit.DP).find {
                            sizeStr.endsWith(it, true)
                        }

                        val size =
                            (if (unit != null) sizeStr.substring(0, sizeStr.length - 2) else sizeStr).toFloatOrNull() ?: 0f
                        // Zero, negative or unparsable sizes such as "abc" are ignored.
                        if (size > 0f) {
                            sizeValue = size
                            sizeUnit = unit ?: SizeUnit.SP
                        }
                    }
                }
            }
        }

        if (color != 0 || sizeValue > 0f) {
            val len = output.length
            // SPAN_MARK_MARK keeps the zero-length span in place while text is appended after it,
            // so its start still marks where the tag opened.
            output.setSpan(TextStyleSpan(color = color, sizeValue = sizeValue, sizeUnit = sizeUnit), len, len, Spanned.SPAN_MARK_MARK)
        }
    }

    private fun applySpans() {
        // Only spans still carrying the mark flag are pending, and all of them close at this end
        // tag, not only the most recent.
        val spans = output.getSpans(0, output.length, TextStyleSpan::class.java).filter {
            output.getSpanFlags(it) == Spanned.SPAN_MARK_MARK
        }

        for (span in spans) {
            val start = output.getSpanStart(span)
            // A tag opened at 5 with 4 characters since then is styled from 5 to 9.
            val end = output.length
            output.removeSpan(span)
            // A tag with no enclosed text only has its mark removed.
            if (start == end) continue

            if (0 != span.color) output.setSpan(ForegroundColorSpan(span.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (span.sizeValue > 0f) {
                when (span.sizeUnit) {
                    SizeUnit.PX -> output.setSpan(AbsoluteSizeSpan(span.sizeValue.toInt(), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // SP is converted to pixels here, DP passes the rounded value with dip true so
                    // AbsoluteSizeSpan scales it, PX is truncated, and EM scales the surrounding
                    // size, e.g. 1.5em gives 1.5 times.
                    SizeUnit.SP -> output.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(span.sizeValue), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    SizeUnit.DP -> output.setSpan(AbsoluteSizeSpan(span.sizeValue.roundToInt(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    SizeUnit.EM -> output.setSpan(RelativeSizeSpan(span.sizeValue), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
