// Stand-in for the Aliyun number-auth SDK (not served): the SDK log sink.
package com.mobile.auth.gatewayauth;

public interface PnsLoggerHandler {
    void verbose(String message);

    void debug(String message);

    void info(String message);

    void warning(String message);

    void error(String message);

    void monitor(String message);
}
