// Stand-in for Kuaishou's privacy controller base (ad service, not served): a type only.
package com.kwad.sdk.api;

public abstract class KsCustomController {
}
