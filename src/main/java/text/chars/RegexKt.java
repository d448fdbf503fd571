/*
 * Bridges java.util.regex to the text API: searches and full matches give a MatcherMatch over the
 * input or null, and match or group bounds become IndexRange values. Each of the four short-named
 * methods forwards to a longer-named twin with the same arguments.
 */
package text.chars;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import range.IndexRange;
import range.MeasureUtils;

public abstract class RegexKt {
    public static final RegexMatch findFrom(Matcher matcher, int i, CharSequence charSequence) {
        return findFromIndex(matcher, i, charSequence);
    }

    public static final RegexMatch matchEntire(Matcher matcher, CharSequence charSequence) {
        return matchFull(matcher, charSequence);
    }

    public static final IndexRange rangeOf(MatchResult matchResult) {
        return matchRange(matchResult);
    }

    public static final IndexRange groupRange(MatchResult matchResult, int i) {
        return groupRangeAt(matchResult, i);
    }

    public static final RegexMatch findFromIndex(Matcher matcher, int i, CharSequence charSequence) {
        // find(i) resets the matcher and scans from index i; an i outside 0..length throws
        // IndexOutOfBoundsException.
        if (!matcher.find(i)) {
            return null;
        }
        return new MatcherMatch(matcher, charSequence);
    }

    public static final RegexMatch matchFull(Matcher matcher, CharSequence charSequence) {
        if (!matcher.matches()) {
            return null;
        }
        return new MatcherMatch(matcher, charSequence);
    }

    public static final IndexRange matchRange(MatchResult matchResult) {
        // end() is exclusive, so a match of "ab" starting at 3 yields the range 3 until 5.
        return MeasureUtils.until(matchResult.start(), matchResult.end());
    }

    public static final IndexRange groupRangeAt(MatchResult matchResult, int i) {
        // start(i) and end(i) are -1 for a group that took no part in the match, and an unknown
        // group index throws IndexOutOfBoundsException.
        return MeasureUtils.until(matchResult.start(i), matchResult.end(i));
    }
}
