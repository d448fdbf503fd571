/*
 * Holds five int constants for XML resources in the same Android resource ID layout; they all
 * share the high half 0x7f15, so none can equal an R$string value.
 */
package com.ralbenex.accountservices.logic;

public final class R$xml {
    public static final int m3_button_group_child_size_change = 0x7f150009;
    public static final int m3_split_button_inner_corner_size_state_list = 0x7f15000a;
    public static final int m3expressive_button_shape_state_list = 0x7f15000b;
    public static final int m3expressive_connected_buttons_inner_corner_size_state_list = 0x7f15000c;
    public static final int util_code_provider_paths = 0x7f15000f;

    private R$xml() {
    }
}
