// Stand-in for the Google Mobile Ads text tokenizer and word hash (internal, not served).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class Tokenizer {
    private Tokenizer() {
    }

    /** The words of a line: runs of letters and digits (lower-cased when asked). */
    public static String[] F(String line, boolean lowerCase) {
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        for (int i = 0; i <= line.length(); i++) {
            char ch = i < line.length() ? line.charAt(i) : ' ';
            if (Character.isLetterOrDigit(ch)) {
                word.append(lowerCase ? Character.toLowerCase(ch) : ch);
            } else if (word.length() > 0) {
                words.add(word.toString());
                word.setLength(0);
            }
        }
        return words.toArray(new String[0]);
    }

    /** The hash of one word. */
    public static int c(String word) {
        return word.hashCode();
    }
}
