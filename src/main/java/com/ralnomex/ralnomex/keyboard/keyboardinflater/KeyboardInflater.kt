/*
 * Parses a res/xml keyboard with an XML pull parser into rows of CustomKey, keeping rows in
 * document order and keys in row order. Sizes cascade downward. The screen width gives the
 * starting key width, and the Keyboard tag can override it. Each Row starts from the keyboard's
 * sizes, and each Key starts from its row's. Every start tag is read through the same framework
 * attribute set, and readKey adds the app's own CustomKey attributes for Key tags.
 */
package com.ralnomex.ralnomex.keyboard.keyboardinflater

import android.content.Context
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.TypedValue
import android.util.Xml
import com.ralnomex.ralnomex.R
import org.xmlpull.v1.XmlPullParser

/**
 * Reads a res/xml keyboard (Keyboard > Row > Key, with the framework's keyboard attributes and
 * the app's CustomKey ones) into rows of CustomKey.
 */
object KeyboardInflater {

    // obtainAttributes needs the ids in ascending order; positions are looked up by id.
    private val KEY_ATTRS = intArrayOf(
        android.R.attr.codes,
        android.R.attr.keyLabel,
        android.R.attr.keyWidth,
        android.R.attr.keyHeight,
        android.R.attr.isRepeatable,
        android.R.attr.keyEdgeFlags,
    ).sortedArray()

    /**
     * Defaults before any tag is read are a tenth of the screen width (108 px on a 1080 px screen)
     * and the key_height dimension.
     */
    fun inflate(context: Context, xmlRes: Int): List<List<CustomKey>> {
        val res = context.resources
        val screenWidth = res.displayMetrics.widthPixels
        var width = screenWidth / 10
        var height = res.getDimensionPixelSize(R.dimen.key_height)
        val rows = ArrayList<List<CustomKey>>()
        var row = ArrayList<CustomKey>()
        var rowWidth = width
        var rowHeight = height

        val parser: XmlResourceParser = res.getXml(xmlRes)
        parser.use {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        // Keyboard, Row and Key tags share one attribute lookup, and an attribute
                        // a tag does not have reads as absent in size().
                        val a = res.obtainAttributes(Xml.asAttributeSet(parser), KEY_ATTRS)
                        when (parser.name) {
                            "Keyboard" -> {
                                width = size(a, android.R.attr.keyWidth, screenWidth, width)
                                height = size(a, android.R.attr.keyHeight, screenWidth, height)
                            }
                            "Row" -> {
                                row = ArrayList()
                                rowWidth = size(a, android.R.attr.keyWidth, screenWidth, width)
                                rowHeight = size(a, android.R.attr.keyHeight, screenWidth, height)
                            }
                            "Key" -> row.add(readKey(context, parser, a, screenWidth, rowWidth, rowHeight))
                        }
                        // This is recycled only after readKey has used it, and it happens for
                        // every start tag, unknown ones included.
                        a.recycle()
                    }
                    // A row joins the result when its end tag is read, so a Row with no keys still
                    // adds an empty list.
                    XmlPullParser.END_TAG -> if (parser.name == "Row") rows.add(row)
                }
            }
        }
        return rows
    }

    private fun readKey(
        context: Context,
        parser: XmlResourceParser,
        a: TypedArray,
        screenWidth: Int,
        rowWidth: Int,
        rowHeight: Int,
    ): CustomKey {
        val label = a.getText(index(android.R.attr.keyLabel))
        // A single code may come as a number or an @integer; several as "97,224".
        val value = TypedValue()
        // A plain number or @integer arrives as a non-string value and becomes a one-element
        // array, while "97,224" is a string and is split into [97, 224].
        val codes = if (a.getValue(index(android.R.attr.codes), value) && value.type != TypedValue.TYPE_STRING) {
            intArrayOf(value.data)
        } else {
            // With no codes at all, the key sends its label's first character (97 for "a"), or 0
            // when it has no label.
            a.getString(index(android.R.attr.codes))?.split(',')?.map { it.trim().toInt() }?.toIntArray()
                ?: intArrayOf(label?.firstOrNull()?.code ?: 0)
        }
        val custom = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.CustomKey)
        // A key's width and height fall back to its row's, which in turn fell back to the
        // keyboard's.
        val key = CustomKey(
            codes = codes,
            label = label,
            repeatable = a.getBoolean(index(android.R.attr.isRepeatable), false),
            width = size(a, android.R.attr.keyWidth, screenWidth, rowWidth),
            height = size(a, android.R.attr.keyHeight, screenWidth, rowHeight),
            edgeFlags = a.getInt(index(android.R.attr.keyEdgeFlags), 0),
            changeLanguage = custom.getBoolean(R.styleable.CustomKey_isChangeLanguageKey, false),
            textSize = custom.getDimension(R.styleable.CustomKey_keyTextSize, 0f),
        )
        custom.recycle()
        return key
    }

    private fun index(attr: Int) = KEY_ATTRS.indexOf(attr)

    /** A dimension, or a fraction of the screen width ("10%p"), else the inherited size. */
    private fun size(a: TypedArray, attr: Int, base: Int, default: Int): Int {
        // An attribute the tag does not set has no value and keeps the inherited size.
        val value = a.peekValue(index(attr)) ?: return default
        return when (value.type) {
            TypedValue.TYPE_DIMENSION -> a.getDimensionPixelOffset(index(attr), default)
            // Fractions are taken of base for both % and %p, so "10%p" on a 1080 px screen gives
            // 108; other types, such as plain integers, keep the default.
            TypedValue.TYPE_FRACTION -> Math.round(a.getFraction(index(attr), base, base, default.toFloat()))
            else -> default
        }
    }
}
