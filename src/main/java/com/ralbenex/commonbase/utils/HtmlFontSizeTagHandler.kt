/*
 * Acts only on the opening of REPLACEMENT_TAG, which toSpanned puts first, swapping the reader's
 * content handler for a FontSizeContentHandler wrapping it so the remaining document is filtered
 * for tagName.
 */
package com.ralbenex.commonbase.utils

import android.text.Editable
import android.text.Html
import org.xml.sax.ContentHandler
import org.xml.sax.XMLReader

class HtmlFontSizeTagHandler(private val tagName: String) : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        xmlReader ?: return
        output ?: return

        if (opening && tag == REPLACEMENT_TAG) {
            val delegate: ContentHandler = xmlReader.contentHandler!!
            xmlReader.setContentHandler(FontSizeContentHandler(tagName, delegate, output))
        }
    }
}
