/*
 * Declares a callback contract of seven void overloads named a, through which an implementer
 * receives a placement's adapter with ads, a b_2 result, or load and tracking info, or receives
 * n_2 info or message strings.
 */
package com.anythink.core.common.v;

import com.anythink.core.api.BaseAd;
import com.anythink.core.api.bridge.ATBaseAdAdapter;
import com.anythink.core.common.h.by;
import com.anythink.core.common.h.n_2;

public interface c {
     /**
      * The varargs parameter accepts zero or more BaseAd objects for one placement and adapter.
      */
     void a(final String placementId, final ATBaseAdAdapter adapter, final BaseAd... ads);

     void a(final String placementId, final ATBaseAdAdapter adapter, final b_2 result);

     void a(final String placementId, final ATBaseAdAdapter adapter, by loadInfo, final com.anythink.core.common.h.c trackInfo);

     void a(final String message);

     void a(n_2 info);

     void a(final n_2 info, final ATBaseAdAdapter adapter);

     void a(final ATBaseAdAdapter adapter, final String message);

}
