/*
 * Mutable holder whose items and text start null, separator starts as char 0 and enabled starts
 * false.
 */
package state;

import java.util.List;

public class Record {
    public List items;
    public String text;
    public char separator = 0;
    public boolean enabled = false;
}
