// Stand-in of the com.e4a.runtime host (no registry serves it): text.
package com.e4a.runtime;

public final class u6587u672cu64cdu4f5c {
    private u6587u672cu64cdu4f5c() {
    }

    // the text between left and the first right after it; "" when either is missing
    public static String 取指定文本2(String text, String left, String right) {
        int start = text.indexOf(left);
        if (start < 0) {
            return "";
        }
        start += left.length();
        int end = text.indexOf(right, start);
        return end < 0 ? "" : text.substring(start, end);
    }
}
