/*
 * Exposes the inbound and outbound sides of a transport through one interface.
 */
package net;

public interface Transport {
    Inbound getInbound();
    Outbound getOutbound();
}
