/*
 * Thin wrappers around standard string helpers for searching, splitting, padding, trimming, prefix
 * and suffix tests, and taking substrings around delimiters. Most forward to one library call with
 * fixed arguments such as a delimiter, pad character or chunk size. The defaultsMask functions
 * swap in the library default when the matching bit is set.
 */
@file:JvmName("StringsKt")

package kotlin.text

import kotlin.random.Random
import kotlin.sequences.Sequence

// Set bits in a defaultsMask make the matching argument take its default value

fun A(text: String, ch: Char, startIndex: Int, defaultsMask: Int): Int {
    // Searches backward from startIndex and is case-sensitive; bit 2 starts the search at the last
    // character, so the whole string is covered.
    return text.lastIndexOf(ch, if (defaultsMask and 2 != 0) text.lastIndex else startIndex, false)
}

fun B(text: String, sequence: CharSequence, defaultsMask: Int): Int {
    val chars = sequence
    // text is the needle and sequence the haystack. Without bit 2 the backward search starts at 0,
    // so only a match at index 0 counts: "ab" in "abab" gives 0, while bit 2 gives 2.
    return chars.lastIndexOf(text, if (defaultsMask and 2 != 0) chars.lastIndex else 0, false)
}

fun C(text: String): Sequence<String> {
    return text.lineSequence()
}

fun D(text: String): List<String> {
    return text.lines()
}

fun E(length: Int, text: String): String {
    // Pads with spaces up to length; longer text comes back unchanged.
    return text.padEnd(length)
}

fun F(length: Int, text: String): String {
    // For example, length 4 and "7" give "0007".
    return text.padStart(length, '0')
}

fun G(random: Random): Char {
    return "23456789abcdefghjkmnpqrstvwxyz".random(random)
}

fun H(index: Int, length: Int, text: String): Boolean {
    // Returns false when the region runs past either string, so a length above 8 never matches.
    return text.regionMatches(index, "Infinity", 0, length, true)
}

fun I(text: String, index: Int, other: String, otherIndex: Int, length: Int): Boolean {
    return text.regionMatches(index, other, otherIndex, length)
}

fun J(text: String, prefix: String): String {
    return text.removePrefix(prefix)
}

fun K(text: String, suffix: String): String {
    return text.removeSuffix(suffix)
}

fun L(text: String): String {
    return text.removeSurrounding("\"")
}

fun M(count: Int, text: String): String {
    return text.repeat(count)
}

fun N(text: String, oldValue: String, newValue: String): String {
    return text.replace(oldValue, newValue, false)
}

fun O(oldChar: Char, text: String, newChar: Char): String {
    return text.replace(oldChar, newChar, false)
}

fun P(text: String, oldValue: String, newValue: String): String {
    return text.replace(oldValue, newValue, false)
}

fun Q(text: String): CharSequence {
    return (text as CharSequence).reversed()
}

fun R(text: String): Char {
    // Throws unless text has exactly one character.
    return text.single()
}

fun S(sequence: CharSequence, chars: CharArray): List<String> {
    return sequence.split(*chars)
}

fun T(sequence: CharSequence, delimiters: Array<String>, limit: Int, defaultsMask: Int): List<String> {
    // Bit 4 sets limit to 0, which puts no cap on the number of parts.
    return sequence.split(*delimiters, limit = if (defaultsMask and 4 != 0) 0 else limit)
}

fun U(index: Int, text: String, prefix: String): Boolean {
    return text.startsWith(prefix, index, true)
}

fun V(text: String, prefix: String): Boolean {
    return text.startsWith(prefix, true)
}

fun W(index: Int, text: String, prefix: String): Boolean {
    return text.startsWith(prefix, index)
}

fun X(text: String, ch: Char): Boolean {
    return text.startsWith(ch)
}

fun Y(text: String, prefix: String): Boolean {
    return text.startsWith(prefix)
}

fun Z(text: String): String {
    // Returns empty text when there is no newline.
    return text.substringAfter('\n', "")
}

fun a0(text: String): String {
    return text.substringAfter(":", "")
}

fun b0(text: String): String {
    return text.substringAfter('$')
}

fun c0(text: String, delimiter: String): String {
    return text.substringAfter(delimiter)
}

fun d0(text: String): String {
    // Works like taking a file extension: "a.b.txt" gives "txt", and text without a dot gives
    // empty.
    return text.substringAfterLast('.', "")
}

fun e0(text: String, ch: Char): String {
    return text.substringAfterLast(ch)
}

fun f0(text: String, delimiter: String): String {
    return text.substringAfterLast(delimiter)
}

fun g0(text: String, ch: Char): String {
    return text.substringBefore(ch)
}

fun h0(text: String, delimiter: String): String {
    return text.substringBefore(delimiter)
}

fun i0(text: String): String {
    // "a.b.txt" gives "a.b", and text without a dot gives empty.
    return text.substringBeforeLast('.', "")
}

fun j0(text: String): String {
    return text.substringBeforeLast('#')
}

fun k0(text: String, delimiter: String): String {
    return text.substringBeforeLast(delimiter)
}

fun l0(text: String): CharSequence {
    return (text as CharSequence).trimEnd()
}

fun m(): String {
    return "yandex".capitalize()
}

fun m0(text: String): String {
    // Strips leading whitespace up to the default '|' margin on each line and drops a blank first
    // or last line.
    return text.trimMargin()
}

fun n(text: String): List<String> {
    // Returns pieces of at most 3000 characters, so 7000 characters give 3000, 3000 and 1000, and
    // empty text gives an empty list.
    return text.chunked(3000)
}

fun n0(text: String): CharSequence {
    return (text as CharSequence).trimStart()
}

fun o(builder: StringBuilder) {
    builder.clear()
}

fun p(sequence: CharSequence, other: String, ignoreCase: Boolean): Boolean {
    return sequence.contains(other, ignoreCase)
}

fun q(sequence: CharSequence, ch: Char): Boolean {
    return sequence.contains(ch)
}

fun r(sequence: CharSequence, other: String): Boolean {
    return sequence.contains(other)
}

fun s(text: String): Boolean {
    return text.endsWith(".class", true)
}

fun t(text: String, ch: Char): Boolean {
    return text.endsWith(ch)
}

fun u(text: String, suffix: String): Boolean {
    return text.endsWith(suffix)
}

fun v(text: String, other: String): Boolean {
    return text.equals(other, true)
}

fun w(text: String, other: String): Boolean {
    return text.equals(other)
}

fun x(text: String): Int {
    // This is length - 1, so empty text gives -1.
    return text.lastIndex
}

fun y(sequence: CharSequence, ch: Char, startIndex: Int, defaultsMask: Int): Int {
    // Bit 2 forces the search to start at 0; the result is -1 when ch is absent.
    return sequence.indexOf(ch, if (defaultsMask and 2 != 0) 0 else startIndex)
}

fun z(text: String, startIndex: Int, defaultsMask: Int, sequence: CharSequence): Int {
    val chars = sequence
    // text is the needle searched for inside sequence; the result is -1 when it is not found.
    return chars.indexOf(text, if (defaultsMask and 2 != 0) 0 else startIndex)
}
