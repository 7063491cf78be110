// Stand-in for Google Mobile Ads static helpers (internal, not served): the shingle hashing of the
// hash manager (modulus 1073807359, base 16785407) and an error log.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.PriorityQueue;

public final class HashManagerUtil {
    private HashManagerUtil() {
    }

    /** Keeps the entry among the maxSize largest, without duplicates. */
    public static void M(int maxSize, long hash, String shingle, int words, PriorityQueue queue) {
        ShingleEntry entry = new ShingleEntry(hash, shingle, words);
        if (queue.size() == maxSize) {
            ShingleEntry least = (ShingleEntry) queue.peek();
            if (least.c > entry.c || least.a > entry.a) {
                return;
            }
        }
        if (queue.contains(entry)) {
            return;
        }
        queue.add(entry);
        if (queue.size() > maxSize) {
            queue.poll();
        }
    }

    /** The polynomial hash of the first n words. */
    public static long P(int n, String[] words) {
        long hash = (Tokenizer.c(words[0]) + 2147483647L) % 1073807359;
        for (int i = 1; i < n; i++) {
            hash = (((hash * 16785407) % 1073807359) + ((Tokenizer.c(words[i]) + 2147483647L) % 1073807359)) % 1073807359;
        }
        return hash;
    }

    /** count words from start, joined by spaces. */
    public static String y(String[] words, int start, int count) {
        int end = start + count;
        if (words.length < end) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end - 1; i++) {
            sb.append(words[i]).append(' ');
        }
        return sb.append(words[end - 1]).toString();
    }

    /** base to the power exponent, modulo 1073807359. */
    public static long c(int exponent, long base) {
        long result = 1;
        for (int i = 0; i < exponent; i++) {
            result = (result * base) % 1073807359;
        }
        return result;
    }

    public static void r(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
