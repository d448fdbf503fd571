/*
 * Int view IDs for the ad container, an image view and a view named main.
 */
package com.ralbenex.toponads;

public final class R$id {
    private R$id() {
    }
    public static final int ads_container = 2131296349;
    public static final int imageView = 2131297004;
    public static final int main = 2131297808;

}
