/*
 * Int IDs of three XML resources, including the network security configuration. The class holds
 * only constants.
 */
package com.ralbenex.toponads;

public final class R$xml {
    private R$xml() {
    }
    public static final int anythink_bk_gdt_file_path = 2132082688;
    public static final int anythink_bk_tt_file_path = 2132082689;
    public static final int network_security_config = 2132082701;

}
